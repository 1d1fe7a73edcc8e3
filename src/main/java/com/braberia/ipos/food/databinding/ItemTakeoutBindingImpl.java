/*
 * Concrete binding for item_takeout that collects the root and eight id-bearing views in one tree
 * walk and passes them to the base constructor. The layout has no variables or observable fields,
 * so executeBindings only clears mDirtyFlags, and hasPendingBindings stays true from invalidateAll
 * until that clear.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public class ItemTakeoutBindingImpl extends ItemTakeoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps view ids to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivItemTakeout, 1);
        sViewsWithIds.put(R.id.tvItemTakeoutDaySeq, 2);
        sViewsWithIds.put(R.id.tvItemTakeoutStatus, 3);
        sViewsWithIds.put(R.id.tvItemTakeoutInPrice, 4);
        sViewsWithIds.put(R.id.tvItemTakeoutId, 5);
        sViewsWithIds.put(R.id.tvItemTakeoutDate, 6);
        sViewsWithIds.put(R.id.tvItemTakeoutSendTime, 7);
        sViewsWithIds.put(R.id.tvItemTakeoutSendAddress, 8);
    }

    public ItemTakeoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots, the root at index 0 plus the eight ids registered above;
        // sIncludes is null because no layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTakeoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order, not index order:
        // tvItemTakeoutDate sits at index 6, so bindings[6] is the third text view argument. The 0
        // means no observable fields are watched.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the root's tag, then setRootTag records this binding on the root so it can be
        // found from that view later.
        this.clItemTakeout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x1 before any
     * rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
