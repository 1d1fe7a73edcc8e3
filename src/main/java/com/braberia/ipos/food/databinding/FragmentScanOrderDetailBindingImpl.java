/*
 * Concrete binding for the scan order detail layout, whose static tables map each view id and the
 * one included layout to a slot in a 40-entry array. The constructor hands those slots to the base
 * class and keeps the root RelativeLayout itself. A 64-bit dirty mask, guarded by synchronizing on
 * this, records pending work: invalidateAll and whole changes in the included binding set bits,
 * and executeBindings clears them and runs the included binding. No expression reads the view
 * model, so setVm only stores it and schedules nothing.
 */
package com.braberia.ipos.food.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentScanOrderDetailBindingImpl extends FragmentScanOrderDetailBinding  {

    /**
     * Both tables are built once in the static block, shared by every instance and not written
     * afterwards.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 40 to match the slot count passed to mapBindings: slot 0 is the root, slot 1 is
        // the include, and slots 2 through 39 come from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        // The root at slot 0 holds one include, layout view_global_empty, whose binding object is
        // stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_global_empty"},
            new int[] {1},
            new int[] {com.braberia.ipos.food.R.layout.view_global_empty});
        // Maps each view id to its slot; a new view with an id needs an entry here, a slot no
        // other view uses, and a larger value in both places the count 40 appears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.braberia.ipos.food.R.id.nsvScanOrderDetail, 2);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetail, 3);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailNo1, 4);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailNo, 5);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailDate1, 6);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailDate, 7);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailSource1, 8);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailSource, 9);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailOperator1, 10);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailOperator, 11);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailOrderAmt1, 12);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailOrderAmt, 13);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailOffPrice1, 14);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailOffPrice, 15);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailWipe1, 16);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailWipe, 17);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailPayAmt1, 18);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailPayAmt, 19);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailPayWay1, 20);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailPayWay, 21);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailStatus1, 22);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailStatus, 23);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailRefundDate1, 24);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailRefundDate, 25);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailRefundAmt1, 26);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailRefundAmt, 27);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.vScanOrderDetailV1, 28);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailSpuInfo1, 29);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.vScanOrderDetailSpuTitle, 30);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailSpuName1, 31);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailSpuPrice1, 32);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailSpuCount1, 33);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailSpuAmt1, 34);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.rvScanOrderDetailSpu, 35);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.clScanOrderDetail, 36);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.vScanOrderDetailL1, 37);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailRefund, 38);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvScanOrderDetailPrintReceipt, 39);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and returns an array indexed by the slots defined
     * in the tables above.
     */
    public FragmentScanOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentScanOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the included binding at localFieldId 0. Each
        // cast takes the slot registered for its view; for example, tvScanOrderDetailDate is slot
        // 7 and tvScanOrderDetailDate1 is slot 6, so the arguments follow the base constructor's
        // order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.braberia.ipos.food.databinding.ViewGlobalEmptyBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[28]
            );
        // The root RelativeLayout has no entry in sViewsWithIds and is kept only here, from slot
        // 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores the binding on the outer root.
        this.mboundView0.setTag(null);
        // Registers the included binding as contained in this one, so its updates are coordinated
        // through this binding.
        setContainedBinding(this.iScanOrderDetail);
        // Stores this binding as the root's tag, which lets a later bind or lookup on the same
        // view find it.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, which replaces the all-ones start
        // value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x4; this class
                // only ever checks whether the mask is nonzero.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated outside the lock, and then a rebind is requested so
        // executeBindings runs on the next pass.
        iScanOrderDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own mask is nonzero or the include still has
        // pending bindings of its own; the include is checked outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iScanOrderDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the vm id; for any other id nothing is stored, and false tells the
        // caller that the layout has no such variable.
        boolean variableSet = true;
        // 1 is the generated id of the "vm" variable
        if (1 == variableId) {
            setVm((com.braberia.ipos.food.ui.scanorder.viewmodel.ScanOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, since executeBindings
     * never reads mVm.
     */
    public void setVm(@Nullable com.braberia.ipos.food.ui.scanorder.viewmodel.ScanOrderDetailViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to the include so that LiveData observed inside it follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        iScanOrderDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the included binding, is observed; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIScanOrderDetail((com.braberia.ipos.food.databinding.ViewGlobalEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIScanOrderDetail(com.braberia.ipos.food.databinding.ViewGlobalEmptyBinding IScanOrderDetail, int fieldId) {
        // 0 is the id used for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 and returns true so the library schedules a rebind; a change to
                    // any single field returns false and leaves the mask as it is.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits under the lock first, so a change that arrives while bindings run
            // sets the mask again and is not lost.
            mDirtyFlags = 0;
        }
        // The only work is running the include's pending bindings, because no view here takes a
        // value from an expression.
        executeBindingsOn(iScanOrderDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
