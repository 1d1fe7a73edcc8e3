/*
 * Concrete binding for item_spu: the static block assigns slots to four view ids, mapBindings
 * fills a five-slot array with the root ConstraintLayout at slot 0, and the private constructor
 * reorders those slots into the parent's parameter list. mDirtyFlags, guarded by the object's
 * lock, marks pending work; invalidateAll sets it and requests a rebind, executeBindings clears
 * it. No variables exist, so rebinding writes nothing to the views.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public class ItemSpuBindingImpl extends ItemSpuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the indexes read in the constructor; for example ivItemSpuSoldOut at
    // slot 2 becomes the second view argument.
    sViewsWithIds.put(R.id.tvItemSpuName, 1);
    sViewsWithIds.put(R.id.ivItemSpuSoldOut, 2);
    sViewsWithIds.put(R.id.tvItemSpuPrice, 3);
    sViewsWithIds.put(R.id.tvItemSpuUnit, 4);
  }

  public ItemSpuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count: the root plus four identified views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemSpuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // clItemSpu is the root from slot 0; its tag is cleared before setRootTag stores the binding
    // on it.
    this.clItemSpu.setTag(null);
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
    // Accepts every id and ignores the value, since the layout declares no variables.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /**
   * All bits set so the binding starts pending until invalidateAll sets a single flag.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
