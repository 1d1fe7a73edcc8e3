/*
 * Concrete binding for fragment_takeout_detail. At construction it walks the inflated tree once,
 * collecting the root, the included empty-state layout and 37 id-bearing views into a 39-slot
 * array, then casts each slot into the base-class fields. Its only change tracking concerns the
 * included binding: that binding's change events set dirty bits, and executeBindings clears the
 * bits and runs the included binding's pending work. The vm variable is stored, but
 * executeBindings never reads it, so setting it schedules no rebind. Locking on this guards
 * mDirtyFlags between threads that mark changes and the thread that executes bindings.
 */
package com.braberia.ipos.food.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public class FragmentTakeoutDetailBindingImpl extends FragmentTakeoutDetailBinding {

  /**
   * Describes layouts pulled in with include: slot 0 (the root) holds one include of
   * view_global_empty, whose binding goes to slot 1.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Slots 0 and 1 are taken by the root and
   * the include, so numbering here runs from 2 to 38.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // 39 is the total slot count: the root at 0, the include at 1, and the 37 id entries at 2 to
    // 38. It must equal the size passed to mapBindings in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(39);
    sIncludes.setIncludes(0, 
            new String[] {"view_global_empty"},
            new int[] {1},
            new int[] {R.layout.view_global_empty});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.nsvTakeoutDetail, 2);
    sViewsWithIds.put(R.id.tvTakeoutDetail, 3);
    sViewsWithIds.put(R.id.tvTakeoutDetailLogisticsName, 4);
    sViewsWithIds.put(R.id.tvTakeoutDetailLogisticsName1, 5);
    sViewsWithIds.put(R.id.tvTakeoutDetailShipperName, 6);
    sViewsWithIds.put(R.id.tvTakeoutDetailShipperPhone, 7);
    sViewsWithIds.put(R.id.vTakeoutDetailRecipient, 8);
    sViewsWithIds.put(R.id.tvTakeoutDetailRecipientName, 9);
    sViewsWithIds.put(R.id.tvTakeoutDetailRecipientPhone, 10);
    sViewsWithIds.put(R.id.tvTakeoutDetailRecipientAddress, 11);
    sViewsWithIds.put(R.id.tvTakeoutRecipientDistance, 12);
    sViewsWithIds.put(R.id.tvTakeoutDetailRecipientNote, 13);
    sViewsWithIds.put(R.id.groupTakeoutDetailRemind, 14);
    sViewsWithIds.put(R.id.tvTakeoutDetailRemindCount, 15);
    sViewsWithIds.put(R.id.tvTakeoutDetailRemindDate, 16);
    sViewsWithIds.put(R.id.tvTakeoutDetailRemind, 17);
    sViewsWithIds.put(R.id.vTakeoutDetailV1, 18);
    sViewsWithIds.put(R.id.tvTakeoutDetailSpuInfo1, 19);
    sViewsWithIds.put(R.id.vTakeoutDetailSpuTitle, 20);
    sViewsWithIds.put(R.id.tvTakeoutDetailSpuName1, 21);
    sViewsWithIds.put(R.id.tvTakeoutDetailSpuPrice1, 22);
    sViewsWithIds.put(R.id.tvTakeoutDetailSpuCount1, 23);
    sViewsWithIds.put(R.id.tvTakeoutDetailSpuAmt1, 24);
    sViewsWithIds.put(R.id.rvTakeoutDetailSpu, 25);
    sViewsWithIds.put(R.id.clTakeoutDetail, 26);
    sViewsWithIds.put(R.id.vTakeoutDetailL1, 27);
    sViewsWithIds.put(R.id.tvTakeoutDetailShippingFee1, 28);
    sViewsWithIds.put(R.id.tvTakeoutDetailShippingFee, 29);
    sViewsWithIds.put(R.id.tvTakeoutDetailBoxPriceTotal1, 30);
    sViewsWithIds.put(R.id.tvTakeoutDetailBoxPriceTotal, 31);
    sViewsWithIds.put(R.id.tvTakeoutDetailOriginalPrice1, 32);
    sViewsWithIds.put(R.id.tvTakeoutDetailOriginalPrice, 33);
    sViewsWithIds.put(R.id.tvTakeoutDetailWmPoiReceiveCent1, 34);
    sViewsWithIds.put(R.id.tvTakeoutDetailWmPoiReceiveCent, 35);
    sViewsWithIds.put(R.id.tvTakeoutDetailPrint, 36);
    sViewsWithIds.put(R.id.tvTakeoutDetailBtn1, 37);
    sViewsWithIds.put(R.id.tvTakeoutDetailBtn2, 38);
  }
  /**
   * Root of the layout, taken from slot 0. It is kept privately rather than exposed as a public
   * field.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentTakeoutDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the filled 39-slot array, which the private
    // constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }
  private FragmentTakeoutDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: one observed field, the included binding at local field id
    // 0. Arguments follow the base constructor's parameter order, so each cast picks its slot by
    // id. For example, R.id.tvTakeoutDetailBoxPriceTotal was mapped to 31, and bindings[31] is the
    // seventh argument, landing in tvTakeoutDetailBoxPriceTotal.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (androidx.constraintlayout.widget.Group) bindings[14]
        , (com.braberia.ipos.food.databinding.ViewGlobalEmptyBinding) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.view.View) bindings[27]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[18]
        );
    // Links the included binding to this one so its rebind requests are forwarded here. This must
    // run after super has assigned iTakeoutDetail.
    setContainedBinding(this.iTakeoutDetail);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag used to find the root during mapping.
    this.mboundView0.setTag(null);
    // Stores this binding as the root's tag so the library can later find the binding from the
    // view, for example when bind is called on a view that already has one.
    setRootTag(root);
    // The field initialiser sets every bit of mDirtyFlags; this call replaces that with 0x4 and
    // schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the bit used for a full invalidation, while 0x1 is the bit set when the included
        // binding reports a change.
        mDirtyFlags = 0x4L;
    }
    // The included binding is invalidated too, so its own bindings also rerun on the next pass.
    iTakeoutDetail.invalidateAll();
    // Schedules executeBindings rather than running it now, so several invalidations before the
    // pass share one execution.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the 0x4 from invalidateAll, means work is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, so the answer covers the whole tree.
    if (iTakeoutDetail.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Starts as true and is cleared for any id this layout does not declare, so the caller can
    // tell an unknown variable from one that was set.
    boolean variableSet = true;
    // 1 is the id of the "vm" variable
    if (1 == variableId) {
      // The cast throws ClassCastException if a non-null object of another type is passed under id
      // 1.
      setVm((com.braberia.ipos.food.ui.takeout.viewmodel.TakeoutDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.braberia.ipos.food.ui.takeout.viewmodel.TakeoutDetailViewModel Vm) {
    // Only stores the reference: no dirty bit is set and no rebind is requested, and
    // executeBindings never reads the vm.
    this.mVm = Vm;
  }

  /**
   * Sets the lifecycle owner for the data binding so that
   * observers of any {@link androidx.lifecycle.LiveData}
   * can automatically update the UI when the underlying data changes.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner to the included binding so the LiveData it observes follows the same
    // lifecycle.
    iTakeoutDetail.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included binding registered by the constructor; any other id reports no
    // change.
    switch (localFieldId) {
        case 0 :
            return onChangeITakeoutDetail((com.braberia.ipos.food.databinding.ViewGlobalEmptyBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeITakeoutDetail(com.braberia.ipos.food.databinding.ViewGlobalEmptyBinding ITakeoutDetail, int fieldId) {
    switch (fieldId) {
      // 0 means all fields changed
      case 0: {
        synchronized(this) {
          // Setting 0x1 marks the include as changed, and returning true lets the base class
          // request a rebind. Specific field ids fall through and return false.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the work runs, so a change signalled during execution sets a
      // fresh bit and schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    // The only work here is to run the included binding's pending bindings; no expressions of this
    // layout's own are evaluated.
    executeBindingsOn(iTakeoutDetail);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
