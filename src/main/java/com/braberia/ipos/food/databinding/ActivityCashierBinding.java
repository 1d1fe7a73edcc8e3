/*
 * Binding type for the activity_cashier layout. Each id-bearing view is a final field, and the
 * included layout_cashier_cart_weigh appears as its own binding. The inflate overloads pass the
 * default component to inflateInternal, and bind attaches to a view already inflated from this
 * layout. ActivityCashierBindingImpl fills the fields.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.braberia.ipos.food.R;

public abstract class ActivityCashierBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvCashierCart;

  @NonNull
  public final FragmentContainerView fcvCashierSpu;

  /**
   * Binding of the included cart-weigh layout; its own views are reached through it.
   */
  @NonNull
  public final LayoutCashierCartWeighBinding iCashierWeigh;

  @NonNull
  public final AppCompatImageView ivCashierTitleSync;

  @NonNull
  public final AppCompatImageView ivCashierTitleSyncDot;

  @NonNull
  public final AppCompatImageView ivCashierTitleWaiMai;

  @NonNull
  public final AppCompatTextView tvCashierFeature;

  @NonNull
  public final AppCompatTextView tvCashierShopName;

  @NonNull
  public final AppCompatTextView tvCashierTime;

  /**
   * _localFieldCount is the number of observed fields the superclass tracks; the Impl passes 1,
   * for the included binding.
   */
  protected ActivityCashierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvCashierCart,
      FragmentContainerView fcvCashierSpu,
      LayoutCashierCartWeighBinding iCashierWeigh,
      AppCompatImageView ivCashierTitleSync,
      AppCompatImageView ivCashierTitleSyncDot,
      AppCompatImageView ivCashierTitleWaiMai,
      AppCompatTextView tvCashierFeature,
      AppCompatTextView tvCashierShopName,
      AppCompatTextView tvCashierTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvCashierCart = fcvCashierCart;
    this.fcvCashierSpu = fcvCashierSpu;
    this.iCashierWeigh = iCashierWeigh;
    this.ivCashierTitleSync = ivCashierTitleSync;
    this.ivCashierTitleSyncDot = ivCashierTitleSyncDot;
    this.ivCashierTitleWaiMai = ivCashierTitleWaiMai;
    this.tvCashierFeature = tvCashierFeature;
    this.tvCashierShopName = tvCashierShopName;
    this.tvCashierTime = tvCashierTime;
  }

  /**
   * With attachToRoot true the inflated tree is added to root.
   */
  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_cashier and returns the binding matched to that layout.
    return ViewDataBinding.<ActivityCashierBinding>inflateInternal(inflater, R.layout.activity_cashier, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root, no parent layout params apply to the inflated views.
    return ViewDataBinding.<ActivityCashierBinding>inflateInternal(inflater, R.layout.activity_cashier, null, false, component);
  }

  public static ActivityCashierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashierBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view to this layout id and casts the result.
    return (ActivityCashierBinding)bind(component, view, R.layout.activity_cashier);
  }
}
