/*
 * Holds final references to the nine views of R.layout.layout_coupon_consume: two
 * AppCompatImageViews, five AppCompatTextViews and two views typed only as View. Callers get an
 * instance from the static inflate methods, which build the layout, or the bind methods, which
 * wrap an existing tree; both pass the layout id to ViewDataBinding so the matching subclass calls
 * the protected constructor. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the @Deprecated overload taking one.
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

import com.braberia.ipos.food.R;

public abstract class LayoutCouponConsumeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCouponConsumeAdd;

  @NonNull
  public final AppCompatImageView ivCouponConsumeReduce;

  @NonNull
  public final AppCompatTextView tvCouponConsumeCount;

  @NonNull
  public final AppCompatTextView tvCouponConsumeName;

  @NonNull
  public final AppCompatTextView tvCouponConsumePrice;

  @NonNull
  public final AppCompatTextView tvCouponConsumeQuantity;

  @NonNull
  public final AppCompatTextView tvCouponConsumeUse;

  /**
   * Declared as plain View, so anything beyond View methods such as setBackground or setVisibility
   * needs a cast.
   */
  @NonNull
  public final View vCouponConsumeBg;

  @NonNull
  public final View vCouponConsumeVLine;

  /**
   * Parameter order is image views, text views, then plain views, alphabetical within each group;
   * a subclass must follow it or fields would receive the wrong views.
   */
  protected LayoutCouponConsumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCouponConsumeAdd, AppCompatImageView ivCouponConsumeReduce,
      AppCompatTextView tvCouponConsumeCount, AppCompatTextView tvCouponConsumeName,
      AppCompatTextView tvCouponConsumePrice, AppCompatTextView tvCouponConsumeQuantity,
      AppCompatTextView tvCouponConsumeUse, View vCouponConsumeBg, View vCouponConsumeVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCouponConsumeAdd = ivCouponConsumeAdd;
    this.ivCouponConsumeReduce = ivCouponConsumeReduce;
    this.tvCouponConsumeCount = tvCouponConsumeCount;
    this.tvCouponConsumeName = tvCouponConsumeName;
    this.tvCouponConsumePrice = tvCouponConsumePrice;
    this.tvCouponConsumeQuantity = tvCouponConsumeQuantity;
    this.tvCouponConsumeUse = tvCouponConsumeUse;
    this.vCouponConsumeBg = vCouponConsumeBg;
    this.vCouponConsumeVLine = vCouponConsumeVLine;
  }

  @NonNull
  public static LayoutCouponConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCouponConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCouponConsumeBinding>inflateInternal(inflater, R.layout.layout_coupon_consume, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCouponConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCouponConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<LayoutCouponConsumeBinding>inflateInternal(inflater, R.layout.layout_coupon_consume, null, false, component);
  }

  @NonNull
  public static LayoutCouponConsumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCouponConsumeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of layout_coupon_consume; the layout id decides which binding the cast
    // receives.
    return (LayoutCouponConsumeBinding)bind(component, view, R.layout.layout_coupon_consume);
  }
}
