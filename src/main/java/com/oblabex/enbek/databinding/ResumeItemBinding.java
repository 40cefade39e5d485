/*
 * Binds the resume_item layout: it exposes four text views and holds two bindable variables, a
 * ResumeBinding model and a ResumeHandler. Subclasses implement the two setters, and the getters
 * read back the protected fields those setters assign. The inflate overloads create the layout
 * through ViewDataBinding.inflateInternal. The bind overloads attach to a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.oblabex.enbek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblabex.enbek.R;
import com.oblabex.enbek.bindings.ResumeBinding;
import com.oblabex.enbek.handlers.ResumeHandler;

public abstract class ResumeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateOpen;

  @NonNull
  public final TextView personField;

  @NonNull
  public final TextView positionField;

  @NonNull
  public final TextView regionField;

  @Bindable
  protected ResumeBinding mResumeBinding;

  @Bindable
  protected ResumeHandler mHandlers;

  /**
   * The subclass finds the four views and hands them in. _localFieldCount is the number of
   * observable fields it tracks.
   */
  protected ResumeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateOpen, TextView personField, TextView positionField, TextView regionField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateOpen = dateOpen;
    this.personField = personField;
    this.positionField = positionField;
    this.regionField = regionField;
  }

  /**
   * Implementations store the model in mResumeBinding and schedule a rebind, so the text views
   * catch up on a later pass.
   */
  public abstract void setResumeBinding(@Nullable ResumeBinding resumeBinding);

  @Nullable
  public ResumeBinding getResumeBinding() {
    return mResumeBinding;
  }

  /**
   * Implementations store the value in mHandlers, which getHandlers returns.
   */
  public abstract void setHandlers(@Nullable ResumeHandler handlers);

  @Nullable
  public ResumeHandler getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ResumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ResumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ResumeItemBinding>inflateInternal(inflater, R.layout.resume_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ResumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ResumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the new view is returned unattached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ResumeItemBinding>inflateInternal(inflater, R.layout.resume_item, null, false, bindingComponent);
  }

  public static ResumeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResumeItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The superclass bind returns a ViewDataBinding for this layout id, which is cast to this
    // type.
    return (ResumeItemBinding)bind(bindingComponent, view, R.layout.resume_item);
  }
}
