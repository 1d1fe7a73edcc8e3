/*
 * Implements the detail binding by giving each layout id a fixed slot, finding all views in one
 * pass over the root and passing them to the base constructor. A dirty-flag word records whether a
 * rebind is pending: construction and invalidateAll set it, and executeBindings clears it without
 * updating any view. setVm only stores the view model, and no observable fields are tracked, so
 * field changes never cause a rebind.
 */
package com.braberia.ipos.food.databinding;

import android.inputmethodservice.KeyboardView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.cashier.viewmodel.SpuDetailViewModel;

public class FragmentSpuDetailBindingImpl extends FragmentSpuDetailBinding  {
    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root ConstraintLayout and ids take slots 1 to 23, which is
        // why the array size passed to mapBindings is 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vSpuDetailTitle, 1);
        sViewsWithIds.put(R.id.tvSpuDetailTitle, 2);
        sViewsWithIds.put(R.id.ivSpuDetailClose, 3);
        sViewsWithIds.put(R.id.tvSpuDetailSku, 4);
        sViewsWithIds.put(R.id.rvSpuDetailSku, 5);
        sViewsWithIds.put(R.id.vSpuDetailIngredient, 6);
        sViewsWithIds.put(R.id.rvSpuDetailIngredient, 7);
        sViewsWithIds.put(R.id.vSpuDetailAttribute, 8);
        sViewsWithIds.put(R.id.rvSpuDetailAttribute, 9);
        sViewsWithIds.put(R.id.tvSpuDetailNote, 10);
        sViewsWithIds.put(R.id.vSpuDetailV1, 11);
        sViewsWithIds.put(R.id.vSpuDetailQuantity, 12);
        sViewsWithIds.put(R.id.etSpuDetailQuantity, 13);
        sViewsWithIds.put(R.id.tvSpuDetailUnit, 14);
        sViewsWithIds.put(R.id.vSpuDetailPrice, 15);
        sViewsWithIds.put(R.id.tvSpuDetailPrice, 16);
        sViewsWithIds.put(R.id.etSpuDetailPrice, 17);
        sViewsWithIds.put(R.id.vSpuDetailDiscount, 18);
        sViewsWithIds.put(R.id.etSpuDetailDiscount, 19);
        sViewsWithIds.put(R.id.vSpuDetailTotal, 20);
        sViewsWithIds.put(R.id.tvSpuDetailTotal, 21);
        sViewsWithIds.put(R.id.keyboardView, 22);
        sViewsWithIds.put(R.id.tvSpuDetail, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentSpuDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 24 entries, placing each view
        // at the slot that sViewsWithIds gives for its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentSpuDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by index rather than in slot order. For example, the discount edit
        // text is slot 19 but the first view argument, so any change to the id map must be matched
        // here.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[19]
            , (AppCompatEditText) bindings[17]
            , (AppCompatEditText) bindings[13]
            , (AppCompatImageView) bindings[3]
            , (KeyboardView) bindings[22]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[5]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[14]
            , (View) bindings[8]
            , (View) bindings[18]
            , (View) bindings[6]
            , (View) bindings[15]
            , (View) bindings[12]
            , (View) bindings[1]
            , (View) bindings[20]
            , (View) bindings[11]
            );
        // Slot 0 holds the layout's root container.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty right away, so a rebind is requested as soon as construction
        // finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. The field already starts at -1, so
                // the binding counts as dirty even before this runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction the flags are 0x2, so this returns true; after
            // executeBindings they are 0, and it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. The cast throws ClassCastException for an object that is
        // not a SpuDetailViewModel, while null passes through as a null view model.
        if (1 == variableId) {
            setVm((SpuDetailViewModel) variable);
        }
        else {
            // Any other id is reported as not set and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SpuDetailViewModel Vm) {
        // Only stores the reference: no dirty bit is set and executeBindings reads nothing from
        // it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there are no observed fields whose changes could need a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view property is bound to the view
            // model.
            mDirtyFlags = 0;
        }
    }
}
