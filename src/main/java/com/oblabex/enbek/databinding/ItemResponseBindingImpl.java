/*
 * Concrete binding for an item_response row: six text views, all reached by binding tags, show
 * fields of the bound ResponseBinding. setItem stores the item, sets flag 0x1, notifies property 1
 * and requests a rebind. executeBindings then reads the six getters and writes them through
 * TextViewBindingAdapter.setText. The viewModel and handlers setters only store their values, so
 * the 0x2 and 0x4 flags in the mapping are never set.
 */
package com.oblabex.enbek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblabex.enbek.bindings.ResponseBinding;
import com.oblabex.enbek.handlers.ResponseHandler;
import com.oblabex.enbek.viewmodels.ResponseViewModel;

public class ItemResponseBindingImpl extends ItemResponseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, because no view is found by id; every slot comes from a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemResponseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root LinearLayout and the six text views, all found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemResponseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so no observable object can trigger a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks all dirty so that the first pass writes the texts, which stay null until an item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means "all"; it lies inside the 0x9 mask checked in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
        // Ids 1, 5 and 3 select item, viewModel and handlers; a value of the wrong type throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setItem((ResponseBinding) variable);
        }
        else if (5 == variableId) {
            setViewModel((ResponseViewModel) variable);
        }
        else if (3 == variableId) {
            setHandlers((ResponseHandler) variable);
        }
        else {
            // Returning false tells the caller that this row has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ResponseBinding Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 0x1 is the item bit that executeBindings checks through its 0x9 mask.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 1 are told at once; the texts change on the pass requested next.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ResponseViewModel ViewModel) {
        // Stored only; no expression reads the view model.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setHandlers(@Nullable ResponseHandler Handlers) {
        // Stored only; no expression reads the handlers.
        this.mHandlers = Handlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so an item set during this pass sets
            // a fresh bit and gets another pass.
            mDirtyFlags = 0;
        }
        // mItem is read once after the lock, and all six getters use this one snapshot.
        ResponseBinding item = mItem;
        String itemVacancyName = null;
        String itemVacancyCompany = null;
        String itemResumeName = null;
        String itemResumePerson = null;
        String itemResponseDate = null;
        String itemResponseStatus = null;

        // Example: after setItem alone, the flags are 0x1 and 0x1 & 0x9 = 0x1, so the texts are
        // read; after setViewModel alone, no bit is set and no pass is requested.
        if ((dirtyFlags & 0x9L) != 0) {



                // With no item, all six values stay null and are written as null.
                if (item != null) {
                    // read item.vacancyName
                    itemVacancyName = item.getVacancyName();
                    // read item.vacancyCompany
                    itemVacancyCompany = item.getVacancyCompany();
                    // read item.resumeName
                    itemResumeName = item.getResumeName();
                    // read item.resumePerson
                    itemResumePerson = item.getResumePerson();
                    // read item.responseDate
                    itemResponseDate = item.getResponseDate();
                    // read item.responseStatus
                    itemResponseStatus = item.getResponseStatus();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Slots 1 to 6 take the vacancy name, vacancy company, resume name, resume person,
            // response date and response status in that order; this setter leaves a view alone
            // when its text has not changed.
            TextViewBindingAdapter.setText(this.mboundView1, itemVacancyName);
            TextViewBindingAdapter.setText(this.mboundView2, itemVacancyCompany);
            TextViewBindingAdapter.setText(this.mboundView3, itemResumeName);
            TextViewBindingAdapter.setText(this.mboundView4, itemResumePerson);
            TextViewBindingAdapter.setText(this.mboundView5, itemResponseDate);
            TextViewBindingAdapter.setText(this.mboundView6, itemResponseStatus);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): handlers
        flag 3 (0x8L): null
    flag mapping end*/
}
