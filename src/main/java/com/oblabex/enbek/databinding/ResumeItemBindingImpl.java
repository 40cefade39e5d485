/*
 * Copies four string properties of a ResumeBinding into the resume_item text views. Pending work
 * is a bit mask in mDirtyFlags, always read and written under synchronized(this). setResumeBinding
 * sets 0x1 and invalidateAll sets 0x4. executeBindings takes the mask, clears it, and writes all
 * four texts when either bit is set. setVariable sends variable id 2 to the model setter and id 3
 * to the handler setter. The handler is stored but sets no bit and no binding reads it.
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

import com.oblabex.enbek.bindings.ResumeBinding;
import com.oblabex.enbek.handlers.ResumeHandler;

public class ResumeItemBindingImpl extends ResumeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ResumeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of views mapped from the layout. With both tables null, views are
        // found through their tags alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ResumeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots in the bindings array: 0 is the root LinearLayout, 1 is positionField, 2 is
        // personField, 3 is regionField and 4 is dateOpen. Local field count 0 fits onFieldChange,
        // which never reports a change.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // Tags were only needed for the lookup in mapBindings, so they are cleared here.
        this.dateOpen.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.personField.setTag(null);
        this.positionField.setTag(null);
        this.regionField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 falls inside the 0x5 test in executeBindings, so the
            // next pass rewrites every text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so the caller can tell this layout has no such
        // variable.
        if (2 == variableId) {
            setResumeBinding((ResumeBinding) variable);
        } else if (3 == variableId) {
            setHandlers((ResumeHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResumeBinding(@Nullable ResumeBinding ResumeBinding) {
        this.mResumeBinding = ResumeBinding;
        synchronized (this) {
            // The OR keeps bits already pending. Property id 2 matches the id setVariable uses for
            // this variable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setHandlers(@Nullable ResumeHandler Handlers) {
        // Only the field changes: no dirty bit is set and no rebind is requested.
        this.mHandlers = Handlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock. A setter running during this pass then
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String resumeDateExpire = null;
        ResumeBinding resumeBinding = mResumeBinding;
        String resumePersonPropName = null;
        String resumePositionPropName = null;
        String resumeRegionPropName = null;

        // 0x5 is 0x1 | 0x4. For example, after the constructor the mask is 0x4, and 0x4 & 0x5 = 4,
        // so the texts are written. After setResumeBinding alone the mask is 0x1, which also
        // passes.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null model, all four strings stay null and are passed to the views as null.
            if (resumeBinding != null) {
                resumeDateExpire = resumeBinding.getExpire();
                resumePersonPropName = resumeBinding.getPerson();
                resumePositionPropName = resumeBinding.getPosition();
                resumeRegionPropName = resumeBinding.getRegion();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // dateOpen shows the getExpire value.
            TextViewBindingAdapter.setText(this.dateOpen, resumeDateExpire);
            TextViewBindingAdapter.setText(this.personField, resumePersonPropName);
            TextViewBindingAdapter.setText(this.positionField, resumePositionPropName);
            TextViewBindingAdapter.setText(this.regionField, resumeRegionPropName);
        }
    }
}
