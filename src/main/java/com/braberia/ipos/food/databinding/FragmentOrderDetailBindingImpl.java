/*
 * Concrete binding for fragment_order_detail: on construction, mapBindings walks the inflated tree
 * once and fills a 42-slot array, using sIncludes for the included empty-state layout and
 * sViewsWithIds for views located by id, and the private constructor hands those slots to the
 * base-class fields. Pending-work state lives in mDirtyFlags, guarded by this object's monitor:
 * invalidateAll and onChangeIOrderDetail set bits, hasPendingBindings reads them together with the
 * included binding, and executeBindings clears them. No view in this layout has a binding
 * expression, so executeBindings only rebinds the included binding, and the vm variable is stored
 * without being read.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.BR;

public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 42 is the size of the binding array, slots 0 to 41; it must match the count passed to
        // mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // The include sits inside the view in slot 0, the root RelativeLayout; its tag
        // "view_global_empty" maps to slot 1 and to layout view_global_empty, so bindings[1] holds
        // a ViewGlobalEmptyBinding rather than a View.
        sIncludes.setIncludes(0, 
            new String[] {"view_global_empty"},
            new int[] {1},
            new int[] {com.braberia.ipos.food.R.layout.view_global_empty});
        // Maps each resource id to its slot, covering slots 2 to 41, for views that carry an id
        // but no expression; for example R.id.rvOrderDetailSpu goes to slot 35, which the
        // constructor casts to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.braberia.ipos.food.R.id.nsvOrderDetail, 2);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetail, 3);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailNo1, 4);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailNo, 5);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailDate1, 6);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailDate, 7);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailSource1, 8);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailSource, 9);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailOperator1, 10);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailOperator, 11);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailOrderAmt1, 12);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailOrdeAmt, 13);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailOffPrice1, 14);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailOffPrice, 15);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailWipe1, 16);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailWipe, 17);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailPayAmt1, 18);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailPayAmt, 19);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailPayWay1, 20);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailPayWay, 21);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailStatus1, 22);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailStatus, 23);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailRefundDate1, 24);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailRefundDate, 25);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailRefundAmt1, 26);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailRefundAmt, 27);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.vOrderDetailV1, 28);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailSpuInfo1, 29);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.vOrderDetailSpuTitle, 30);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailSpuName1, 31);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailSpuPrice1, 32);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailSpuCount1, 33);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailSpuAmt1, 34);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.rvOrderDetailSpu, 35);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.clOrderDetail, 36);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.vOrderDetailL1, 37);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetail1More, 38);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailRefund, 39);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailPrintKitchen, 40);
        sViewsWithIds.put(com.braberia.ipos.food.R.id.tvOrderDetailPrintReceipt, 41);
    }
    /**
     * The root RelativeLayout in slot 0 has no entry in sViewsWithIds and no public field, so it
     * is only reachable through this private reference.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor so that every view is already in the
        // array when the base-class fields are set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: field 0, the included binding, which
        // onFieldChange handles as case 0. Each index must agree with sViewsWithIds; for example
        // tvOrderDetailNo is slot 5 and tvOrderDetailNo1 is slot 4, passed in that order because
        // the base constructor takes No before No1.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.braberia.ipos.food.databinding.ViewGlobalEmptyBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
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
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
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
        // Links the included binding to this one, so its pending work runs when this binding
        // executes its bindings.
        setContainedBinding(this.iOrderDetail);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view for mapping, now that its slot has been filled.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil.getBinding on that view
        // returns this instance.
        setRootTag(root);
        // Ends construction marked dirty, so the first frame binds both this layout and the
        // included one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced; any nonzero value
                // makes hasPendingBindings return true.
                mDirtyFlags = 0x4L;
        }
        // The included binding tracks its own dirty state, so it must be invalidated separately.
        iOrderDetail.invalidateAll();
        // Schedules executeBindings for the next frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is written from several methods and guarded by this monitor, so reads take
        // the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, since the included binding keeps its own flags and lock.
        if (iOrderDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so the caller can tell the layout has no such variable:
        // setVariable(1, vm) stores vm and returns true, while any other id stores nothing and
        // returns false.
        boolean variableSet = true;
        // 1 is the id of the "vm" variable
        if (1 == variableId) {
            setVm((com.braberia.ipos.food.ui.order.viewmodel.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.braberia.ipos.food.ui.order.viewmodel.OrderViewModel Vm) {
        // Only stores the value; no dirty bit is set and no rebind is requested, so replacing the
        // view model alone changes nothing on screen.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layout gets the same owner, so anything it observes follows this fragment's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        iOrderDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included binding; any other id returns false, which means no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIOrderDetail((com.braberia.ipos.food.databinding.ViewGlobalEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIOrderDetail(com.braberia.ipos.food.databinding.ViewGlobalEmptyBinding IOrderDetail, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0 and asks for a rebind; a change to a
        // single property of the included binding returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a change that arrives during the
            // pass sets new bits for the next one instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work; this layout has nothing of its own to bind.
        executeBindingsOn(iOrderDetail);
    }
    /**
     * Starts with every bit set, so the instance counts as dirty until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
