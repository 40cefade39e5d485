/*
 * Declares the binding for the activity_company layout: three id-bearing views as final fields,
 * two bindable variables (a click handler and the company data), and static factories that inflate
 * or bind that layout. The variable setters are abstract; ActivityCompanyBindingImpl implements
 * them by storing the value and scheduling a rebind. Every factory ends in ViewDataBinding with
 * R.layout.activity_company, so a bound view must come from that layout.
 */
package com.oblabex.enbek.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblabex.enbek.R;
import com.oblabex.enbek.bindings.CompanyBinding;
import com.oblabex.enbek.handlers.CompanyHandler;

/**
 * Abstract because the per-view binding logic lives in ActivityCompanyBindingImpl. Callers work
 * with this type, and the factories return it.
 */
public abstract class ActivityCompanyBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout companyHeading;

  @NonNull
  public final TextView companyLinkVacancy;

  @NonNull
  public final NestedScrollView vacancyNested;

  /**
   * Supplies the click handler for the vacancy link. Its value changes only through setHandlers,
   * which also triggers the rebind.
   */
  @Bindable
  protected CompanyHandler mHandlers;

  /**
   * The company whose fields fill the text views. A null value hides all of them during the next
   * binding pass.
   */
  @Bindable
  protected CompanyBinding mCompany;

  /**
   * The three views are taken by the subclass from the mapped bindings array and are fixed for the
   * life of the binding.
   */
  protected ActivityCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout companyHeading, TextView companyLinkVacancy, NestedScrollView vacancyNested) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyHeading = companyHeading;
    this.companyLinkVacancy = companyLinkVacancy;
    this.vacancyNested = vacancyNested;
  }

  /**
   * Implementations must mark the binding dirty. Assigning mHandlers directly would skip the
   * rebind.
   */
  public abstract void setHandlers(@Nullable CompanyHandler handlers);

  @Nullable
  public CompanyHandler getHandlers() {
    return mHandlers;
  }

  public abstract void setCompany(@Nullable CompanyBinding company);

  @Nullable
  public CompanyBinding getCompany() {
    return mCompany;
  }

  /**
   * The default component is used. When attachToRoot is true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared path for the two-argument-plus-flag overload. The component may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompanyBinding>inflateInternal(inflater, R.layout.activity_company, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout parameters from a parent are not applied and nothing is
   * attached.
   */
  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompanyBinding>inflateInternal(inflater, R.layout.activity_company, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_company. It uses the default component.
   */
  public static ActivityCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCompanyBinding)bind(component, view, R.layout.activity_company);
  }
}
