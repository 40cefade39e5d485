/*
 * Abstract binding for the fragment_response layout. It exposes that layout's list and progress
 * bar as final fields, which the subclass constructor fills once from the mapped views. Every
 * static factory passes the layout id to ViewDataBinding's inflateInternal or bind. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.oblabex.enbek.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.oblabex.enbek.R;

/**
 * Holds the views of R.layout.fragment_response: the list of responses and its paging progress
 * bar.
 */
public abstract class FragmentResponseBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final RecyclerView listResponses;

  /**
   * _localFieldCount is passed straight to the base class; the subclass passes 0, since the layout
   * observes nothing.
   */
  protected FragmentResponseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar itemProgressBar, RecyclerView listResponses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemProgressBar = itemProgressBar;
    this.listResponses = listResponses;
  }

  @NonNull
  public static FragmentResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResponseBinding>inflateInternal(inflater, R.layout.fragment_response, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container.
    return ViewDataBinding.<FragmentResponseBinding>inflateInternal(inflater, R.layout.fragment_response, null, false, component);
  }

  public static FragmentResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResponseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_response layout; the cast assumes that the
    // binding found for it is of this type.
    return (FragmentResponseBinding)bind(component, view, R.layout.fragment_response);
  }
}
