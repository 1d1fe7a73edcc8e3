/*
 * Builds the concrete binding for activity_handover. A static map assigns each of the fourteen
 * id'd views a slot from 1 to 14, and mapBindings walks the inflated tree into a fifteen-slot
 * array. The private constructor passes slots 1 to 14 to the parent fields and keeps slot 0 as the
 * root ConstraintLayout. Binding state is one dirty bit, set on invalidation and cleared by
 * executeBindings, because the layout has no variables and no observed fields.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.braberia.ipos.food.R;

public class ActivityHandoverBindingImpl extends ActivityHandoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers follow the same order as the parent constructor's parameters. Each
        // value here must match the index cast for that view below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbHandoverReceipts, 1);
        sViewsWithIds.put(R.id.ivHandoverBack, 2);
        sViewsWithIds.put(R.id.rvHandoverIncome, 3);
        sViewsWithIds.put(R.id.rvHandoverOrder, 4);
        sViewsWithIds.put(R.id.rvHandoverPayWay, 5);
        sViewsWithIds.put(R.id.rvHandoverRefund, 6);
        sViewsWithIds.put(R.id.tvHandover, 7);
        sViewsWithIds.put(R.id.tvHandoverIncome, 8);
        sViewsWithIds.put(R.id.tvHandoverLastTime, 9);
        sViewsWithIds.put(R.id.tvHandoverNowTime, 10);
        sViewsWithIds.put(R.id.tvHandoverOpenCashbox, 11);
        sViewsWithIds.put(R.id.tvHandoverOrder, 12);
        sViewsWithIds.put(R.id.tvHandoverPayWays, 13);
        sViewsWithIds.put(R.id.tvHandoverRefund, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityHandoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 15: the root at slot 0 plus fourteen mapped ids. For example,
        // tvHandoverRefund maps to 14, the last valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityHandoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must equal the value its id maps to in the static block. A wrong pairing
        // either casts to the wrong type and throws, or silently puts the wrong view in a field of
        // the same type.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag stores this binding on the root so it can
        // be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the lock shared with the readers, then asks for
                // a rebind pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so no id is accepted and the result is always
            // false.
            variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with 0 local fields, so no change can ever trigger a rebind from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // None of the fourteen views is written here, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
