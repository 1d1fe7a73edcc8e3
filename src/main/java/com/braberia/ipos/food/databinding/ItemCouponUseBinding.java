/*
 * Gives typed access to the name and price text views of a coupon row, along with the static ways
 * to obtain the binding. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default one and forward to the deprecated overloads, which call
 * inflateInternal or bind with R.layout.item_coupon_use. The constructor hands the component, root
 * and field count to ViewDataBinding, then stores both views in final fields.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class ItemCouponUseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvItemCouponUseName;

  @NonNull
  public final AppCompatTextView tvItemCouponUsePrice;

  protected ItemCouponUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvItemCouponUseName,
      AppCompatTextView tvItemCouponUsePrice) {
    // The superclass is set up first, then the two view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemCouponUseName = tvItemCouponUseName;
    this.tvItemCouponUsePrice = tvItemCouponUsePrice;
  }

  @NonNull
  public static ItemCouponUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null, and the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the row is not added to
    // it.
    return ViewDataBinding.<ItemCouponUseBinding>inflateInternal(inflater, R.layout.item_coupon_use, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller attaches getRoot() itself.
    return ViewDataBinding.<ItemCouponUseBinding>inflateInternal(inflater, R.layout.item_coupon_use, null, false, component);
  }

  public static ItemCouponUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponUseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_coupon_use.
    return (ItemCouponUseBinding)bind(component, view, R.layout.item_coupon_use);
  }
}
