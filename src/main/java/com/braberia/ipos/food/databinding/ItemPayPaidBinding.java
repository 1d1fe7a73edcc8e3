/*
 * Gives typed access to the item_pay_paid layout, which exposes two text views, and offers static
 * factories that inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * component-taking version. That version hands R.layout.item_pay_paid to ViewDataBinding to create
 * the concrete binding. Both view fields are final and set once, in the constructor.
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

public abstract class ItemPayPaidBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvItemPayPaid;

  @NonNull
  public final AppCompatTextView tvItemPayPaid1;

  /**
   * Both views share one type and are matched by position, in the same order as the subclass
   * passes them. _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ItemPayPaidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvItemPayPaid,
      AppCompatTextView tvItemPayPaid1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemPayPaid = tvItemPayPaid;
    this.tvItemPayPaid1 = tvItemPayPaid1;
  }

  @NonNull
  public static ItemPayPaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayPaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated views join root. With false, root
    // only contributes layout parameters.
    return ViewDataBinding.<ItemPayPaidBinding>inflateInternal(inflater, R.layout.item_pay_paid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayPaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayPaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated views stay detached and get no parent layout parameters.
    return ViewDataBinding.<ItemPayPaidBinding>inflateInternal(inflater, R.layout.item_pay_paid, null, false, component);
  }

  public static ItemPayPaidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayPaidBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_pay_paid inflation, and the result is cast to
    // this type.
    return (ItemPayPaidBinding)bind(component, view, R.layout.item_pay_paid);
  }
}
