/*
 * Holds direct references to the views of the fragment_scan_order_detail layout and a bindable
 * view model slot, mVm, and offers static factories that either inflate that layout or wrap a root
 * view that is already inflated. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * the layout id. The library returns the concrete subclass, which passes the views it has located
 * into the protected constructor. Callers then set the view model through setVm and read it back
 * through getVm, while the view fields stay fixed for the life of the binding.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.scanorder.viewmodel.ScanOrderDetailViewModel;

/**
 * Declares setVm abstract, so a concrete subclass supplies it along with the bind logic; this type
 * only fixes the view fields and the variable the layout exposes.
 */
public abstract class FragmentScanOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clScanOrderDetail;

  /**
   * The included layout is exposed as its own ViewGlobalEmptyBinding rather than as a bare View,
   * so its views are reached through that binding's fields.
   */
  @NonNull
  public final ViewGlobalEmptyBinding iScanOrderDetail;

  @NonNull
  public final NestedScrollView nsvScanOrderDetail;

  @NonNull
  public final RecyclerView rvScanOrderDetailSpu;

  @NonNull
  public final AppCompatTextView tvScanOrderDetail;

  /**
   * Many views come in pairs, such as tvScanOrderDetailDate and tvScanOrderDetailDate1, and each
   * has its own id; swapping two of them in the constructor call would still compile but would
   * wire the wrong view.
   */
  @NonNull
  public final AppCompatTextView tvScanOrderDetailDate;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailDate1;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailNo;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailNo1;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailOffPrice;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailOffPrice1;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailOperator;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailOperator1;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailOrderAmt;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailOrderAmt1;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailPayAmt;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailPayAmt1;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailPayWay;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailPayWay1;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailPrintReceipt;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailRefund;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailRefundAmt;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailRefundAmt1;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailRefundDate;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailRefundDate1;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailSource;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailSource1;

  /**
   * Unlike the pairs above, the Spu*1 views have no partner without the suffix.
   */
  @NonNull
  public final AppCompatTextView tvScanOrderDetailSpuAmt1;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailSpuCount1;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailSpuInfo1;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailSpuName1;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailSpuPrice1;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailStatus;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailStatus1;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailWipe;

  @NonNull
  public final AppCompatTextView tvScanOrderDetailWipe1;

  /**
   * These three fields are typed only as View, so anything beyond the View API needs a cast by the
   * caller.
   */
  @NonNull
  public final View vScanOrderDetailL1;

  @NonNull
  public final View vScanOrderDetailSpuTitle;

  @NonNull
  public final View vScanOrderDetailV1;

  @Bindable
  protected ScanOrderDetailViewModel mVm;

  /**
   * Receives each view already found by the subclass, in field order, which is alphabetical rather
   * than layout order, so each position must be matched to the right view; _localFieldCount tells
   * ViewDataBinding how many observed fields to track.
   */
  protected FragmentScanOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clScanOrderDetail, ViewGlobalEmptyBinding iScanOrderDetail,
      NestedScrollView nsvScanOrderDetail, RecyclerView rvScanOrderDetailSpu,
      AppCompatTextView tvScanOrderDetail, AppCompatTextView tvScanOrderDetailDate,
      AppCompatTextView tvScanOrderDetailDate1, AppCompatTextView tvScanOrderDetailNo,
      AppCompatTextView tvScanOrderDetailNo1, AppCompatTextView tvScanOrderDetailOffPrice,
      AppCompatTextView tvScanOrderDetailOffPrice1, AppCompatTextView tvScanOrderDetailOperator,
      AppCompatTextView tvScanOrderDetailOperator1, AppCompatTextView tvScanOrderDetailOrderAmt,
      AppCompatTextView tvScanOrderDetailOrderAmt1, AppCompatTextView tvScanOrderDetailPayAmt,
      AppCompatTextView tvScanOrderDetailPayAmt1, AppCompatTextView tvScanOrderDetailPayWay,
      AppCompatTextView tvScanOrderDetailPayWay1, AppCompatTextView tvScanOrderDetailPrintReceipt,
      AppCompatTextView tvScanOrderDetailRefund, AppCompatTextView tvScanOrderDetailRefundAmt,
      AppCompatTextView tvScanOrderDetailRefundAmt1, AppCompatTextView tvScanOrderDetailRefundDate,
      AppCompatTextView tvScanOrderDetailRefundDate1, AppCompatTextView tvScanOrderDetailSource,
      AppCompatTextView tvScanOrderDetailSource1, AppCompatTextView tvScanOrderDetailSpuAmt1,
      AppCompatTextView tvScanOrderDetailSpuCount1, AppCompatTextView tvScanOrderDetailSpuInfo1,
      AppCompatTextView tvScanOrderDetailSpuName1, AppCompatTextView tvScanOrderDetailSpuPrice1,
      AppCompatTextView tvScanOrderDetailStatus, AppCompatTextView tvScanOrderDetailStatus1,
      AppCompatTextView tvScanOrderDetailWipe, AppCompatTextView tvScanOrderDetailWipe1,
      View vScanOrderDetailL1, View vScanOrderDetailSpuTitle, View vScanOrderDetailV1) {
    // The superclass must be set up before any field is assigned; it records the root view and
    // reserves room for _localFieldCount observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clScanOrderDetail = clScanOrderDetail;
    this.iScanOrderDetail = iScanOrderDetail;
    this.nsvScanOrderDetail = nsvScanOrderDetail;
    this.rvScanOrderDetailSpu = rvScanOrderDetailSpu;
    this.tvScanOrderDetail = tvScanOrderDetail;
    this.tvScanOrderDetailDate = tvScanOrderDetailDate;
    this.tvScanOrderDetailDate1 = tvScanOrderDetailDate1;
    this.tvScanOrderDetailNo = tvScanOrderDetailNo;
    this.tvScanOrderDetailNo1 = tvScanOrderDetailNo1;
    this.tvScanOrderDetailOffPrice = tvScanOrderDetailOffPrice;
    this.tvScanOrderDetailOffPrice1 = tvScanOrderDetailOffPrice1;
    this.tvScanOrderDetailOperator = tvScanOrderDetailOperator;
    this.tvScanOrderDetailOperator1 = tvScanOrderDetailOperator1;
    this.tvScanOrderDetailOrderAmt = tvScanOrderDetailOrderAmt;
    this.tvScanOrderDetailOrderAmt1 = tvScanOrderDetailOrderAmt1;
    this.tvScanOrderDetailPayAmt = tvScanOrderDetailPayAmt;
    this.tvScanOrderDetailPayAmt1 = tvScanOrderDetailPayAmt1;
    this.tvScanOrderDetailPayWay = tvScanOrderDetailPayWay;
    this.tvScanOrderDetailPayWay1 = tvScanOrderDetailPayWay1;
    this.tvScanOrderDetailPrintReceipt = tvScanOrderDetailPrintReceipt;
    this.tvScanOrderDetailRefund = tvScanOrderDetailRefund;
    this.tvScanOrderDetailRefundAmt = tvScanOrderDetailRefundAmt;
    this.tvScanOrderDetailRefundAmt1 = tvScanOrderDetailRefundAmt1;
    this.tvScanOrderDetailRefundDate = tvScanOrderDetailRefundDate;
    this.tvScanOrderDetailRefundDate1 = tvScanOrderDetailRefundDate1;
    this.tvScanOrderDetailSource = tvScanOrderDetailSource;
    this.tvScanOrderDetailSource1 = tvScanOrderDetailSource1;
    this.tvScanOrderDetailSpuAmt1 = tvScanOrderDetailSpuAmt1;
    this.tvScanOrderDetailSpuCount1 = tvScanOrderDetailSpuCount1;
    this.tvScanOrderDetailSpuInfo1 = tvScanOrderDetailSpuInfo1;
    this.tvScanOrderDetailSpuName1 = tvScanOrderDetailSpuName1;
    this.tvScanOrderDetailSpuPrice1 = tvScanOrderDetailSpuPrice1;
    this.tvScanOrderDetailStatus = tvScanOrderDetailStatus;
    this.tvScanOrderDetailStatus1 = tvScanOrderDetailStatus1;
    this.tvScanOrderDetailWipe = tvScanOrderDetailWipe;
    this.tvScanOrderDetailWipe1 = tvScanOrderDetailWipe1;
    this.vScanOrderDetailL1 = vScanOrderDetailL1;
    this.vScanOrderDetailSpuTitle = vScanOrderDetailSpuTitle;
    this.vScanOrderDetailV1 = vScanOrderDetailV1;
  }

  /**
   * Left abstract because only the subclass decides whether a new view model marks anything dirty.
   */
  public abstract void setVm(@Nullable ScanOrderDetailViewModel vm);

  /**
   * Returns the last value passed to setVm, or null if none has been set.
   */
  @Nullable
  public ScanOrderDetailViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the app-wide default DataBindingComponent, and the inflated root is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentScanOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fragment_scan_order_detail and returns the binding already
   * typed to this class.
   */
  @NonNull
  @Deprecated
  public static FragmentScanOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_scan_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the view comes back detached.
   */
  @NonNull
  public static FragmentScanOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_scan_order_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FragmentScanOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind(component, view, layoutId) looks up the binding for this layout id, and the cast assumes
   * the view really came from fragment_scan_order_detail.
   */
  @Deprecated
  public static FragmentScanOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentScanOrderDetailBinding)bind(component, view, R.layout.fragment_scan_order_detail);
  }
}
