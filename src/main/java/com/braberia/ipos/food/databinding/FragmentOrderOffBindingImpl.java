/*
 * Binds the order-off fragment's views to typed fields and carries one OrderOffViewModel variable.
 * Construction scans the root view with a fixed id-to-slot table, passes ten of the found views up
 * to FragmentOrderOffBinding, records this binding on the root and schedules a first rebind. A
 * single dirty-flag word is shared by invalidateAll, hasPendingBindings and executeBindings,
 * always touched under this object's lock. executeBindings only clears that word, so no view is
 * written from the view model here.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public class FragmentOrderOffBindingImpl extends FragmentOrderOffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to a slot in the bindings array that mapBindings fills. Slot 0 holds
        // the root layout, so these ten ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vOrderOffTitle, 1);
        sViewsWithIds.put(R.id.tvOrderOffTitle, 2);
        sViewsWithIds.put(R.id.ivOrderOffClose, 3);
        sViewsWithIds.put(R.id.tvOrderOffPrice, 4);
        sViewsWithIds.put(R.id.vOrderOffDiscount, 5);
        sViewsWithIds.put(R.id.etOrderOffDiscount, 6);
        sViewsWithIds.put(R.id.vOrderOffPrice, 7);
        sViewsWithIds.put(R.id.etOrderOffPrice, 8);
        sViewsWithIds.put(R.id.keyboardView, 9);
        sViewsWithIds.put(R.id.tvOrderOff, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOrderOffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 must stay one more than the highest slot in sViewsWithIds, or slot 10
        // (tvOrderOff) has no place. With sIncludes null, no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOrderOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 6
        // (etOrderOffDiscount) is passed first and slot 1 (vOrderOffTitle) last. A local field
        // count of 0 means no observables are watched, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.inputmethodservice.KeyboardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups starting from that view
        // return this same object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
                // word to 0.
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
        // Only variable id 1 is accepted and is cast to OrderOffViewModel, so an object of another
        // type throws ClassCastException. Any other id leaves nothing set and returns false.
        if (1 == variableId) {
            setVm((com.braberia.ipos.food.ui.cashier.viewmodel.OrderOffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.braberia.ipos.food.ui.cashier.viewmodel.OrderOffViewModel Vm) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so the views
        // are not refreshed by this call.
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
        // Runs when the rebind requested by invalidateAll is carried out. It takes the same lock
        // as invalidateAll, so a reset here cannot interleave with a new invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
