/*
 * Gives typed access to the item_order_detail layout, which exposes eight text views, and offers
 * static factories to inflate that layout or to wrap a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the component-taking
 * ones. Those hand R.layout.item_order_detail to ViewDataBinding, which builds the concrete
 * binding. The root container is not exposed as a field; it stays reachable through getRoot().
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

public abstract class ItemOrderDetailBinding extends ViewDataBinding {
  /**
   * The fields are declared in alphabetical order of their ids, and both the constructor
   * parameters and the subclass's argument list follow that same order.
   */
  @NonNull
  public final AppCompatTextView tvItemOrderDetailAmt;

  @NonNull
  public final AppCompatTextView tvItemOrderDetailAttribute;

  @NonNull
  public final AppCompatTextView tvItemOrderDetailCount;

  @NonNull
  public final AppCompatTextView tvItemOrderDetailIngredient;

  @NonNull
  public final AppCompatTextView tvItemOrderDetailName;

  @NonNull
  public final AppCompatTextView tvItemOrderDetailNote;

  @NonNull
  public final AppCompatTextView tvItemOrderDetailPrice;

  @NonNull
  public final AppCompatTextView tvItemOrderDetailSubName;

  /**
   * All eight parameters share one type and are matched only by position. Swapping two of them
   * here or in the subclass would silently swap the fields, because the compiler cannot detect it.
   */
  protected ItemOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvItemOrderDetailAmt,
      AppCompatTextView tvItemOrderDetailAttribute,
      AppCompatTextView tvItemOrderDetailCount,
      AppCompatTextView tvItemOrderDetailIngredient,
      AppCompatTextView tvItemOrderDetailName,
      AppCompatTextView tvItemOrderDetailNote,
      AppCompatTextView tvItemOrderDetailPrice,
      AppCompatTextView tvItemOrderDetailSubName) {
    // The count is forwarded unchanged to ViewDataBinding, which uses it to size its tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemOrderDetailAmt = tvItemOrderDetailAmt;
    this.tvItemOrderDetailAttribute = tvItemOrderDetailAttribute;
    this.tvItemOrderDetailCount = tvItemOrderDetailCount;
    this.tvItemOrderDetailIngredient = tvItemOrderDetailIngredient;
    this.tvItemOrderDetailName = tvItemOrderDetailName;
    this.tvItemOrderDetailNote = tvItemOrderDetailNote;
    this.tvItemOrderDetailPrice = tvItemOrderDetailPrice;
    this.tvItemOrderDetailSubName = tvItemOrderDetailSubName;
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the views are added to root. Otherwise root, if
    // given, only provides layout parameters.
    return ViewDataBinding.<ItemOrderDetailBinding>inflateInternal(inflater, R.layout.item_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false attach, the inflated layout stays detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ItemOrderDetailBinding>inflateInternal(inflater, R.layout.item_order_detail, null, false, component);
  }

  public static ItemOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_order_detail inflation, and the result is
    // cast to this type.
    return (ItemOrderDetailBinding)bind(component, view, R.layout.item_order_detail);
  }
}
