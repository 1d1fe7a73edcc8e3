/*
 * Holds typed, final references to the views of the fragment_takeout_detail layout, plus a
 * bindable view-model slot, so screen code can reach each view without lookups. Instances come
 * from the static inflate and bind factories. Those factories hand the layout id to
 * ViewDataBinding and DataBindingUtil, which create the concrete subclass. That subclass's
 * constructor passes every view into the protected constructor here. The included empty-state
 * layout is exposed as its own ViewGlobalEmptyBinding rather than as a view. Subclasses supply
 * setVm, and getVm reads the shared mVm field they write.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.takeout.viewmodel.TakeoutDetailViewModel;

/**
 * Abstract because setVm and the rebinding work come from a subclass. Callers receive an instance
 * of that subclass typed as this class.
 */
public abstract class FragmentTakeoutDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTakeoutDetail;

  @NonNull
  public final Group groupTakeoutDetailRemind;

  /**
   * Unlike its neighbours, this is not a View but the binding object of an included layout. Its
   * views are reached through it, and its own pending bindings run when this binding's do.
   */
  @NonNull
  public final ViewGlobalEmptyBinding iTakeoutDetail;

  @NonNull
  public final NestedScrollView nsvTakeoutDetail;

  @NonNull
  public final RecyclerView rvTakeoutDetailSpu;

  @NonNull
  public final AppCompatTextView tvTakeoutDetail;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailBoxPriceTotal;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailBoxPriceTotal1;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailBtn1;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailBtn2;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailLogisticsName;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailLogisticsName1;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailOriginalPrice;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailOriginalPrice1;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailPrint;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailRecipientAddress;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailRecipientName;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailRecipientNote;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailRecipientPhone;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailRemind;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailRemindCount;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailRemindDate;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailShipperName;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailShipperPhone;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailShippingFee;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailShippingFee1;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailSpuAmt1;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailSpuCount1;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailSpuInfo1;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailSpuName1;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailSpuPrice1;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailWmPoiReceiveCent;

  @NonNull
  public final AppCompatTextView tvTakeoutDetailWmPoiReceiveCent1;

  @NonNull
  public final AppCompatTextView tvTakeoutRecipientDistance;

  /**
   * The plain View fields are typed only as View, so code that needs a subclass's methods must
   * cast.
   */
  @NonNull
  public final View vTakeoutDetailL1;

  @NonNull
  public final View vTakeoutDetailRecipient;

  @NonNull
  public final View vTakeoutDetailSpuTitle;

  @NonNull
  public final View vTakeoutDetailV1;

  @Bindable
  protected TakeoutDetailViewModel mVm;

  /**
   * Takes the views in field order, which is not the order of their slots in the layout.
   * _localFieldCount tells the base class how many observable local fields it must track.
   */
  protected FragmentTakeoutDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTakeoutDetail, Group groupTakeoutDetailRemind,
      ViewGlobalEmptyBinding iTakeoutDetail, NestedScrollView nsvTakeoutDetail,
      RecyclerView rvTakeoutDetailSpu, AppCompatTextView tvTakeoutDetail,
      AppCompatTextView tvTakeoutDetailBoxPriceTotal,
      AppCompatTextView tvTakeoutDetailBoxPriceTotal1, AppCompatTextView tvTakeoutDetailBtn1,
      AppCompatTextView tvTakeoutDetailBtn2, AppCompatTextView tvTakeoutDetailLogisticsName,
      AppCompatTextView tvTakeoutDetailLogisticsName1,
      AppCompatTextView tvTakeoutDetailOriginalPrice,
      AppCompatTextView tvTakeoutDetailOriginalPrice1, AppCompatTextView tvTakeoutDetailPrint,
      AppCompatTextView tvTakeoutDetailRecipientAddress,
      AppCompatTextView tvTakeoutDetailRecipientName,
      AppCompatTextView tvTakeoutDetailRecipientNote,
      AppCompatTextView tvTakeoutDetailRecipientPhone, AppCompatTextView tvTakeoutDetailRemind,
      AppCompatTextView tvTakeoutDetailRemindCount, AppCompatTextView tvTakeoutDetailRemindDate,
      AppCompatTextView tvTakeoutDetailShipperName, AppCompatTextView tvTakeoutDetailShipperPhone,
      AppCompatTextView tvTakeoutDetailShippingFee,
      AppCompatTextView tvTakeoutDetailShippingFee1, AppCompatTextView tvTakeoutDetailSpuAmt1,
      AppCompatTextView tvTakeoutDetailSpuCount1, AppCompatTextView tvTakeoutDetailSpuInfo1,
      AppCompatTextView tvTakeoutDetailSpuName1, AppCompatTextView tvTakeoutDetailSpuPrice1,
      AppCompatTextView tvTakeoutDetailWmPoiReceiveCent,
      AppCompatTextView tvTakeoutDetailWmPoiReceiveCent1,
      AppCompatTextView tvTakeoutRecipientDistance, View vTakeoutDetailL1,
      View vTakeoutDetailRecipient, View vTakeoutDetailSpuTitle, View vTakeoutDetailV1) {
    // The base class is initialised first, since it keeps the root view and sizes its listener
    // storage from _localFieldCount before any field here is used.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTakeoutDetail = clTakeoutDetail;
    this.groupTakeoutDetailRemind = groupTakeoutDetailRemind;
    this.iTakeoutDetail = iTakeoutDetail;
    this.nsvTakeoutDetail = nsvTakeoutDetail;
    this.rvTakeoutDetailSpu = rvTakeoutDetailSpu;
    this.tvTakeoutDetail = tvTakeoutDetail;
    this.tvTakeoutDetailBoxPriceTotal = tvTakeoutDetailBoxPriceTotal;
    this.tvTakeoutDetailBoxPriceTotal1 = tvTakeoutDetailBoxPriceTotal1;
    this.tvTakeoutDetailBtn1 = tvTakeoutDetailBtn1;
    this.tvTakeoutDetailBtn2 = tvTakeoutDetailBtn2;
    this.tvTakeoutDetailLogisticsName = tvTakeoutDetailLogisticsName;
    this.tvTakeoutDetailLogisticsName1 = tvTakeoutDetailLogisticsName1;
    this.tvTakeoutDetailOriginalPrice = tvTakeoutDetailOriginalPrice;
    this.tvTakeoutDetailOriginalPrice1 = tvTakeoutDetailOriginalPrice1;
    this.tvTakeoutDetailPrint = tvTakeoutDetailPrint;
    this.tvTakeoutDetailRecipientAddress = tvTakeoutDetailRecipientAddress;
    this.tvTakeoutDetailRecipientName = tvTakeoutDetailRecipientName;
    this.tvTakeoutDetailRecipientNote = tvTakeoutDetailRecipientNote;
    this.tvTakeoutDetailRecipientPhone = tvTakeoutDetailRecipientPhone;
    this.tvTakeoutDetailRemind = tvTakeoutDetailRemind;
    this.tvTakeoutDetailRemindCount = tvTakeoutDetailRemindCount;
    this.tvTakeoutDetailRemindDate = tvTakeoutDetailRemindDate;
    this.tvTakeoutDetailShipperName = tvTakeoutDetailShipperName;
    this.tvTakeoutDetailShipperPhone = tvTakeoutDetailShipperPhone;
    this.tvTakeoutDetailShippingFee = tvTakeoutDetailShippingFee;
    this.tvTakeoutDetailShippingFee1 = tvTakeoutDetailShippingFee1;
    this.tvTakeoutDetailSpuAmt1 = tvTakeoutDetailSpuAmt1;
    this.tvTakeoutDetailSpuCount1 = tvTakeoutDetailSpuCount1;
    this.tvTakeoutDetailSpuInfo1 = tvTakeoutDetailSpuInfo1;
    this.tvTakeoutDetailSpuName1 = tvTakeoutDetailSpuName1;
    this.tvTakeoutDetailSpuPrice1 = tvTakeoutDetailSpuPrice1;
    this.tvTakeoutDetailWmPoiReceiveCent = tvTakeoutDetailWmPoiReceiveCent;
    this.tvTakeoutDetailWmPoiReceiveCent1 = tvTakeoutDetailWmPoiReceiveCent1;
    this.tvTakeoutRecipientDistance = tvTakeoutRecipientDistance;
    this.vTakeoutDetailL1 = vTakeoutDetailL1;
    this.vTakeoutDetailRecipient = vTakeoutDetailRecipient;
    this.vTakeoutDetailSpuTitle = vTakeoutDetailSpuTitle;
    this.vTakeoutDetailV1 = vTakeoutDetailV1;
  }

  /**
   * Implemented by the subclass. Null is accepted and clears the reference.
   */
  public abstract void setVm(@Nullable TakeoutDetailViewModel vm);

  @Nullable
  public TakeoutDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTakeoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component. The root and attachToRoot flags behave
    // as in LayoutInflater.inflate; for example, with attachToRoot true the inflated tree is added
    // to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakeoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_takeout_detail and creates the binding for its root. Passing a
    // non-null root without attaching still lets the root's layout parameters be built against it.
    return ViewDataBinding.<FragmentTakeoutDetailBinding>inflateInternal(inflater, R.layout.fragment_takeout_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTakeoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere and the caller must add it
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakeoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the layout's root element are not applied,
    // because LayoutInflater has no parent to build layout parameters from.
    return ViewDataBinding.<FragmentTakeoutDetailBinding>inflateInternal(inflater, R.layout.fragment_takeout_detail, null, false, component);
  }

  @NonNull
  public static FragmentTakeoutDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakeoutDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view is the root of a fragment_takeout_detail inflation. The layout id
    // lets the data binding library pick the matching concrete binding class.
    return (FragmentTakeoutDetailBinding)bind(component, view, R.layout.fragment_takeout_detail);
  }
}
