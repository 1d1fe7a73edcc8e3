/*
 * Wraps a layout whose only tracked view is its root ConstraintLayout, and accepts one
 * PrinterReceiptViewModel variable. With no id table, the public constructor builds a one-slot
 * array that holds just the root. setVariable sends id 1 to setVm, which stores the value in an
 * inherited field. A dirty-flag long under the instance lock marks a pending pass. invalidateAll
 * sets bit 1 of it, and executeBindings clears it without reading the view model.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.braberia.ipos.food.R;

public class FragmentPrinterReceiptBindingImpl extends FragmentPrinterReceiptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null table means no child view is looked up by id, so only the root is collected.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPrinterReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, for the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentPrinterReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor receives no view arguments, because the layout exposes no child
        // views.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, which the mapping labels null. Bit 0, labelled vm, stays clear.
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
        // Id 1 is the only one routed to setVm. The cast throws ClassCastException if a non-null
        // value of another type arrives.
        if (1 == variableId) {
            setVm((com.braberia.ipos.food.ui.printer.viewmodel.PrinterReceiptViewModel) variable);
        }
        else {
            // Any other id is rejected, and false tells the caller the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.braberia.ipos.food.ui.printer.viewmodel.PrinterReceiptViewModel Vm) {
        // Stores the view model in the inherited mVm field without changing the flags.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all flags without reading mVm, so no view changes during a pass.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
