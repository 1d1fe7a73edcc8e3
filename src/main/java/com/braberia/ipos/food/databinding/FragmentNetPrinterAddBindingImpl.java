/*
 * Concrete binding for the add-printer layout: it locates 16 views once, hands them to the
 * abstract parent, and tracks whether a rebind is pending. The public constructor walks the root
 * with mapBindings, and sViewsWithIds puts each view with an id at a fixed slot. The private
 * constructor then casts those slots into the parent's fields. Pending state lives in mDirtyFlags
 * under the instance lock: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reads it.
 */
package com.braberia.ipos.food.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public class FragmentNetPrinterAddBindingImpl extends FragmentNetPrinterAddBinding {

    /**
     * There are no included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, which is
     * why numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vNetPrinterAddTitle, 1);
        sViewsWithIds.put(R.id.tvNetPrinterAddTitle, 2);
        sViewsWithIds.put(R.id.ivNetPrinterAddClose, 3);
        sViewsWithIds.put(R.id.vNetPrinterAdd1, 4);
        sViewsWithIds.put(R.id.ivNetPrinterAdd1, 5);
        sViewsWithIds.put(R.id.tvNetPrinterAdd1, 6);
        sViewsWithIds.put(R.id.tvNetPrinterAdd1Tips, 7);
        sViewsWithIds.put(R.id.vNetPrinterAddDevice, 8);
        sViewsWithIds.put(R.id.tvNetPrinterAddDevice1, 9);
        sViewsWithIds.put(R.id.tvNetPrinterAddIp, 10);
        sViewsWithIds.put(R.id.etNetPrinterAddIp, 11);
        sViewsWithIds.put(R.id.vNetPrinterAddSize, 12);
        sViewsWithIds.put(R.id.tvNetPrinterAddSize, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.tvNetPrinterAddNext, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 16 is the size of the bindings array: the root at slot 0 plus slots 1 to 15 from
     * sViewsWithIds, so it must exceed the highest slot.
     */
    public FragmentNetPrinterAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must use the slot that sViewsWithIds gave that view's id; for example,
     * etNetPrinterAddIp comes from slot 11 and tvNetPrinterAddTitle from slot 2. A wrong index
     * hands the parent the wrong view or throws ClassCastException. The 0 tells the parent there
     * are no observable local fields.
     */
    private FragmentNetPrinterAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout, kept privately because the parent has no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag that identified this root; setRootTag then stores this binding on
        // the root so a later lookup on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    /**
     * Assigns a fixed non-zero value instead of combining bits, then asks the base class to
     * schedule a rebind. The lock keeps this write from interleaving with executeBindings clearing
     * the field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock. It is true after construction or invalidateAll until
     * executeBindings resets the flag to 0.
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
     * Only variable id 1 is accepted. Any other id returns false and leaves mVm untouched, and a
     * value of another type for id 1 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setVm((com.braberia.ipos.food.ui.printer.viewmodel.NetPrinterAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference that getVm returns.
     */
    @Override
    public void setVm(@Nullable com.braberia.ipos.food.ui.printer.viewmodel.NetPrinterAddViewModel Vm) {
        this.mVm = Vm;
    }

    /**
     * No observable fields are registered because the local field count is 0, so this always
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag to 0 under the lock, which makes hasPendingBindings false; no
     * view property is written here.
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
