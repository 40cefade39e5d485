/*
 * Concrete binding for activity_company. The constructor finds 22 views in the layout, keeps the
 * bound ones in fields and invalidates everything. Setting the handler or the company sets a dirty
 * bit and requests a rebind. executeBindings takes the bits and clears them under the lock, then
 * reads the company's public fields. It pushes each field into a TextView's text and visibility,
 * loads the logo through the CompanyBinding adapters, and wires the vacancy link to the handler's
 * searchVacancies. Bit 0x1 means handlers, 0x2 means company, and 0x4 means full invalidation.
 */
package com.oblabex.enbek.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblabex.enbek.R;

public class ActivityCompanyBindingImpl extends ActivityCompanyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Maps views that have an id but no binding expression to array slots 20 and 21. Bound
        // views are located through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vacancyNested, 20);
        sViewsWithIds.put(R.id.companyHeading, 21);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * The logo image view. It receives the image, the visibility and the content description.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * The remaining fields are TextViews named by their slot in the bindings array. Slot 4 is
     * absent here because it is companyLinkVacancy in the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private ActivityCompanyBindingImpl.OnClickListenerImpl mHandlersSearchVacanciesAndroidViewViewOnClickListener;

    /**
     * The 22 passed to mapBindings is the array size, covering slots 0 to 21.
     */
    public ActivityCompanyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 21, 4 and 20 are passed to the base class as companyHeading, companyLinkVacancy and
     * vacancyNested.
     */
    private ActivityCompanyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.support.v4.widget.NestedScrollView) bindings[20]
            );
        // Each setTag(null) clears the binding tag that mapBindings used to find the view, so the
        // tag no longer occupies the view.
        this.companyLinkVacancy.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first binding pass to apply every value, including nulls, which hides all
        // optional rows until a company is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 overlaps both masks checked in executeBindings (0x5 and 0x6), so a full
                // invalidation runs every branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or invalidation until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 6 identify the handlers and company variables. Any other id returns false
        // without throwing, so a caller can probe whether this layout uses a variable.
        if (3 == variableId) {
            setHandlers((com.oblabex.enbek.handlers.CompanyHandler) variable);
        }
        else if (6 == variableId) {
            setCompany((com.oblabex.enbek.bindings.CompanyBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler before setting bit 0x1 so the scheduled pass reads the new value. Several
     * sets before that pass coalesce into a single pass.
     */
    public void setHandlers(@Nullable com.oblabex.enbek.handlers.CompanyHandler Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Same order as setHandlers, but using bit 0x2. Replacing the company rebinds all text,
     * visibility and image views.
     */
    public void setCompany(@Nullable com.oblabex.enbek.bindings.CompanyBinding Company) {
        this.mCompany = Company;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Neither variable is observed (local field count 0), so no field change ever triggers a
     * rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits inside the lock. A setter called during the pass then sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblabex.enbek.handlers.CompanyHandler handlers = mHandlers;
        com.oblabex.enbek.bindings.CompanyBinding company = mCompany;
        java.lang.String companyLogotype = null;
        android.view.View.OnClickListener handlersSearchVacanciesAndroidViewViewOnClickListener = null;
        java.lang.String companyCompanyAddress = null;
        java.lang.String companyContactPhone = null;
        java.lang.String companyContactName = null;
        java.lang.String companyCompanyRegion = null;
        java.lang.String companyPeoples = null;
        java.lang.String companyName = null;
        java.lang.String companySite = null;
        java.lang.String companyDescription = null;
        java.lang.String companyContactMobile = null;
        java.lang.String companyContactEmail = null;
        java.lang.String companyCategory = null;

        // Mask 0x5 means the handler changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null handler leaves the listener null, which removes the click listener from
                // the vacancy link. A non-null handler reuses one listener object and swaps its
                // target.
                if (handlers != null) {
                    // read Handlers::searchVacancies
                    handlersSearchVacanciesAndroidViewViewOnClickListener = (((mHandlersSearchVacanciesAndroidViewViewOnClickListener == null) ? (mHandlersSearchVacanciesAndroidViewViewOnClickListener = new ActivityCompanyBindingImpl.OnClickListenerImpl()) : mHandlersSearchVacanciesAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // Mask 0x6 means the company changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {



                // When the company is null, every local string stays null. Each bound view then
                // gets null text and GONE visibility.
                if (company != null) {
                    // read Company.companyAddress
                    companyCompanyAddress = company.companyAddress;
                    // read Company.contactPhone
                    companyContactPhone = company.contactPhone;
                    // read Company.contactName
                    companyContactName = company.contactName;
                    // read Company.companyRegion
                    companyCompanyRegion = company.companyRegion;
                    // read Company.peoples
                    companyPeoples = company.peoples;
                    // read Company.name
                    companyName = company.name;
                    // read Company.site
                    companySite = company.site;
                    // read Company.description
                    companyDescription = company.description;
                    // read Company.logotype
                    companyLogotype = company.logotype;
                    // read Company.contactMobile
                    companyContactMobile = company.contactMobile;
                    // read Company.category
                    companyCategory = company.category;
                    // read Company.contactEmail
                    companyContactEmail = company.contactEmail;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Applied after both reads, so the link always reflects the current handler, or none.
            this.companyLinkVacancy.setOnClickListener(handlersSearchVacanciesAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image loads before visibility is applied. With a null logotype, the placeholder
            // is requested but the view is GONE. With an empty logotype, the placeholder is shown.
            com.oblabex.enbek.bindings.CompanyBinding.setImageViewResource(this.mboundView1, companyLogotype);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView1, companyLogotype);
            // Each field controls a caption view and a value view. For example, a null site hides
            // both slot 9 and slot 10. An empty site keeps both visible, and slot 10 shows empty
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, companySite);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView10, companySite);
            // Slot 11 gets only visibility, so it shows fixed text from the layout. It is shown or
            // hidden together with slot 12, which holds the contact name.
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView11, companyContactName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, companyContactName);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView12, companyContactName);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView13, companyCompanyRegion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, companyCompanyRegion);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView14, companyCompanyRegion);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView15, companyCompanyAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, companyCompanyAddress);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView16, companyCompanyAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, companyContactPhone);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView17, companyContactPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, companyContactMobile);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView18, companyContactMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, companyContactEmail);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView19, companyContactEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, companyName);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView2, companyName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, companyCategory);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView3, companyCategory);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView5, companyDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, companyDescription);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView6, companyDescription);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView7, companyPeoples);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, companyPeoples);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView8, companyPeoples);
            com.oblabex.enbek.bindings.CompanyBinding.setVisibility(this.mboundView9, companySite);
            // The content description is set only when the SDK level check passes. It reuses the
            // company name as the logo's accessible label.
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(companyName);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that each click is forwarded to. It is replaced on every rebind where the
         * handler changed.
         */
        private com.oblabex.enbek.handlers.CompanyHandler value;
        /**
         * Returns null for a null handler, so executeBindings passes null to setOnClickListener
         * rather than installing a listener with no target.
         */
        public OnClickListenerImpl setValue(com.oblabex.enbek.handlers.CompanyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to searchVacancies. The listener is attached only while
            // value is non-null.
            this.value.searchVacancies(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): company
        flag 2 (0x4L): null
    flag mapping end*/
}
