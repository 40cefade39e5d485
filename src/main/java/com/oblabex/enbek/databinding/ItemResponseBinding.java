/*
 * Abstract binding for one item_response row. It has no public view fields; it holds only the
 * item, viewModel and handlers variables. The subclass implements the three setters, and only
 * setItem schedules a pass that copies the item's texts into the row. The static factories pass
 * the layout id to inflateInternal or bind, using the default component when none is given.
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

import com.oblabex.enbek.R;
import com.oblabex.enbek.bindings.ResponseBinding;
import com.oblabex.enbek.handlers.ResponseHandler;
import com.oblabex.enbek.viewmodels.ResponseViewModel;

/**
 * Binding for one row of the responses list. It exposes no views by id, only the item, viewModel
 * and handlers variables.
 */
public abstract class ItemResponseBinding extends ViewDataBinding {

  /**
   * The only variable the subclass reads when binding; property id 1 announces changes to it.
   */
  @Bindable
  protected ResponseBinding mItem;

  /**
   * Kept only for getViewModel; changing it schedules no rebind.
   */
  @Bindable
  protected ResponseViewModel mViewModel;

  /**
   * Kept only for getHandlers; changing it schedules no rebind.
   */
  @Bindable
  protected ResponseHandler mHandlers;

  /**
   * No views are passed up, because the row's text views are private fields of the subclass.
   */
  protected ItemResponseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind of the row's texts.
   */
  public abstract void setItem(@Nullable ResponseBinding item);

  @Nullable
  public ResponseBinding getItem() {
    // Returns the last value given to setItem, or null before the first call.
    return mItem;
  }

  /**
   * Implementations only store the value. No view reads it.
   */
  public abstract void setViewModel(@Nullable ResponseViewModel viewModel);

  @Nullable
  public ResponseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations only store the value. No view reads it.
   */
  public abstract void setHandlers(@Nullable ResponseHandler handlers);

  @Nullable
  public ResponseHandler getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ItemResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root, as with LayoutInflater.
    return ViewDataBinding.<ItemResponseBinding>inflateInternal(inflater, R.layout.item_response, root, attachToRoot, component);
  }

  @NonNull
  public static ItemResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's layout params are not resolved against the list that will hold it.
    return ViewDataBinding.<ItemResponseBinding>inflateInternal(inflater, R.layout.item_response, null, false, component);
  }

  public static ItemResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResponseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_response; the cast assumes a binding of this
    // type.
    return (ItemResponseBinding)bind(component, view, R.layout.item_response);
  }
}
