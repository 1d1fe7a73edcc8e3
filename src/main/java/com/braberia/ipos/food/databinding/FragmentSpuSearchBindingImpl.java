/*
 * Implements the search binding: ids are mapped to slots 1 to 7, all views are found in one pass
 * over the root, and they are passed to the base constructor. A dirty-flag word marks a pending
 * rebind until executeBindings clears it, and setVm only stores the view model without touching
 * any view.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.cashier.viewmodel.SpuSearchViewModel;

public class FragmentSpuSearchBindingImpl extends FragmentSpuSearchBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root ConstraintLayout, so the seven ids start at 1 and the array
        // passed to mapBindings has 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vSpuSearch, 1);
        sViewsWithIds.put(R.id.etSpuSearch, 2);
        sViewsWithIds.put(R.id.tvSpuSearch, 3);
        sViewsWithIds.put(R.id.ivSpuSearchClose, 4);
        sViewsWithIds.put(R.id.tvSpuSearchHistory, 5);
        sViewsWithIds.put(R.id.rvSpuSearchHistory, 6);
        sViewsWithIds.put(R.id.rvSpuSearch, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentSpuSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSpuSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast by slot index, not in slot order. For example, rvSpuSearch is slot 7
        // but the third view argument, so the id map and these indices must change together.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (View) bindings[1]
            );
        // Slot 0 holds the root container of the layout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags nonzero, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after invalidateAll the flags are 0x2 and this returns true; after
            // executeBindings they are 0 and it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable routed to setVm. A non-SpuSearchViewModel object makes the
        // cast throw, and any other id returns false.
        if (1 == variableId) {
            setVm((SpuSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SpuSearchViewModel Vm) {
        // Stores the reference only; no rebind is requested and no view is updated from it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flags, since no view is bound to the view model.
            mDirtyFlags = 0;
        }
    }
}
