/*
 * Gives typed access to the two id'd children of activity_fixed_cashier: an image view and a text
 * view, each held in a final field set once by the constructor. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in
 * ViewDataBinding.bind. DataBindingUtil's default component is used unless the caller passes one.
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

public abstract class ActivityFixedCashierBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped view array, which is the view with id ivFixedCashierBack in
   * the layout.
   */
  @NonNull
  public final AppCompatImageView ivFixedCashierBack;

  /**
   * Filled from slot 2, the view with id tvFixedCashierPrice; the binding writes no text to it, so
   * callers set the displayed value.
   */
  @NonNull
  public final AppCompatTextView tvFixedCashierPrice;

  /**
   * Views must arrive in this order and are stored as given, so the NonNull promise rests on the
   * subclass having found both views.
   */
  protected ActivityFixedCashierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFixedCashierBack,
      AppCompatTextView tvFixedCashierPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFixedCashierBack = ivFixedCashierBack;
    this.tvFixedCashierPrice = tvFixedCashierPrice;
  }

  @NonNull
  public static ActivityFixedCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFixedCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_fixed_cashier under the given parent; the type argument fixes the returned
    // binding type.
    return ViewDataBinding.<ActivityFixedCashierBinding>inflateInternal(inflater, R.layout.activity_fixed_cashier, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFixedCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFixedCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree detached, and the root's XML layout
    // parameters are not applied.
    return ViewDataBinding.<ActivityFixedCashierBinding>inflateInternal(inflater, R.layout.activity_fixed_cashier, null, false, component);
  }

  public static ActivityFixedCashierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFixedCashierBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library builds for this view and layout id; the view is expected
    // to be that layout's root.
    return (ActivityFixedCashierBinding)bind(component, view, R.layout.activity_fixed_cashier);
  }
}
