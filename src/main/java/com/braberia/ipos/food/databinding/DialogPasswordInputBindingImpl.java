/*
 * Concrete binding for dialog_password_input that finds its six views by id and tracks whether a
 * rebind is pending. A static table maps each view id to a slot in the array filled by
 * mapBindings. The private constructor casts those slots into the parent's fields, with slot 0 as
 * the ConstraintLayout root. The only state is one dirty-flag long under synchronized(this):
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports whether it is nonzero,
 * and executeBindings clears it without copying any model value into the views.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public class DialogPasswordInputBindingImpl extends DialogPasswordInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 plus the root at slot 0 give the size 7 passed to mapBindings; the slot
        // order differs from the parent's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vDialogPasswordInputTitle, 1);
        sViewsWithIds.put(R.id.tvDialogPasswordInputTitle, 2);
        sViewsWithIds.put(R.id.tvDialogPasswordInputTips, 3);
        sViewsWithIds.put(R.id.etDialogPasswordInputContent, 4);
        sViewsWithIds.put(R.id.tvDialogPasswordInputCheck, 5);
        sViewsWithIds.put(R.id.tvDialogPasswordInputCancel, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPasswordInputBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegating lets the static mapBindings build the array before any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogPasswordInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: slot 4 (edit field), 6 (cancel), 5 (check), 3
        // (tips), 2 (title), then 1 (title bar); a wrong index puts a view in the wrong field or
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a nonzero flag and schedules one executeBindings pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 1 is handled and routed to setVm; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setVm((com.braberia.ipos.food.ui.app.viewmodel.DialogPasswordInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.braberia.ipos.food.ui.app.viewmodel.DialogPasswordInputViewModel Vm) {
        // Stores the model only; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the parent is 0, so there is no observed field whose
        // change could need handling here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
