/*
 * Binds the fragment_permission_set views and holds the PermissionSetViewModel variable for
 * FragmentPermissionSetBinding. Construction maps one view id into slot 1 of a two-slot array,
 * passes that text view to the parent and records this binding on the root. It then schedules a
 * first rebind through invalidateAll. The dirty-flag word is read and written only under this
 * object's lock. executeBindings merely clears it, so setting the view model changes no views
 * here.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public class FragmentPermissionSetBindingImpl extends FragmentPermissionSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout, so the single id goes to slot 1. The array size 2 passed to
        // mapBindings must stay one past that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTakeoutSetMeituan, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPermissionSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so mapBindings resolves no included layouts while filling the two
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPermissionSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root layout is held in its own field because the parent constructor takes only the
        // text view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value makes hasPendingBindings report true until executeBindings
                // zeroes it.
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
        // Only id 1 is recognized. A value of another type fails the cast, and any other id
        // returns false without storing anything.
        if (1 == variableId) {
            setVm((com.braberia.ipos.food.ui.setting.viewmodel.PermissionSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.braberia.ipos.food.ui.setting.viewmodel.PermissionSetViewModel Vm) {
        // Assignment only, with no dirty bit and no rebind request, so later view updates do not
        // follow from this call.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Called when the requested rebind runs. Locking matches invalidateAll, so the reset and a
        // new invalidation do not overlap.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
