/*
 * Concrete binding for the USB printer edit layout. A static table maps each view id to an array
 * slot, mapBindings fills a 22-slot array from the inflated tree, and the private constructor
 * hands those slots to the superclass by position. Dirty flags follow the ViewDataBinding cycle of
 * invalidate, request rebind and execute. However, executeBindings only clears the flags and
 * writes nothing to any view, and setVm only stores the reference.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public class FragmentUsbPrinterEditBindingImpl extends FragmentUsbPrinterEditBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout and has no entry here, so the ids fill slots 1 to
        // 21. For example, R.id.etUsbPrinterEditName lands in slot 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vUsbPrinterEditTitle, 1);
        sViewsWithIds.put(R.id.tvUsbPrinterEditTitle, 2);
        sViewsWithIds.put(R.id.ivUsbPrinterEditClose, 3);
        sViewsWithIds.put(R.id.vUsbPrinterEdit1, 4);
        sViewsWithIds.put(R.id.ivUsbPrinterEdit1, 5);
        sViewsWithIds.put(R.id.tvUsbPrinterEdit1, 6);
        sViewsWithIds.put(R.id.tvUsbPrinterEdit1Tips, 7);
        sViewsWithIds.put(R.id.vUsbPrinterEditDevice, 8);
        sViewsWithIds.put(R.id.tvUsbPrinterEditDevice1, 9);
        sViewsWithIds.put(R.id.tvUsbPrinterEditDevice, 10);
        sViewsWithIds.put(R.id.vUsbPrinterEditSize, 11);
        sViewsWithIds.put(R.id.tvUsbPrinterEditSize, 12);
        sViewsWithIds.put(R.id.rvUsbPrinterEditSize, 13);
        sViewsWithIds.put(R.id.tvUsbPrinterEditUse1, 14);
        sViewsWithIds.put(R.id.rvUsbPrinterEditPurpose, 15);
        sViewsWithIds.put(R.id.tvUsbPrinterEditName1, 16);
        sViewsWithIds.put(R.id.etUsbPrinterEditName, 17);
        sViewsWithIds.put(R.id.tvUsbPrinterEditReceipt, 18);
        sViewsWithIds.put(R.id.rvUsbPrinterEditReceipt, 19);
        sViewsWithIds.put(R.id.tvUsbPrinterEditDelete, 20);
        sViewsWithIds.put(R.id.tvUsbPrinterEditDone, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUsbPrinterEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 plus the 21 ids above. It must grow together with the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentUsbPrinterEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot numbers. The first argument is
        // slot 17, the name edit text, and the last is slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Leaves a rebind pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones initial value is replaced by the single
                // bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and leaves mVm as it was, and
        // a model of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setVm((com.braberia.ipos.food.ui.printer.viewmodel.UsbPrinterEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.braberia.ipos.food.ui.printer.viewmodel.UsbPrinterEditViewModel Vm) {
        // Sets no dirty bit and requests no rebind, so views are not refreshed by this call.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Uses the same lock as invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
