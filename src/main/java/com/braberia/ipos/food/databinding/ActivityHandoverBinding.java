/*
 * Gives typed access to the fourteen id'd children of activity_handover: a check box, an image
 * view, four RecyclerViews and eight text views. Each is held in a final field set once by the
 * constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and every bind overload ends in ViewDataBinding.bind, with DataBindingUtil's default component
 * used unless one is given. The concrete binding runs no expressions, so callers supply any
 * adapters, text and checked state to these views themselves.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;

public abstract class ActivityHandoverBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the mapped view array; the binding never reads or sets its checked state.
   */
  @NonNull
  public final CheckBox cbHandoverReceipts;

  /**
   * Comes from slot 2; any click handling must be attached by the caller, since the binding
   * registers no listeners.
   */
  @NonNull
  public final AppCompatImageView ivHandoverBack;

  /**
   * The four RecyclerViews fill slots 3 to 6 in declaration order. Each shows nothing until the
   * caller sets an adapter.
   */
  @NonNull
  public final RecyclerView rvHandoverIncome;

  @NonNull
  public final RecyclerView rvHandoverOrder;

  @NonNull
  public final RecyclerView rvHandoverPayWay;

  @NonNull
  public final RecyclerView rvHandoverRefund;

  /**
   * The text views fill slots 7 to 14 in declaration order, from tvHandover through
   * tvHandoverRefund.
   */
  @NonNull
  public final AppCompatTextView tvHandover;

  @NonNull
  public final AppCompatTextView tvHandoverIncome;

  @NonNull
  public final AppCompatTextView tvHandoverLastTime;

  @NonNull
  public final AppCompatTextView tvHandoverNowTime;

  @NonNull
  public final AppCompatTextView tvHandoverOpenCashbox;

  @NonNull
  public final AppCompatTextView tvHandoverOrder;

  @NonNull
  public final AppCompatTextView tvHandoverPayWays;

  @NonNull
  public final AppCompatTextView tvHandoverRefund;

  /**
   * Parameter order mirrors slots 1 to 14. Swapping two views of the same type would still compile
   * but would put the wrong widget in a field.
   */
  protected ActivityHandoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbHandoverReceipts,
      AppCompatImageView ivHandoverBack,
      RecyclerView rvHandoverIncome,
      RecyclerView rvHandoverOrder,
      RecyclerView rvHandoverPayWay,
      RecyclerView rvHandoverRefund,
      AppCompatTextView tvHandover,
      AppCompatTextView tvHandoverIncome,
      AppCompatTextView tvHandoverLastTime,
      AppCompatTextView tvHandoverNowTime,
      AppCompatTextView tvHandoverOpenCashbox,
      AppCompatTextView tvHandoverOrder,
      AppCompatTextView tvHandoverPayWays,
      AppCompatTextView tvHandoverRefund) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbHandoverReceipts = cbHandoverReceipts;
    this.ivHandoverBack = ivHandoverBack;
    this.rvHandoverIncome = rvHandoverIncome;
    this.rvHandoverOrder = rvHandoverOrder;
    this.rvHandoverPayWay = rvHandoverPayWay;
    this.rvHandoverRefund = rvHandoverRefund;
    this.tvHandover = tvHandover;
    this.tvHandoverIncome = tvHandoverIncome;
    this.tvHandoverLastTime = tvHandoverLastTime;
    this.tvHandoverNowTime = tvHandoverNowTime;
    this.tvHandoverOpenCashbox = tvHandoverOpenCashbox;
    this.tvHandoverOrder = tvHandoverOrder;
    this.tvHandoverPayWays = tvHandoverPayWays;
    this.tvHandoverRefund = tvHandoverRefund;
  }

  @NonNull
  public static ActivityHandoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHandoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_handover under the given parent, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityHandoverBinding>inflateInternal(inflater, R.layout.activity_handover, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHandoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHandoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, and the root's XML layout
    // parameters are not applied.
    return ViewDataBinding.<ActivityHandoverBinding>inflateInternal(inflater, R.layout.activity_handover, null, false, component);
  }

  public static ActivityHandoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHandoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building an activity_handover binding for this view, which
    // should be that layout's root.
    return (ActivityHandoverBinding)bind(component, view, R.layout.activity_handover);
  }
}
