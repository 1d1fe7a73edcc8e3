/*
 * Concrete binding for item_spu_attribute1, where the root view itself is the text view. No ids
 * are mapped, so mapBindings fills one slot, the root, and the constructor passes it as
 * tvItemSpuAttribute1Name. mDirtyFlags, guarded by the object's lock, tracks pending work:
 * invalidateAll sets it, executeBindings clears it without writing any view.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSpuAttribute1BindingImpl extends ItemSpuAttribute1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Null because the only view needed is the root, reached at slot 0.
    sViewsWithIds = null;
  }

  public ItemSpuAttribute1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemSpuAttribute1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
    // Clearing the tag before setRootTag leaves the binding as the only tag on root.
    this.tvItemSpuAttribute1Name.setTag(null);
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
    // Returns true for every id and ignores the value, as the layout has no variables.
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
    // No observables are registered, so no change is ever reported.
    return false;
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
