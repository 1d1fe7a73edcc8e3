/*
 * Concrete binding for fragment_cashier_pay. It maps each view id to a slot, has the base class
 * walk the inflated tree once to fill a slot array, and passes the slots to the
 * FragmentCashierPayBinding constructor. A dirty-flag field, guarded by the instance lock, records
 * whether a rebind is pending: invalidateAll sets it and executeBindings clears it. No view is
 * written during a rebind, and the view model is only stored.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public class FragmentCashierPayBindingImpl extends FragmentCashierPayBinding {

    /**
     * Null because the layout has no nested layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root layout, filled
        // without an id entry, so the id slots run from 1 to 33.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vCashierPayTitle, 1);
        sViewsWithIds.put(R.id.tvCashierPayTitle, 2);
        sViewsWithIds.put(R.id.ivCashierPayClose, 3);
        sViewsWithIds.put(R.id.tvCashierPayOrder, 4);
        sViewsWithIds.put(R.id.tvCashierPaySkuManualAmt1, 5);
        sViewsWithIds.put(R.id.tvCashierPaySkuManualAmt, 6);
        sViewsWithIds.put(R.id.tvCashierPayOrderManualAmt1, 7);
        sViewsWithIds.put(R.id.tvCashierPayOrderManualAmt, 8);
        sViewsWithIds.put(R.id.tvCashierPayWipeOff1, 9);
        sViewsWithIds.put(R.id.tvCashierPayWipeOff, 10);
        sViewsWithIds.put(R.id.groupCashierPayPromotion, 11);
        sViewsWithIds.put(R.id.rvCashierPayPromotion, 12);
        sViewsWithIds.put(R.id.vCashierPayPromotion, 13);
        sViewsWithIds.put(R.id.rvCashierPayPaidItems, 14);
        sViewsWithIds.put(R.id.tvCashierPayNote, 15);
        sViewsWithIds.put(R.id.vCashierPayV1, 16);
        sViewsWithIds.put(R.id.groupMember, 17);
        sViewsWithIds.put(R.id.ivCashierPayMember, 18);
        sViewsWithIds.put(R.id.tvCashierPayMember, 19);
        sViewsWithIds.put(R.id.tvCashierPayMemberBalance1, 20);
        sViewsWithIds.put(R.id.tvCashierPayMemberBalance, 21);
        sViewsWithIds.put(R.id.vCashierPayTotal, 22);
        sViewsWithIds.put(R.id.tvCashierPayTotal, 23);
        sViewsWithIds.put(R.id.tvCashierPayWipe, 24);
        sViewsWithIds.put(R.id.tvCashierPayOrderManual, 25);
        sViewsWithIds.put(R.id.rvCashierPayments, 26);
        sViewsWithIds.put(R.id.vCashierPayV2, 27);
        sViewsWithIds.put(R.id.tvCashierPayTotal1, 28);
        sViewsWithIds.put(R.id.tvCashierPayPaid1, 29);
        sViewsWithIds.put(R.id.tvCashierPayRemain1, 30);
        sViewsWithIds.put(R.id.etCashierPay, 31);
        sViewsWithIds.put(R.id.keyboardView, 32);
        sViewsWithIds.put(R.id.tvCashierPay, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCashierPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 34 slots, one for each id entry plus the root. For example, R.id.etCashierPay
        // maps to 31, so bindings[31] becomes etCashierPay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentCashierPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable is watched. Each argument casts the slot
        // that sViewsWithIds gave that id, in the order the parent constructor declares.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.inputmethodservice.KeyboardView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[27]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout once the views have been mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, where DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; requestRebind then schedules
                // executeBindings, which sets the value back to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the field starts
            // with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is routed to setVm. A value of another type fails
        // the cast with ClassCastException, and any other id returns false so the caller knows
        // nothing was set.
        if (1 == variableId) {
            setVm((com.braberia.ipos.food.ui.cashier.viewmodel.CashierPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.braberia.ipos.food.ui.cashier.viewmodel.CashierPayViewModel Vm) {
        // Stores the value only: it sets no dirty bit and requests no rebind, so assigning a view
        // model does not by itself trigger executeBindings.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no change can mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view property is written, so views keep the values from
            // the layout or those set by callers.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
