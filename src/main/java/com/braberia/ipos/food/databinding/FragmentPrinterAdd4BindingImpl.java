/*
 * Concrete binding for fragment_printer_add4 that finds its views once by id and passes them to
 * the parent. The static table assigns the 15 ids to slots 1 to 15, and mapBindings fills a
 * 16-entry array with the root at slot 0. The constructor casts each slot to its field type and
 * then calls invalidateAll. No variables or expressions exist, so a bind pass only clears the
 * dirty flag.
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

public class FragmentPrinterAdd4BindingImpl extends FragmentPrinterAdd4Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each put links a view id to an array slot; a view whose id is absent here would not be
    // captured by mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vPrinterAdd4Title, 1);
    sViewsWithIds.put(R.id.ivPrinterAdd4Back, 2);
    sViewsWithIds.put(R.id.tvPrinterAdd4Title, 3);
    sViewsWithIds.put(R.id.vPrinterAdd41, 4);
    sViewsWithIds.put(R.id.ivPrinterAdd41, 5);
    sViewsWithIds.put(R.id.tvPrinterAdd41, 6);
    sViewsWithIds.put(R.id.tvPrinterAdd41Tips, 7);
    sViewsWithIds.put(R.id.tvPrinterAdd4Use1, 8);
    sViewsWithIds.put(R.id.rvPrinterAdd4Use, 9);
    sViewsWithIds.put(R.id.tvPrinterAdd4Name1, 10);
    sViewsWithIds.put(R.id.etPrinterAdd4Name, 11);
    sViewsWithIds.put(R.id.vPrinterAdd4Receipt, 12);
    sViewsWithIds.put(R.id.tvPrinterAdd4Receipt, 13);
    sViewsWithIds.put(R.id.rvPrinterAdd4Receipt, 14);
    sViewsWithIds.put(R.id.tvPrinterAdd4Done, 15);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentPrinterAdd4BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the highest slot, 15, plus one. Adding an id to the table means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentPrinterAdd4BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read out of order to match the parent signature; for example, slot 11 holds the
    // EditText, and slot 1 holds vPrinterAdd4Title, passed last.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // setRootTag then stores this binding on root, so a later lookup from the same view returns
    // this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks bit 0 dirty and asks for a rebind. The rebind ends in executeBindings, which
        // resets the flags.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means a bind pass is still pending, and the check runs under the same
        // lock as every write.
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
      // The bind pass has nothing to apply, so it only zeroes the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
