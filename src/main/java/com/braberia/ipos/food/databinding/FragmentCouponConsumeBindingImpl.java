/*
 * Binds the coupon consume layout, which embeds layout_coupon_consume as a child binding beside
 * nine directly mapped views. mapBindings fills an 11-slot array: slot 0 is the root, slot 1 the
 * included binding and slots 2 to 10 the mapped views. The constructor registers the child so its
 * changes arrive through onFieldChange. Invalidation, the pending check, the lifecycle owner and
 * execution are each passed on to the child as well. A view model is accepted as variable id 1,
 * but executeBindings reads nothing from it.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.BR;
import com.braberia.ipos.food.R;

public class FragmentCouponConsumeBindingImpl extends FragmentCouponConsumeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Capacity 11 matches the binding array length. setIncludes(0, ...) records that the
        // include sits under the root view at index 0, carries the tag layout_coupon_consume and
        // is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_coupon_consume"},
            new int[] {1},
            new int[] {R.layout.layout_coupon_consume});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etCouponConsume, 2);
        sViewsWithIds.put(R.id.ivCouponConsumeClose, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.tvCouponConsumeCheck, 5);
        sViewsWithIds.put(R.id.tvCouponConsumeDouyin, 6);
        sViewsWithIds.put(R.id.tvCouponConsumeKuaishou, 7);
        sViewsWithIds.put(R.id.tvCouponConsumeMeituan, 8);
        sViewsWithIds.put(R.id.tvCouponConsumeTitle, 9);
        sViewsWithIds.put(R.id.vCouponConsumeTitle, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCouponConsumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCouponConsumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for observing the included binding. The arguments
        // follow the superclass parameter order, not slot order: bindings[2] comes first and the
        // included binding from bindings[1] second.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.braberia.ipos.food.databinding.LayoutCouponConsumeBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        // Makes this binding the container of the child, so a change in the child is reported here
        // as local field 0.
        setContainedBinding(this.iCouponConsume);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the catch-all flag. The child is invalidated on its own line so that
                // both bindings rebind.
                mDirtyFlags = 0x4L;
        }
        iCouponConsume.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flags or the child's bindings are outstanding.
        if (iCouponConsume.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false so the caller knows nothing
        // was set.
        if (1 == variableId) {
            setVm((com.braberia.ipos.food.ui.cashier.viewmodel.CouponConsumeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.braberia.ipos.food.ui.cashier.viewmodel.CouponConsumeViewModel Vm) {
        // Only stores the reference. No flag is set and no rebind is requested, since
        // executeBindings reads nothing from it.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the child's observations tied to the same lifecycle owner as this
        // binding.
        iCouponConsume.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id falls through to false.
                return onChangeICouponConsume((com.braberia.ipos.food.databinding.LayoutCouponConsumeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeICouponConsume(com.braberia.ipos.food.databinding.LayoutCouponConsumeBinding ICouponConsume, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. A change to a single
        // field of the child returns false and leaves the flags unchanged.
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
            mDirtyFlags = 0;
        }
        // Flags are cleared first, and then the child runs its own pending bindings.
        executeBindingsOn(iCouponConsume);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iCouponConsume
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
