/*
 * Abstract binding for the fragment_resume_list layout. It exposes the resume list and the
 * empty-state text as final fields, filled once by the subclass constructor, and holds the
 * handlers variable for the subclass. The subclass implements setHandlers and turns the value into
 * the add button's click listener on the next pass. The static factories pass the layout id to
 * inflateInternal or bind, using the default component when none is given.
 */
package com.oblabex.enbek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblabex.enbek.R;
import com.oblabex.enbek.handlers.ResumeHandler;

/**
 * Binding for the fragment_resume_list layout: the resume list, the text shown instead of it, and
 * the handlers variable behind the add button.
 */
public abstract class FragmentResumeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyResume;

  @NonNull
  public final RecyclerView resumeRecyclerView;

  /**
   * Written only through setHandlers and read by the subclass during executeBindings; the subclass
   * announces changes under property id 3.
   */
  @Bindable
  protected ResumeHandler mHandlers;

  protected FragmentResumeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyResume, RecyclerView resumeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyResume = emptyResume;
    this.resumeRecyclerView = resumeRecyclerView;
  }

  /**
   * Implementations store the value and schedule a rebind of the add button's listener.
   */
  public abstract void setHandlers(@Nullable ResumeHandler handlers);

  @Nullable
  public ResumeHandler getHandlers() {
    // Returns the last value passed to setHandlers, or null before the first call.
    return mHandlers;
  }

  @NonNull
  public static FragmentResumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResumeListBinding>inflateInternal(inflater, R.layout.fragment_resume_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResumeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must place the returned root in its
    // container.
    return ViewDataBinding.<FragmentResumeListBinding>inflateInternal(inflater, R.layout.fragment_resume_list, null, false, component);
  }

  public static FragmentResumeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResumeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_resume_list; the cast assumes a binding of
    // this type.
    return (FragmentResumeListBinding)bind(component, view, R.layout.fragment_resume_list);
  }
}
