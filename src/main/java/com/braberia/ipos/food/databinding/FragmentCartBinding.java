/*
 * Collects typed references to the fifteen views of the fragment_cart layout: a constraint Group,
 * an image, a RecyclerView, eleven text views and a plain View. Static inflate overloads create a
 * new tree from R.layout.fragment_cart, and bind wraps an existing one. Each short overload
 * supplies DataBindingUtil.getDefaultComponent() and calls the deprecated overload, which calls
 * into ViewDataBinding.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;

public abstract class FragmentCartBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group draws nothing itself; it sets the visibility of all the views it
   * references together.
   */
  @NonNull
  public final Group groupCartPromotion;

  @NonNull
  public final AppCompatImageView ivCartMember;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final AppCompatTextView tvCartActualAmount;

  @NonNull
  public final AppCompatTextView tvCartAmount;

  @NonNull
  public final AppCompatTextView tvCartClear;

  @NonNull
  public final AppCompatTextView tvCartCoupon;

  @NonNull
  public final AppCompatTextView tvCartMemberNo;

  @NonNull
  public final AppCompatTextView tvCartMemberTips;

  @NonNull
  public final AppCompatTextView tvCartOffPrice;

  @NonNull
  public final AppCompatTextView tvCartPay;

  @NonNull
  public final AppCompatTextView tvCartPromotion;

  @NonNull
  public final AppCompatTextView tvCartQuantity;

  @NonNull
  public final AppCompatTextView tvCartTempSpu;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCartMember;

  /**
   * The subclass must pass the views in this exact order. Eleven parameters share the
   * AppCompatTextView type, so two of them swapped would still compile and would fill the wrong
   * fields.
   */
  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupCartPromotion,
      AppCompatImageView ivCartMember,
      RecyclerView rvCart,
      AppCompatTextView tvCartActualAmount,
      AppCompatTextView tvCartAmount,
      AppCompatTextView tvCartClear,
      AppCompatTextView tvCartCoupon,
      AppCompatTextView tvCartMemberNo,
      AppCompatTextView tvCartMemberTips,
      AppCompatTextView tvCartOffPrice,
      AppCompatTextView tvCartPay,
      AppCompatTextView tvCartPromotion,
      AppCompatTextView tvCartQuantity,
      AppCompatTextView tvCartTempSpu,
      View vCartMember) {
    // The superclass receives only the component, root and local field count; the view fields are
    // set afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupCartPromotion = groupCartPromotion;
    this.ivCartMember = ivCartMember;
    this.rvCart = rvCart;
    this.tvCartActualAmount = tvCartActualAmount;
    this.tvCartAmount = tvCartAmount;
    this.tvCartClear = tvCartClear;
    this.tvCartCoupon = tvCartCoupon;
    this.tvCartMemberNo = tvCartMemberNo;
    this.tvCartMemberTips = tvCartMemberTips;
    this.tvCartOffPrice = tvCartOffPrice;
    this.tvCartPay = tvCartPay;
    this.tvCartPromotion = tvCartPromotion;
    this.tvCartQuantity = tvCartQuantity;
    this.tvCartTempSpu = tvCartTempSpu;
    this.vCartMember = vCartMember;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated cart views are added to root.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated tree detached for the caller to
    // place.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }

  public static FragmentCartBinding bind(@NonNull View view) {
    // Supplies the default component for a tree that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_cart, whose layout id bind uses to find the
    // binding.
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }
}
