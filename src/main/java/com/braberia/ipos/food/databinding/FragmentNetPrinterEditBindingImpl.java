/*
 * Concrete binding for the edit-printer layout: it finds the root and 22 views with ids in one
 * pass and passes them to the parent's final fields. mapBindings fills an array of 23 slots,
 * guided by sViewsWithIds, and the private constructor casts each slot to its parent field.
 * Afterwards, only mDirtyFlags changes, always under the instance lock. invalidateAll sets the
 * flag and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.braberia.ipos.food.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public class FragmentNetPrinterEditBindingImpl extends FragmentNetPrinterEditBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its fixed slot in the bindings array. Slot 0 is reserved for the root, so
     * numbering starts at 1 and ends at 22.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vNetPrinterEditTitle, 1);
        sViewsWithIds.put(R.id.tvNetPrinterEditTitle, 2);
        sViewsWithIds.put(R.id.ivNetPrinterEditClose, 3);
        sViewsWithIds.put(R.id.vNetPrinterEdit1, 4);
        sViewsWithIds.put(R.id.ivNetPrinterEdit1, 5);
        sViewsWithIds.put(R.id.tvNetPrinterEdit1, 6);
        sViewsWithIds.put(R.id.tvNetPrinterEdit1Tips, 7);
        sViewsWithIds.put(R.id.vNetPrinterEditDevice, 8);
        sViewsWithIds.put(R.id.tvNetPrinterEditDevice1, 9);
        sViewsWithIds.put(R.id.tvNetPrinterEditIp, 10);
        sViewsWithIds.put(R.id.etNetPrinterEditIp, 11);
        sViewsWithIds.put(R.id.vNetPrinterEditSize, 12);
        sViewsWithIds.put(R.id.tvNetPrinterEditSize, 13);
        sViewsWithIds.put(R.id.rvNetPrinterEditSize, 14);
        sViewsWithIds.put(R.id.tvNetPrinterEditUse1, 15);
        sViewsWithIds.put(R.id.rvNetPrinterEditPurpose, 16);
        sViewsWithIds.put(R.id.tvNetPrinterEditName1, 17);
        sViewsWithIds.put(R.id.etNetPrinterEditName, 18);
        sViewsWithIds.put(R.id.tvNetPrinterEditReceipt, 19);
        sViewsWithIds.put(R.id.rvNetPrinterEditReceipt, 20);
        sViewsWithIds.put(R.id.tvNetPrinterEditDelete, 21);
        sViewsWithIds.put(R.id.tvNetPrinterEditDone, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 23 is the bindings array size: the root at slot 0 plus the 22 slots from sViewsWithIds.
     */
    public FragmentNetPrinterEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The parent's parameters follow field order, so the slot indexes jump around. For example,
     * etNetPrinterEditName takes slot 18, rvNetPrinterEditPurpose slot 16 and tvNetPrinterEditDone
     * slot 22. Each index must match sViewsWithIds for that id, or the wrong view lands in a field
     * or a cast fails. The 0 means no observable local fields.
     */
    private FragmentNetPrinterEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[1]
            );
        // The root ConstraintLayout at slot 0 has no parent field, so it is held privately here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to recognise this root, then setRootTag records this binding on the
        // root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the first scheduled rebind runs on a fully
        // built binding.
        invalidateAll();
    }

    /**
     * Sets a fixed non-zero value and requests a rebind. The write is locked against the clearing
     * in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings sets the flag to 0; the read
     * takes the same lock as the writes.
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

    /**
     * Accepts only variable id 1, cast to NetPrinterEditViewModel, so a value of another type
     * throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setVm((com.braberia.ipos.food.ui.printer.viewmodel.NetPrinterEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only keeps the reference that getVm returns.
     */
    @Override
    public void setVm(@Nullable com.braberia.ipos.food.ui.printer.viewmodel.NetPrinterEditViewModel Vm) {
        this.mVm = Vm;
    }

    /**
     * With a local field count of 0 there are no observed fields, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag to 0 under the lock, ending the pending state; no view is
     * changed.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
