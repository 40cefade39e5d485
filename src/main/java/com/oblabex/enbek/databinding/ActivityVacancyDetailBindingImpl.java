/*
 * Binds one vacancy-detail screen to two inputs: a row object whose string getters fill text
 * views, and a handler object whose methods receive clicks. Each setter stores its input, sets a
 * bit in mDirtyFlags under a lock and asks the base class to rebind. executeBindings later takes a
 * snapshot of those bits, clears them, reads the row and the handler, and pushes text, visibility
 * and listeners onto the views. Each row-driven view whose visibility is bound shows when its
 * value is non-empty and is hidden with GONE when the value is null or empty. The block holding
 * the send-resume button shows only when the handler's token is non-empty. Four small listener
 * classes forward clicks from the views to the handler.
 */
package com.oblabex.enbek.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblabex.enbek.R;
import com.oblabex.enbek.handlers.VacancyHandler;

/**
 * Concrete binding for the vacancy-detail layout. It keeps the dirty-bit bookkeeping and performs
 * the view updates. The typed view fields and the mRow, mUser and mHandlers variables it assigns
 * come from its superclass, because they are used here without being declared.
 */
public class ActivityVacancyDetailBindingImpl extends ActivityVacancyDetailBinding {

    /**
     * Left null, so mapBindings treats the layout as having no included sub-bindings to create.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 32 to 41 of the bindings array. These are views found by id during
     * the tree walk. Slots 0 to 31 are the views found through their binding tags and later
     * cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a resource id with a fixed array index. The private constructor casts
        // bindings[index] to a specific view type, so changing an index here without changing the
        // matching cast would store the wrong view in a field or throw ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vacancyNested, 32);
        sViewsWithIds.put(R.id.mapLayout, 33);
        sViewsWithIds.put(R.id.yandexMap, 34);
        sViewsWithIds.put(R.id.vacancyInfo, 35);
        sViewsWithIds.put(R.id.viewBlockHeading00, 36);
        sViewsWithIds.put(R.id.aspirantInfo, 37);
        sViewsWithIds.put(R.id.viewBlockHeading01, 38);
        sViewsWithIds.put(R.id.contactInfo, 39);
        sViewsWithIds.put(R.id.viewBlockHeading02, 40);
        // Slot 41 is the highest index in use, which is why the public constructor asks
        // mapBindings for 42 slots.
        sViewsWithIds.put(R.id.vacancyLoading, 41);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Container from slot 30 whose visibility follows handlers.token. It is VISIBLE when the token
     * is non-empty and GONE otherwise, including when handlers is null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    /**
     * Button from slot 31. Once a non-null handler is bound, a click on it calls the handler's
     * onClickSendResume with the button as argument.
     */
    @NonNull
    private final android.widget.Button mboundView31;
    // variables
    private OnClickListenerImpl mHandlersShowDialerAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null, is created the first time a non-null handler is bound, and
     * is then reused on every later rebind. setValue only swaps in the current handler, so no new
     * listener object is allocated per pass.
     */
    private OnClickListenerImpl1 mHandlersOnClickSendResumeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersShowMailerAndroidViewViewOnClickListener;
    /**
     * Listener for the company-name view. It is created once and repointed at each new handler.
     */
    private OnClickListenerImpl3 mHandlersShowCompanyInfoAndroidViewViewOnClickListener;

    /**
     * Entry point for an already inflated root view. mapBindings walks the view tree once and
     * returns an array of 42 slots, indexed as in sViewsWithIds and the layout's tags. The private
     * constructor then unpacks that array.
     */
    public ActivityVacancyDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass field expects and passes them in the superclass's
     * parameter order. The 0 argument is the count of observable local fields. That matches
     * onFieldChange, which never reacts to any change.
     */
    private ActivityVacancyDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[1]
            , (android.support.v4.widget.NestedScrollView) bindings[32]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.webkit.WebView) bindings[34]
            );
        // Clears the binding tags that mapBindings used to locate these views, leaving each view's
        // tag unset. Views found by id in slots 32 to 41 are not touched.
        this.companyAddress.setTag(null);
        this.companyName.setTag(null);
        this.contactEmailField.setTag(null);
        this.contactNameField.setTag(null);
        this.contactPhoneField.setTag(null);
        this.contactPhoneMobileField.setTag(null);
        // Slot 0 is the root coordinator layout. It is held here because none of the superclass
        // fields passed above refers to it.
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.Button) bindings[31];
        this.mboundView31.setTag(null);
        this.vacancyDriverLicense.setTag(null);
        this.vacancyDriverLicenseField.setTag(null);
        this.vacancyEducation.setTag(null);
        this.vacancyEducationField.setTag(null);
        this.vacancyExperience.setTag(null);
        this.vacancyExperienceField.setTag(null);
        this.vacancyFunctions.setTag(null);
        this.vacancyFunctionsField.setTag(null);
        this.vacancyGeneralSkills.setTag(null);
        this.vacancyGeneralSkillsField.setTag(null);
        this.vacancyLanguages.setTag(null);
        this.vacancyLanguagesField.setTag(null);
        this.vacancyNameField.setTag(null);
        this.vacancySalaryField.setTag(null);
        this.vacancySpecialSkills.setTag(null);
        this.vacancySpecialSkillsField.setTag(null);
        this.vacancyTotal.setTag(null);
        this.vacancyTotalChild.setTag(null);
        this.vacancyTotalChildField.setTag(null);
        this.vacancyTotalField.setTag(null);
        this.vacancyTotalInvalid.setTag(null);
        this.vacancyTotalInvalidField.setTag(null);
        this.vacancyWorkDay.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views are filled even if no
        // setter is ever called. With neither a row nor handlers set, every view whose visibility
        // is bound ends up GONE and no click listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 on its own makes both the row block (mask 0x9) and
                // the handler block (mask 0xc) run in the next executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Defers the actual view updates to executeBindings instead of touching views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value. executeBindings
            // resets the field to 0, after which this returns false until a setter or
            // invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id: 7 goes to the row, 8 to the user and 3 to the handlers.
     * Any other id changes nothing and returns false, so a caller can tell the layout has no such
     * variable. A value of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setRow((com.oblabex.enbek.bindings.VacancyBinding) variable);
        }
        else if (8 == variableId) {
            setUser((com.oblabex.enbek.handlers.UserHandler) variable);
        }
        else if (3 == variableId) {
            setHandlers((com.oblabex.enbek.handlers.VacancyHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRow(@Nullable com.oblabex.enbek.bindings.VacancyBinding Row) {
        this.mRow = Row;
        synchronized(this) {
            // Bit 0x1 selects the row block in executeBindings through mask 0x9 and leaves the
            // listeners untouched.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that variable 7 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Only stores the user. No dirty bit, notification or rebind follows, and executeBindings
     * never reads mUser, so this value does not affect any view bound here.
     */
    @Override
    public void setUser(@Nullable com.oblabex.enbek.handlers.UserHandler User) {
        this.mUser = User;
    }
    @Override
    public void setHandlers(@Nullable com.oblabex.enbek.handlers.VacancyHandler Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x4 selects the handler block through mask 0xc. That block rebuilds the click
            // listeners and the token-driven visibility while leaving the row text alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Returns false for every change, because the constructor registered zero observable local
     * fields and so no field change can mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs up to two passes, chosen by the snapshot of dirty bits. Mask 0x9 (row or all) refreshes
     * text and visibility of the vacancy, company and contact views. Mask 0xc (handlers or all)
     * refreshes listeners and the token block. For example, after only setHandlers the snapshot is
     * 0x4: 0x4 & 0x9 is 0, so the row views keep their current text, while 0x4 & 0xc is nonzero,
     * so the listeners are rebuilt.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock the setters use means a setter that
        // runs during this pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so every view in this pass sees the same row and
        // handler even if a setter replaces them partway through.
        com.oblabex.enbek.bindings.VacancyBinding row = mRow;
        com.oblabex.enbek.handlers.VacancyHandler handlers = mHandlers;
        // These defaults are only placeholders. Each value and the view updates that use it sit
        // under the same mask, so every local is assigned before any view receives it.
        java.lang.String rowVacancyWorkDay = null;
        java.lang.String rowContactEmail = null;
        java.lang.String rowVacancyDriverLicense = null;
        java.lang.String rowVacancyGeneralSkills = null;
        java.lang.String rowVacancyExperience = null;
        java.lang.String rowVacancyLanguages = null;
        java.lang.String rowVacancyTotalYouth = null;
        java.lang.String rowVacancyTotal = null;
        java.lang.String rowVacancyTotalInvalid = null;
        java.lang.String rowVacancyEducation = null;
        java.lang.String rowCompanyName = null;
        java.lang.String rowVacancyTitle = null;
        java.lang.String rowContactName = null;
        java.lang.String rowVacancySalary = null;
        java.lang.String rowContactMobile = null;
        java.lang.String rowVacancyFunctions = null;
        java.lang.String rowVacancySpecialSkills = null;
        java.lang.String rowCompanyAddress = null;
        java.lang.String rowContactPhone = null;
        int rowContactEmailVisibility = 0;
        int rowVacancyDriverLicenseVisibility = 0;
        int rowVacancyGeneralSkillsVisibility = 0;
        int rowVacancyExperienceVisibility = 0;
        int rowVacancyLanguagesVisibility = 0;
        int rowVacancyTotalYouthVisibility = 0;
        int rowVacancyTotalVisibility = 0;
        int rowVacancyTotalInvalidVisibility = 0;
        int rowVacancyEducationVisibility = 0;
        int rowCompanyNameVisibility = 0;
        int rowVacancyTitleVisibility = 0;
        int rowContactNameVisibility = 0;
        int rowVacancySalaryVisibility = 0;
        int rowContactMobileVisibility = 0;
        int rowVacancyFunctionsVisibility = 0;
        int rowVacancySpecialSkillsVisibility = 0;
        int rowCompanyAddressVisibility = 0;
        int rowContactPhoneVisibility = 0;
        OnClickListenerImpl handlersShowDialerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnClickSendResumeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersShowMailerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersShowCompanyInfoAndroidViewViewOnClickListener = null;
        java.lang.String handlersToken = null;
        int handlersTokenVisibility = 0;

        // Bit 0x1 from setRow or 0x8 from invalidateAll selects this block.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null row every string stays null. TextUtils.isEmpty(null) is true, so
                // each row-driven view gets null text and, where visibility is bound, GONE.
                if (row != null) {
                    // read row.vacancyWorkDay
                    rowVacancyWorkDay = row.getVacancyWorkDay();
                    // read row.contactEmail
                    rowContactEmail = row.getContactEmail();
                    // read row.vacancyDriverLicense
                    rowVacancyDriverLicense = row.getVacancyDriverLicense();
                    // read row.vacancyGeneralSkills
                    rowVacancyGeneralSkills = row.getVacancyGeneralSkills();
                    // read row.vacancyExperience
                    rowVacancyExperience = row.getVacancyExperience();
                    // read row.vacancyLanguages
                    rowVacancyLanguages = row.getVacancyLanguages();
                    // read row.vacancyTotalYouth
                    rowVacancyTotalYouth = row.getVacancyTotalYouth();
                    // read row.vacancyTotal
                    rowVacancyTotal = row.getVacancyTotal();
                    // read row.vacancyTotalInvalid
                    rowVacancyTotalInvalid = row.getVacancyTotalInvalid();
                    // read row.vacancyEducation
                    rowVacancyEducation = row.getVacancyEducation();
                    // read row.companyName
                    rowCompanyName = row.getCompanyName();
                    // read row.vacancyTitle
                    rowVacancyTitle = row.getVacancyTitle();
                    // read row.contactName
                    rowContactName = row.getContactName();
                    // read row.vacancySalary
                    rowVacancySalary = row.getVacancySalary();
                    // read row.contactMobile
                    rowContactMobile = row.getContactMobile();
                    // read row.vacancyFunctions
                    rowVacancyFunctions = row.getVacancyFunctions();
                    // read row.vacancySpecialSkills
                    rowVacancySpecialSkills = row.getVacancySpecialSkills();
                    // read row.companyAddress
                    rowCompanyAddress = row.getCompanyAddress();
                    // read row.contactPhone
                    rowContactPhone = row.getContactPhone();
                }

                // An empty string counts the same as null. For example, a salary of "" gives
                // rowVacancySalaryEmpty true, so the salary view is hidden just as it would be for
                // a missing value.
                boolean rowContactEmailEmpty = android.text.TextUtils.isEmpty(rowContactEmail);
                boolean rowVacancyDriverLicenseEmpty = android.text.TextUtils.isEmpty(rowVacancyDriverLicense);
                boolean rowVacancyGeneralSkillsEmpty = android.text.TextUtils.isEmpty(rowVacancyGeneralSkills);
                boolean rowVacancyExperienceEmpty = android.text.TextUtils.isEmpty(rowVacancyExperience);
                boolean rowVacancyLanguagesEmpty = android.text.TextUtils.isEmpty(rowVacancyLanguages);
                boolean rowVacancyTotalYouthEmpty = android.text.TextUtils.isEmpty(rowVacancyTotalYouth);
                boolean rowVacancyTotalEmpty = android.text.TextUtils.isEmpty(rowVacancyTotal);
                boolean rowVacancyTotalInvalidEmpty = android.text.TextUtils.isEmpty(rowVacancyTotalInvalid);
                boolean rowVacancyEducationEmpty = android.text.TextUtils.isEmpty(rowVacancyEducation);
                boolean rowCompanyNameEmpty = android.text.TextUtils.isEmpty(rowCompanyName);
                boolean rowVacancyTitleEmpty = android.text.TextUtils.isEmpty(rowVacancyTitle);
                boolean rowContactNameEmpty = android.text.TextUtils.isEmpty(rowContactName);
                boolean rowVacancySalaryEmpty = android.text.TextUtils.isEmpty(rowVacancySalary);
                boolean rowContactMobileEmpty = android.text.TextUtils.isEmpty(rowContactMobile);
                boolean rowVacancyFunctionsEmpty = android.text.TextUtils.isEmpty(rowVacancyFunctions);
                boolean rowVacancySpecialSkillsEmpty = android.text.TextUtils.isEmpty(rowVacancySpecialSkills);
                boolean rowCompanyAddressEmpty = android.text.TextUtils.isEmpty(rowCompanyAddress);
                boolean rowContactPhoneEmpty = android.text.TextUtils.isEmpty(rowContactPhone);
                // Each field records which visibility branch it took as one of a pair of bits on
                // the local copy. For example, 0x8000000 marks an empty email and 0x4000000 a
                // present one. These bits are set only on the local dirtyFlags and are never
                // written back to mDirtyFlags.
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowContactEmailEmpty) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowVacancyDriverLicenseEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowVacancyGeneralSkillsEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowVacancyExperienceEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowVacancyLanguagesEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowVacancyTotalYouthEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowVacancyTotalEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Pairs above bit 31, such as 0x200000000 here, still fit because the flags are a
                // long. The highest pair used below is 0x20000000000 and 0x10000000000.
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowVacancyTotalInvalidEmpty) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowVacancyEducationEmpty) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowCompanyNameEmpty) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowVacancyTitleEmpty) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowContactNameEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowVacancySalaryEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowContactMobileEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowVacancyFunctionsEmpty) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowVacancySpecialSkillsEmpty) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowCompanyAddressEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(rowContactPhoneEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // empty values hide their views
            rowContactEmailVisibility = ((rowContactEmailEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            // GONE rather than INVISIBLE, so a hidden field takes no layout space. For example, a
            // row with title "Driver" and an empty driver-license value shows the title while both
            // driver-license views disappear entirely.
            rowVacancyDriverLicenseVisibility = ((rowVacancyDriverLicenseEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            rowVacancyGeneralSkillsVisibility = ((rowVacancyGeneralSkillsEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            rowVacancyExperienceVisibility = ((rowVacancyExperienceEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            rowVacancyLanguagesVisibility = ((rowVacancyLanguagesEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            rowVacancyTotalYouthVisibility = ((rowVacancyTotalYouthEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            rowVacancyTotalVisibility = ((rowVacancyTotalEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            rowVacancyTotalInvalidVisibility = ((rowVacancyTotalInvalidEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            rowVacancyEducationVisibility = ((rowVacancyEducationEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            rowCompanyNameVisibility = ((rowCompanyNameEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            rowVacancyTitleVisibility = ((rowVacancyTitleEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            rowContactNameVisibility = ((rowContactNameEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            rowVacancySalaryVisibility = ((rowVacancySalaryEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            rowContactMobileVisibility = ((rowContactMobileEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            rowVacancyFunctionsVisibility = ((rowVacancyFunctionsEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            rowVacancySpecialSkillsVisibility = ((rowVacancySpecialSkillsEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            rowCompanyAddressVisibility = ((rowCompanyAddressEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
            rowContactPhoneVisibility = ((rowContactPhoneEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
        }
        // Bit 0x4 from setHandlers or 0x8 from invalidateAll selects this block.
        if ((dirtyFlags & 0xcL) != 0) {

                // With null handlers every listener local stays null, which removes the click
                // listeners below. The token also stays null, so the send-resume container is
                // hidden.
                if (handlers != null) {
                    // read handlersShowDialerandroidViewViewOnClickListener
                    handlersShowDialerAndroidViewViewOnClickListener = ((mHandlersShowDialerAndroidViewViewOnClickListener == null) ? (mHandlersShowDialerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersShowDialerAndroidViewViewOnClickListener).setValue(handlers);
                    // read handlersOnClickSendResumeandroidViewViewOnClickListener
                    handlersOnClickSendResumeAndroidViewViewOnClickListener = ((mHandlersOnClickSendResumeAndroidViewViewOnClickListener == null) ? (mHandlersOnClickSendResumeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnClickSendResumeAndroidViewViewOnClickListener).setValue(handlers);
                    // read handlersShowMailerandroidViewViewOnClickListener
                    handlersShowMailerAndroidViewViewOnClickListener = ((mHandlersShowMailerAndroidViewViewOnClickListener == null) ? (mHandlersShowMailerAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersShowMailerAndroidViewViewOnClickListener).setValue(handlers);
                    // read handlersShowCompanyInfoandroidViewViewOnClickListener
                    handlersShowCompanyInfoAndroidViewViewOnClickListener = ((mHandlersShowCompanyInfoAndroidViewViewOnClickListener == null) ? (mHandlersShowCompanyInfoAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersShowCompanyInfoAndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers.token
                    handlersToken = handlers.token;
                }

                // read TextUtils.isEmpty(handlers.token)
                boolean handlersTokenEmpty = android.text.TextUtils.isEmpty(handlersToken);
                // Same branch-recording pair as the row fields: 0x800 for an empty token and 0x400
                // for a present one, set only on the local copy.
                if((dirtyFlags & 0xcL) != 0) {
                    if(handlersTokenEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            // Only a non-empty token shows the send-resume container. An empty string hides it
            // just as null does.
            handlersTokenVisibility = ((handlersTokenEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE));
        }
        // Pushes each field's text and visibility together. A label such as vacancyDriverLicense
        // gets only visibility, while its paired Field view gets both from the same value, so
        // label and value appear and vanish together.
        if ((dirtyFlags & 0x9L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the view's current text
            // and skips the write when they match, so rebinding an unchanged row costs little.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyAddress, rowCompanyAddress);
            this.companyAddress.setVisibility(rowCompanyAddressVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyName, rowCompanyName);
            this.companyName.setVisibility(rowCompanyNameVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactEmailField, rowContactEmail);
            this.contactEmailField.setVisibility(rowContactEmailVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactNameField, rowContactName);
            this.contactNameField.setVisibility(rowContactNameVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactPhoneField, rowContactMobile);
            this.contactPhoneField.setVisibility(rowContactMobileVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactPhoneMobileField, rowContactPhone);
            this.contactPhoneMobileField.setVisibility(rowContactPhoneVisibility);
            this.vacancyDriverLicense.setVisibility(rowVacancyDriverLicenseVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vacancyDriverLicenseField, rowVacancyDriverLicense);
            this.vacancyDriverLicenseField.setVisibility(rowVacancyDriverLicenseVisibility);
            this.vacancyEducation.setVisibility(rowVacancyEducationVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vacancyEducationField, rowVacancyEducation);
            this.vacancyEducationField.setVisibility(rowVacancyEducationVisibility);
            this.vacancyExperience.setVisibility(rowVacancyExperienceVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vacancyExperienceField, rowVacancyExperience);
            this.vacancyExperienceField.setVisibility(rowVacancyExperienceVisibility);
            this.vacancyFunctions.setVisibility(rowVacancyFunctionsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vacancyFunctionsField, rowVacancyFunctions);
            this.vacancyFunctionsField.setVisibility(rowVacancyFunctionsVisibility);
            this.vacancyGeneralSkills.setVisibility(rowVacancyGeneralSkillsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vacancyGeneralSkillsField, rowVacancyGeneralSkills);
            this.vacancyGeneralSkillsField.setVisibility(rowVacancyGeneralSkillsVisibility);
            this.vacancyLanguages.setVisibility(rowVacancyLanguagesVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vacancyLanguagesField, rowVacancyLanguages);
            this.vacancyLanguagesField.setVisibility(rowVacancyLanguagesVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vacancyNameField, rowVacancyTitle);
            this.vacancyNameField.setVisibility(rowVacancyTitleVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vacancySalaryField, rowVacancySalary);
            this.vacancySalaryField.setVisibility(rowVacancySalaryVisibility);
            this.vacancySpecialSkills.setVisibility(rowVacancySpecialSkillsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vacancySpecialSkillsField, rowVacancySpecialSkills);
            this.vacancySpecialSkillsField.setVisibility(rowVacancySpecialSkillsVisibility);
            // vacancyTotal and vacancyTotalField share the total's visibility. vacancyTotalChild
            // and vacancyTotalChildField both follow the youth value, so each label and value pair
            // stays in step.
            this.vacancyTotal.setVisibility(rowVacancyTotalVisibility);
            this.vacancyTotalChild.setVisibility(rowVacancyTotalYouthVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vacancyTotalChildField, rowVacancyTotalYouth);
            this.vacancyTotalChildField.setVisibility(rowVacancyTotalYouthVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vacancyTotalField, rowVacancyTotal);
            this.vacancyTotalField.setVisibility(rowVacancyTotalVisibility);
            this.vacancyTotalInvalid.setVisibility(rowVacancyTotalInvalidVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vacancyTotalInvalidField, rowVacancyTotalInvalid);
            this.vacancyTotalInvalidField.setVisibility(rowVacancyTotalInvalidVisibility);
            // The work-day text is set without any visibility binding, so this view stays visible
            // even when the value is null or empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vacancyWorkDay, rowVacancyWorkDay);
        }
        // Passing null listeners here, as happens when handlers is null, detaches any listeners
        // left from an earlier handler.
        if ((dirtyFlags & 0xcL) != 0) {

            this.companyName.setOnClickListener(handlersShowCompanyInfoAndroidViewViewOnClickListener);
            this.contactEmailField.setOnClickListener(handlersShowMailerAndroidViewViewOnClickListener);
            // Both phone views share one dialer listener, so a click on either calls the same
            // handler method, with the clicked view as argument.
            this.contactPhoneField.setOnClickListener(handlersShowDialerAndroidViewViewOnClickListener);
            this.contactPhoneMobileField.setOnClickListener(handlersShowDialerAndroidViewViewOnClickListener);
            // Uses the visibility computed from handlers.token above. The row block does not
            // change it.
            this.mboundView30.setVisibility(handlersTokenVisibility);
            this.mboundView31.setOnClickListener(handlersOnClickSendResumeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that onClick forwards to. It is replaced on each handler rebind instead of
         * building a new listener.
         */
        private VacancyHandler value;
        /**
         * Returns this for a non-null handler and null otherwise, so passing null leads to no
         * listener being installed. executeBindings only calls it with a non-null handler, so it
         * receives this back.
         */
        public OnClickListenerImpl setValue(VacancyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged to the handler's showDialer.
            value.showDialer(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, except that clicks forward to onClickSendResume. It is
     * attached to the button in slot 31.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private VacancyHandler value;
        public OnClickListenerImpl1 setValue(VacancyHandler value) {
            this.value = value;
            // Returning null for a null handler keeps a listener with nothing to call from being
            // attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // onClickSendResume receives the clicked button.
            value.onClickSendResume(arg0);
        }
    }
    /**
     * Same pattern, forwarding to showMailer. It is attached to the contact email view.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private VacancyHandler value;
        public OnClickListenerImpl2 setValue(VacancyHandler value) {
            this.value = value;
            // Returns null only when given a null handler, which the handler block never passes.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // showMailer receives the email view that was clicked.
            value.showMailer(arg0);
        }
    }
    /**
     * Same pattern, forwarding to showCompanyInfo. It is attached to the company-name view.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private VacancyHandler value;
        public OnClickListenerImpl3 setValue(VacancyHandler value) {
            this.value = value;
            // Returns this for the non-null handler that executeBindings always supplies.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // showCompanyInfo receives the company-name view that was clicked.
            value.showCompanyInfo(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
