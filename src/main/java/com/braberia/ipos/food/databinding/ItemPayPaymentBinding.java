/*
 * Gives typed access to the item_pay_payment layout by holding its one text view and offering
 * static factories that either inflate the layout or attach to a view already inflated from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_pay_payment,
 * and both bind overloads end in ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemPayPaymentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvItemPayPayment;

  protected ItemPayPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvItemPayPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemPayPayment = tvItemPayPayment;
  }

  /**
   * When attachToRoot is true the inflated view is added to root. When it is false, root only
   * supplies layout parameters for the new view.
   */
  @NonNull
  public static ItemPayPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPayPaymentBinding>inflateInternal(inflater, R.layout.item_pay_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the layout parameters of the layout's
   * top element are not resolved against any parent.
   */
  @NonNull
  public static ItemPayPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPayPaymentBinding>inflateInternal(inflater, R.layout.item_pay_payment, null, false, component);
  }

  /**
   * Expects a view that was inflated from item_pay_payment.
   */
  public static ItemPayPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayPaymentBinding)bind(component, view, R.layout.item_pay_payment);
  }
}
