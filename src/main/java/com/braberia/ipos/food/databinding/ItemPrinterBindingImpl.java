/*
 * Concrete binding for item_printer: the static block gives each text view id a slot, mapBindings
 * fills a ten-slot array from the inflated tree (slot 0 the root ConstraintLayout, slots 1 to 9
 * the text views), and the private constructor hands those slots to the parent in its parameter
 * order. Pending work is tracked in mDirtyFlags under the object's lock; invalidateAll sets it and
 * requests a rebind, and executeBindings clears it. setVm only stores the view model, so no view
 * is written from it here.
 */
package com.braberia.ipos.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public class ItemPrinterBindingImpl extends ItemPrinterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the indexes read in the private constructor; for example
    // tvItemPrinterConn at slot 9 becomes the first view argument.
    sViewsWithIds.put(R.id.tvItemPrinterName, 1);
    sViewsWithIds.put(R.id.tvPrinterTag, 2);
    sViewsWithIds.put(R.id.tvPrinterType, 3);
    sViewsWithIds.put(R.id.tvPrinterIpPort, 4);
    sViewsWithIds.put(R.id.tvPrinterReceiptSize, 5);
    sViewsWithIds.put(R.id.tvPrinterReceipts, 6);
    sViewsWithIds.put(R.id.tvItemPrinterSetting, 7);
    sViewsWithIds.put(R.id.tvItemPrinterTest, 8);
    sViewsWithIds.put(R.id.tvItemPrinterConn, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemPrinterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count: the root plus the nine identified views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemPrinterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping, then setRootTag records this binding on root so bind
    // can find it later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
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
    // Only id 1 is accepted and cast to PrinterViewModel, so a value of another type throws
    // ClassCastException; any other id returns false.
    if (1 == variableId) {
      setVm((com.braberia.ipos.food.ui.printer.viewmodel.PrinterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.braberia.ipos.food.ui.printer.viewmodel.PrinterViewModel Vm) {
    // Does not touch mDirtyFlags or call requestRebind, so setting the model alone refreshes
    // nothing.
    this.mVm = Vm;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags without writing any view, so a rebind only ends the pending state.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no observable is watched, so changes are never reported.
    return false;
  }
  /**
   * Starts with every bit set so the binding counts as pending even before invalidateAll narrows
   * the value.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
