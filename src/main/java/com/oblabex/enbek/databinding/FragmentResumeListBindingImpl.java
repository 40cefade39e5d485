/*
 * Concrete binding for fragment_resume_list, whose only expression is the add button's click
 * listener taken from handlers.onClickAddNewResume. The root and the button are reached by binding
 * tags in slots 0 and 1, and the list and the empty text are reached by id. setHandlers stores the
 * value, sets flag 0x1, notifies property 3 and requests a rebind. executeBindings then reuses one
 * cached OnClickListenerImpl, points it at the current handler and sets it on the button, or sets
 * null when there is no handler.
 */
package com.oblabex.enbek.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.oblabex.enbek.R;
import com.oblabex.enbek.handlers.ResumeHandler;

public class FragmentResumeListBindingImpl extends FragmentResumeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions take the slots after the root and the add button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resumeRecyclerView, 2);
        sViewsWithIds.put(R.id.emptyResume, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * The add button; its click listener is the only value this binding writes.
     */
    @NonNull
    private final FloatingActionButton mboundView1;
    // variables
    private OnClickListenerImpl mHandlersOnClickAddNewResumeAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentResumeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the add button, and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentResumeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FloatingActionButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "all"; it lies inside the 0x3 mask checked in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Id 3 is handlers; passing a value that is not a ResumeHandler throws ClassCastException
        // at the cast.
        if (3 == variableId) {
            setHandlers((ResumeHandler) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable ResumeHandler Handlers) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 3 are told first; the view update itself waits for the
        // pass scheduled next.
        notifyPropertyChanged(3);
        super.requestRebind();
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
            // The flags are snapshot and cleared under the lock, so a setHandlers call that races
            // with this pass sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        // Read after the lock is released; the pass uses whatever handler is current at this
        // moment.
        ResumeHandler handlers = mHandlers;
        OnClickListenerImpl handlersOnClickAddNewResumeAndroidViewViewOnClickListener = null;

        // Example: after setHandlers alone, the flags are 0x1 and 0x1 & 0x3 = 0x1, so the listener
        // is recomputed; after invalidateAll, 0x2 & 0x3 = 0x2 gives the same result.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null handlers the listener stays null, which removes the button's listener.
                if (handlers != null) {
                    // read handlers::onClickAddNewResume
                    handlersOnClickAddNewResumeAndroidViewViewOnClickListener = (((mHandlersOnClickAddNewResumeAndroidViewViewOnClickListener == null) ? (mHandlersOnClickAddNewResumeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickAddNewResumeAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask as the step above, so the button always gets the value just
            // computed, including null.
            this.mboundView1.setOnClickListener(handlersOnClickAddNewResumeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; it is replaced on each pass rather than by
         * creating a new listener.
         */
        private ResumeHandler value;
        public OnClickListenerImpl setValue(ResumeHandler value) {
            this.value = value;
            // Returns null for a null handler, so a caller would attach no listener at all instead
            // of one that forwards to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings calls
            // setValue only with a non-null handler.
            this.value.onClickAddNewResume(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
