/*
 * Gives typed access to the activity_resume layout, whose only exposed view is the main_frame
 * FrameLayout; the concrete subclass supplies the binding logic. The overloads without a component
 * fetch DataBindingUtil's default one and delegate to the deprecated overloads, which pass the
 * layout id to ViewDataBinding.inflateInternal.
 */
package com.oblabex.enbek.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oblabex.enbek.R;

public abstract class ActivityResumeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainFrame;

  /**
   * The frame arrives already looked up from the layout. _localFieldCount goes to ViewDataBinding
   * as the number of observable fields tracked, and the subclass passes 0.
   */
  protected ActivityResumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFrame = mainFrame;
  }

  @NonNull
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResumeBinding>inflateInternal(inflater, R.layout.activity_resume, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent until the caller
    // attaches it.
    return ViewDataBinding.<ActivityResumeBinding>inflateInternal(inflater, R.layout.activity_resume, null, false, component);
  }

  public static ActivityResumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id argument selects the activity_resume binding.
    return (ActivityResumeBinding)bind(component, view, R.layout.activity_resume);
  }
}
