/*
 * Builds the concrete activity_order binding by scanning the inflated tree once into a five-slot
 * array and casting each slot into the parent's fields. It then drives a dirty-flag cycle shared
 * with the included search binding. invalidateAll marks this binding dirty, forwards to the
 * included one and calls requestRebind, which schedules executeBindings. executeBindings clears
 * the flags and flushes the included binding's pending work. No variable is accepted, so the only
 * change source handled is the included binding, reported through onFieldChange.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.BR;
import com.braberia.ipos.food.R;

public class ActivityOrderBindingImpl extends ActivityOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one include: the layout_order_search layout lands in slot 1
        // of the five-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_order_search"},
            new int[] {1},
            new int[] {R.layout.layout_order_search});
        // Maps view ids that have no include to fixed slots 2 to 4, so mapBindings can place them
        // by id. The numbers must match the bindings indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fcvOrderDetail, 2);
        sViewsWithIds.put(R.id.ivOrderBack, 3);
        sViewsWithIds.put(R.id.rvOrder, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five matches the slots used by both static tables: root at 0, the include at 1 and the
        // id-mapped views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, which onFieldChange switches on for the
        // included binding.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (com.braberia.ipos.food.databinding.LayoutOrderSearchBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Registers iOrderSearch as contained in this binding; its pending bindings are then
        // flushed from executeBindings below.
        setContainedBinding(this.iOrderSearch);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 rather than OR-ing it in, so any earlier 0x1 bit is replaced.
                // The included binding is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        iOrderSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: this binding's own flags are 0, but the search binding still has work, so the
        // method still reports true.
        if (iOrderSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable id matches, so every call returns false and the value is not stored.
            variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle as this one.
        iOrderSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIOrderSearch((com.braberia.ipos.food.databinding.LayoutOrderSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIOrderSearch(com.braberia.ipos.food.databinding.LayoutOrderSearchBinding IOrderSearch, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other field id returns false and
        // leaves the flags as they are.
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
            // Flags are cleared under the lock before binding, so an invalidation that arrives
            // during executeBindingsOn sets fresh bits and is seen on the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(iOrderSearch);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iOrderSearch
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
