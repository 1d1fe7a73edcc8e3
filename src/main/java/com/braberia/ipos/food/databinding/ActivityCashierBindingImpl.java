/*
 * Binding implementation for activity_cashier. Static tables give each bound view a slot,
 * mapBindings fills a 10-element array from the view tree, and the constructor casts the slots
 * into fields. The layout has no variables. The only dirty states are the included binding (0x1)
 * and the full rebind that invalidateAll requests (0x2). executeBindings clears them and rebinds
 * the included layout.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.BR;
import com.braberia.ipos.food.R;

public class ActivityCashierBindingImpl extends ActivityCashierBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 slots: 0 is the root, 1 the include and 2 to 9 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside the root (slot 0), and its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_cashier_cart_weigh"},
            new int[] {1},
            new int[] {R.layout.layout_cashier_cart_weigh});
        // Maps view ids to slots 2 to 9, in the same order the constructor reads bindings[2..9].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fcvCashierCart, 2);
        sViewsWithIds.put(R.id.fcvCashierSpu, 3);
        sViewsWithIds.put(R.id.ivCashierTitleSync, 4);
        sViewsWithIds.put(R.id.ivCashierTitleSyncDot, 5);
        sViewsWithIds.put(R.id.ivCashierTitleWaiMai, 6);
        sViewsWithIds.put(R.id.tvCashierFeature, 7);
        sViewsWithIds.put(R.id.tvCashierShopName, 8);
        sViewsWithIds.put(R.id.tvCashierTime, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCashierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills every slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCashierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is iCashierWeigh, the only observed field.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (com.braberia.ipos.food.databinding.LayoutCashierCartWeighBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Links the included binding to this one so it is rebound along with it.
        setContainedBinding(this.iCashierWeigh);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag only served the mapping and is cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that later lookups of the view return it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Requests a full rebind; the included binding is invalidated as well.
                mDirtyFlags = 0x2L;
        }
        iCashierWeigh.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding's own flags are set or the included binding has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iCashierWeigh.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable exists in this layout, so every id reports false.
            variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its observers follow the same lifecycle.
        iCashierWeigh.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeICashierWeigh((com.braberia.ipos.food.databinding.LayoutCashierCartWeighBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeICashierWeigh(com.braberia.ipos.food.databinding.LayoutCashierCartWeighBinding ICashierWeigh, int fieldId) {
        // Only a change to all properties (BR._all) marks flag 0x1; other ids are ignored.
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
            // Flags are cleared before rebinding, so a change arriving during executeBindingsOn
            // schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(iCashierWeigh);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iCashierWeigh
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
