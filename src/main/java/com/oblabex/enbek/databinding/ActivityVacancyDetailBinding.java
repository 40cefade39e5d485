/*
 * Gives typed access to the activity_vacancy_detail layout, exposing each view with an id as a
 * final field that the constructor sets once. It also holds three bindable variables: a
 * UserHandler, a VacancyHandler and a VacancyBinding row. Their getters return the stored fields,
 * while the setters are abstract, so a concrete subclass decides how a new value reaches the
 * views. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and go through ViewDataBinding with the activity_vacancy_detail layout id.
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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblabex.enbek.R;
import com.oblabex.enbek.bindings.VacancyBinding;
import com.oblabex.enbek.handlers.UserHandler;
import com.oblabex.enbek.handlers.VacancyHandler;

public abstract class ActivityVacancyDetailBinding extends ViewDataBinding {
  /**
   * Each view field below is final and annotated non-null. It is filled once by the constructor
   * from the views the layout supplies, so callers read it directly but can never replace it.
   */
  @NonNull
  public final RelativeLayout aspirantInfo;
  @NonNull
  public final TextView companyAddress;
  @NonNull
  public final TextView companyName;
  @NonNull
  public final TextView contactEmailField;
  @NonNull
  public final RelativeLayout contactInfo;
  @NonNull
  public final TextView contactNameField;
  @NonNull
  public final TextView contactPhoneField;
  @NonNull
  public final TextView contactPhoneMobileField;
  @NonNull
  public final FrameLayout mapLayout;
  @NonNull
  public final TextView vacancyDriverLicense;
  @NonNull
  public final TextView vacancyDriverLicenseField;
  @NonNull
  public final TextView vacancyEducation;
  @NonNull
  public final TextView vacancyEducationField;
  @NonNull
  public final TextView vacancyExperience;
  @NonNull
  public final TextView vacancyExperienceField;
  @NonNull
  public final TextView vacancyFunctions;
  @NonNull
  public final TextView vacancyFunctionsField;
  @NonNull
  public final TextView vacancyGeneralSkills;
  @NonNull
  public final TextView vacancyGeneralSkillsField;
  @NonNull
  public final RelativeLayout vacancyInfo;
  @NonNull
  public final TextView vacancyLanguages;
  @NonNull
  public final TextView vacancyLanguagesField;
  @NonNull
  public final LinearLayout vacancyLoading;
  @NonNull
  public final TextView vacancyNameField;
  @NonNull
  public final NestedScrollView vacancyNested;
  @NonNull
  public final TextView vacancySalaryField;
  @NonNull
  public final TextView vacancySpecialSkills;
  @NonNull
  public final TextView vacancySpecialSkillsField;
  @NonNull
  public final TextView vacancyTotal;
  @NonNull
  public final TextView vacancyTotalChild;
  @NonNull
  public final TextView vacancyTotalChildField;
  @NonNull
  public final TextView vacancyTotalField;
  @NonNull
  public final TextView vacancyTotalInvalid;
  @NonNull
  public final TextView vacancyTotalInvalidField;
  @NonNull
  public final TextView vacancyWorkDay;
  @NonNull
  public final TextView viewBlockHeading00;
  @NonNull
  public final TextView viewBlockHeading01;
  @NonNull
  public final TextView viewBlockHeading02;
  @NonNull
  public final WebView yandexMap;
  @Bindable
  protected UserHandler mUser;
  @Bindable
  protected VacancyHandler mHandlers;
  @Bindable
  protected VacancyBinding mRow;

  /**
   * Argument order must match the order in which the subclass passes the views. Most parameters
   * share the TextView type, so swapping two of them would still compile but would wire the wrong
   * views to the wrong fields.
   */
  protected ActivityVacancyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aspirantInfo, TextView companyAddress, TextView companyName,
      TextView contactEmailField, RelativeLayout contactInfo, TextView contactNameField,
      TextView contactPhoneField, TextView contactPhoneMobileField, FrameLayout mapLayout,
      TextView vacancyDriverLicense, TextView vacancyDriverLicenseField, TextView vacancyEducation,
      TextView vacancyEducationField, TextView vacancyExperience, TextView vacancyExperienceField,
      TextView vacancyFunctions, TextView vacancyFunctionsField, TextView vacancyGeneralSkills,
      TextView vacancyGeneralSkillsField, RelativeLayout vacancyInfo, TextView vacancyLanguages,
      TextView vacancyLanguagesField, LinearLayout vacancyLoading, TextView vacancyNameField,
      NestedScrollView vacancyNested, TextView vacancySalaryField, TextView vacancySpecialSkills,
      TextView vacancySpecialSkillsField, TextView vacancyTotal, TextView vacancyTotalChild,
      TextView vacancyTotalChildField, TextView vacancyTotalField, TextView vacancyTotalInvalid,
      TextView vacancyTotalInvalidField, TextView vacancyWorkDay, TextView viewBlockHeading00,
      TextView viewBlockHeading01, TextView viewBlockHeading02, WebView yandexMap) {
    // ViewDataBinding receives _localFieldCount as the number of observable fields it tracks. The
    // views are only assigned after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.aspirantInfo = aspirantInfo;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.contactEmailField = contactEmailField;
    this.contactInfo = contactInfo;
    this.contactNameField = contactNameField;
    this.contactPhoneField = contactPhoneField;
    this.contactPhoneMobileField = contactPhoneMobileField;
    this.mapLayout = mapLayout;
    this.vacancyDriverLicense = vacancyDriverLicense;
    this.vacancyDriverLicenseField = vacancyDriverLicenseField;
    this.vacancyEducation = vacancyEducation;
    this.vacancyEducationField = vacancyEducationField;
    this.vacancyExperience = vacancyExperience;
    this.vacancyExperienceField = vacancyExperienceField;
    this.vacancyFunctions = vacancyFunctions;
    this.vacancyFunctionsField = vacancyFunctionsField;
    this.vacancyGeneralSkills = vacancyGeneralSkills;
    this.vacancyGeneralSkillsField = vacancyGeneralSkillsField;
    this.vacancyInfo = vacancyInfo;
    this.vacancyLanguages = vacancyLanguages;
    this.vacancyLanguagesField = vacancyLanguagesField;
    this.vacancyLoading = vacancyLoading;
    this.vacancyNameField = vacancyNameField;
    this.vacancyNested = vacancyNested;
    this.vacancySalaryField = vacancySalaryField;
    this.vacancySpecialSkills = vacancySpecialSkills;
    this.vacancySpecialSkillsField = vacancySpecialSkillsField;
    this.vacancyTotal = vacancyTotal;
    this.vacancyTotalChild = vacancyTotalChild;
    this.vacancyTotalChildField = vacancyTotalChildField;
    this.vacancyTotalField = vacancyTotalField;
    this.vacancyTotalInvalid = vacancyTotalInvalid;
    this.vacancyTotalInvalidField = vacancyTotalInvalidField;
    this.vacancyWorkDay = vacancyWorkDay;
    this.viewBlockHeading00 = viewBlockHeading00;
    this.viewBlockHeading01 = viewBlockHeading01;
    this.viewBlockHeading02 = viewBlockHeading02;
    this.yandexMap = yandexMap;
  }

  /**
   * Each setter is abstract. The getter beside it only returns the protected field, so it shows a
   * value only once a subclass setter has stored it.
   */
  public abstract void setUser(@Nullable UserHandler user);

  @Nullable
  public UserHandler getUser() {
    return mUser;
  }

  public abstract void setHandlers(@Nullable VacancyHandler handlers);

  @Nullable
  public VacancyHandler getHandlers() {
    return mHandlers;
  }

  public abstract void setRow(@Nullable VacancyBinding row);

  @Nullable
  public VacancyBinding getRow() {
    return mRow;
  }

  /**
   * Fetches the default DataBindingComponent and delegates to the four-argument overload. With
   * attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityVacancyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVacancyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which layout is inflated and bound, and the explicit type argument
    // gives the result its type.
    return ViewDataBinding.<ActivityVacancyDetailBinding>inflateInternal(inflater, R.layout.activity_vacancy_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVacancyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a binding with no parent view, fetching the default component and delegating to the
    // two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVacancyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the returned root view is detached until the caller adds
    // it somewhere, for example through setContentView.
    return ViewDataBinding.<ActivityVacancyDetailBinding>inflateInternal(inflater, R.layout.activity_vacancy_detail, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, using the default component.
   */
  public static ActivityVacancyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVacancyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed, so view must be the root of an
    // activity_vacancy_detail layout.
    return (ActivityVacancyDetailBinding)bind(component, view, R.layout.activity_vacancy_detail);
  }
}
