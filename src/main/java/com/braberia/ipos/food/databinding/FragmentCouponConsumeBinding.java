/*
 * Gives typed access to the views of fragment_coupon_consume, including the binding object of a
 * nested layout, and holds the CouponConsumeViewModel for the layout. Instances come from the
 * static inflate or bind factories, which pass that layout id to ViewDataBinding with the default
 * or a given binding component. The fields are final and assigned once in the constructor, so they
 * always point at the views of the tree the binding was made for.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.cashier.viewmodel.CouponConsumeViewModel;

public abstract class FragmentCouponConsumeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etCouponConsume;

  /**
   * This is not a view but the LayoutCouponConsumeBinding of a nested layout; reach that layout's
   * views through this object.
   */
  @NonNull
  public final LayoutCouponConsumeBinding iCouponConsume;

  @NonNull
  public final AppCompatImageView ivCouponConsumeClose;

  /**
   * Gets no adapter or layout manager here, so the caller must supply both before any items show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This class adds no click listeners to these text views or to the close image; the binding's
   * user must wire up any clicks.
   */
  @NonNull
  public final AppCompatTextView tvCouponConsumeCheck;

  @NonNull
  public final AppCompatTextView tvCouponConsumeDouyin;

  @NonNull
  public final AppCompatTextView tvCouponConsumeKuaishou;

  @NonNull
  public final AppCompatTextView tvCouponConsumeMeituan;

  @NonNull
  public final AppCompatTextView tvCouponConsumeTitle;

  @NonNull
  public final View vCouponConsumeTitle;

  /**
   * Null until the subclass's setVm stores a value; getVm returns it.
   */
  @Bindable
  protected CouponConsumeViewModel mVm;

  /**
   * Parameter order must match the subclass's super call, which casts each looked-up view into
   * place.
   */
  protected FragmentCouponConsumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etCouponConsume, LayoutCouponConsumeBinding iCouponConsume,
      AppCompatImageView ivCouponConsumeClose, RecyclerView recyclerView,
      AppCompatTextView tvCouponConsumeCheck, AppCompatTextView tvCouponConsumeDouyin,
      AppCompatTextView tvCouponConsumeKuaishou, AppCompatTextView tvCouponConsumeMeituan,
      AppCompatTextView tvCouponConsumeTitle, View vCouponConsumeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCouponConsume = etCouponConsume;
    this.iCouponConsume = iCouponConsume;
    this.ivCouponConsumeClose = ivCouponConsumeClose;
    this.recyclerView = recyclerView;
    this.tvCouponConsumeCheck = tvCouponConsumeCheck;
    this.tvCouponConsumeDouyin = tvCouponConsumeDouyin;
    this.tvCouponConsumeKuaishou = tvCouponConsumeKuaishou;
    this.tvCouponConsumeMeituan = tvCouponConsumeMeituan;
    this.tvCouponConsumeTitle = tvCouponConsumeTitle;
    this.vCouponConsumeTitle = vCouponConsumeTitle;
  }

  public abstract void setVm(@Nullable CouponConsumeViewModel vm);

  @Nullable
  public CouponConsumeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCouponConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches the tree only when attachToRoot is true.
    return ViewDataBinding.<FragmentCouponConsumeBinding>inflateInternal(inflater, R.layout.fragment_coupon_consume, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root itself.
    return ViewDataBinding.<FragmentCouponConsumeBinding>inflateInternal(inflater, R.layout.fragment_coupon_consume, null, false, component);
  }

  public static FragmentCouponConsumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponConsumeBinding bind(@NonNull View view, @Nullable Object component) {
    // For a tree already inflated from fragment_coupon_consume; the cast narrows the base binding
    // type.
    return (FragmentCouponConsumeBinding)bind(component, view, R.layout.fragment_coupon_consume);
  }
}
