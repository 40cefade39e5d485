/*
 * Abstract binding for the fragment_response_view layout. It exposes that layout's linearLayout as
 * a final field, which the subclass fills once in its constructor. Every static factory passes the
 * layout id to ViewDataBinding's inflateInternal or bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.oblabex.enbek.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.oblabex.enbek.R;

/**
 * Holds the views of R.layout.fragment_response_view; linearLayout is the box the message bubbles
 * are added to.
 */
public abstract class FragmentResponseViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The subclass passes 0 for _localFieldCount, because the layout has no observed fields.
   */
  protected FragmentResponseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static FragmentResponseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResponseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResponseViewBinding>inflateInternal(inflater, R.layout.fragment_response_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResponseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResponseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<FragmentResponseViewBinding>inflateInternal(inflater, R.layout.fragment_response_view, null, false, component);
  }

  public static FragmentResponseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResponseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_response_view; the cast assumes a binding
    // of this type.
    return (FragmentResponseViewBinding)bind(component, view, R.layout.fragment_response_view);
  }
}
