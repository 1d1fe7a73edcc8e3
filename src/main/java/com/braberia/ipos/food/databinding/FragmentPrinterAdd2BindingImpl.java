/*
 * Concrete binding for fragment_printer_add2 that finds each view once and passes it to the
 * abstract parent. A static table maps each view id to a slot in a 17-entry array. mapBindings
 * fills that array from the inflated tree, and the constructor casts each slot to its field type.
 * invalidateAll then schedules one bind pass. The layout has no variables or expressions, so that
 * pass only clears the dirty flag.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public class FragmentPrinterAdd2BindingImpl extends FragmentPrinterAdd2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is kept for the root, and these ids take slots 1 to 16, which is why mapBindings is
    // asked for 17 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vPrinterAdd2Title, 1);
    sViewsWithIds.put(R.id.ivPrinterAdd2Back, 2);
    sViewsWithIds.put(R.id.tvPrinterAdd2Title, 3);
    sViewsWithIds.put(R.id.vPrinterAdd21, 4);
    sViewsWithIds.put(R.id.ivPrinterAdd21, 5);
    sViewsWithIds.put(R.id.tvPrinterAdd21, 6);
    sViewsWithIds.put(R.id.tvPrinterAdd21Tips, 7);
    sViewsWithIds.put(R.id.vPrinterAdd22, 8);
    sViewsWithIds.put(R.id.tvPrinterAdd22, 9);
    sViewsWithIds.put(R.id.ivPrinterAdd22, 10);
    sViewsWithIds.put(R.id.groupPrinterAdd23, 11);
    sViewsWithIds.put(R.id.vPrinterAdd23, 12);
    sViewsWithIds.put(R.id.ivPrinterAdd23, 13);
    sViewsWithIds.put(R.id.tvPrinterAdd23, 14);
    sViewsWithIds.put(R.id.tvPrinterAdd24, 15);
    sViewsWithIds.put(R.id.tvPrinterAdd2Next, 16);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentPrinterAdd2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills the array. Index 0 gets the root ConstraintLayout, and each
    // listed id lands in its mapped slot; for example, R.id.ivPrinterAdd2Back goes to slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentPrinterAdd2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the parent constructor, not the slots. Slot 11, the Group, comes first and
    // slot 1 comes last, so adding a view means changing the table, the array size and this list
    // together.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // setRootTag then tags root with this binding, which lets a later bind or getBinding on the
    // same root find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only dirty bit. Any nonzero value keeps hasPendingBindings true until
        // executeBindings runs.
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
      // With no expressions to evaluate, a bind pass just resets the flags, using the same lock as
      // invalidateAll and hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
