/*
 * Concrete binding for the weight detail layout. sViewsWithIds places each view id in a slot of a
 * 15-slot array filled by mapBindings, and the private constructor passes those slots to the
 * superclass by position. invalidateAll marks the binding dirty and requests a rebind.
 * executeBindings then only clears the flags, and setVm only stores the model, so no view ever
 * receives a value from it.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public class FragmentWeightSpuDetailBindingImpl extends FragmentWeightSpuDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root ConstraintLayout and ids fill slots 1 to 14. For example,
        // R.id.keyboardView goes to slot 13.
        sViewsWithIds.put(R.id.vWeightSpuDetailTitle, 1);
        sViewsWithIds.put(R.id.tvWeightSpuDetailTitle, 2);
        sViewsWithIds.put(R.id.ivWeightSpuDetailClose, 3);
        sViewsWithIds.put(R.id.vWeightSpuDetailQuantity, 4);
        sViewsWithIds.put(R.id.etWeightSpuDetailQuantity, 5);
        sViewsWithIds.put(R.id.tvWeightSpuDetailUnit, 6);
        sViewsWithIds.put(R.id.vWeightSpuDetailPrice, 7);
        sViewsWithIds.put(R.id.etWeightSpuDetailPrice, 8);
        sViewsWithIds.put(R.id.vWeightSpuDetailDiscount, 9);
        sViewsWithIds.put(R.id.etWeightSpuDetailDiscount, 10);
        sViewsWithIds.put(R.id.vWeightSpuDetailTotal, 11);
        sViewsWithIds.put(R.id.tvWeightSpuDetailTotal, 12);
        sViewsWithIds.put(R.id.keyboardView, 13);
        sViewsWithIds.put(R.id.tvWeightSpuDetail, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWeightSpuDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers slot 0 plus the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWeightSpuDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass parameter order: the discount edit text comes first from
        // slot 10, and the total divider comes last from slot 11.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.inputmethodservice.KeyboardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping and then replaced by setRootTag, which ties the
        // root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted here. Other ids return false without touching mVm.
        if (1 == variableId) {
            setVm((com.braberia.ipos.food.ui.cashier.viewmodel.WeightSpuDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.braberia.ipos.food.ui.cashier.viewmodel.WeightSpuDetailViewModel Vm) {
        // No flag is set and no rebind requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so this always declines the change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the shared lock and writes nothing to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
