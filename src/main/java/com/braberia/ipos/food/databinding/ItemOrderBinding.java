/*
 * Gives typed access to the item_order layout: its root ConstraintLayout is exposed as
 * clItemOrder, alongside one image view and five text views. Static factories either inflate the
 * layout or wrap a view already inflated from it. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking ones, which hand
 * R.layout.item_order to ViewDataBinding. Because the root container is itself a public field,
 * callers can reach it without going through getRoot().
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class ItemOrderBinding extends ViewDataBinding {
  /**
   * This is the same object as the binding's root view. The subclass fills it from index 0 of the
   * mapped views, not from a separate id lookup.
   */
  @NonNull
  public final ConstraintLayout clItemOrder;

  @NonNull
  public final AppCompatImageView ivItemOrder;

  @NonNull
  public final AppCompatTextView tvItemOrderDate;

  /**
   * All five text fields share one type, so they are told apart only by their position in the
   * constructor call.
   */
  @NonNull
  public final AppCompatTextView tvItemOrderDaySeq;

  @NonNull
  public final AppCompatTextView tvItemOrderId;

  @NonNull
  public final AppCompatTextView tvItemOrderPrice;

  @NonNull
  public final AppCompatTextView tvItemOrderStatus;

  /**
   * Views are assigned positionally. Swapping two AppCompatTextView arguments here or in the
   * subclass would silently swap the fields, since the compiler cannot tell them apart.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemOrder,
      AppCompatImageView ivItemOrder,
      AppCompatTextView tvItemOrderDate,
      AppCompatTextView tvItemOrderDaySeq,
      AppCompatTextView tvItemOrderId,
      AppCompatTextView tvItemOrderPrice,
      AppCompatTextView tvItemOrderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemOrder = clItemOrder;
    this.ivItemOrder = ivItemOrder;
    this.tvItemOrderDate = tvItemOrderDate;
    this.tvItemOrderDaySeq = tvItemOrderDaySeq;
    this.tvItemOrderId = tvItemOrderId;
    this.tvItemOrderPrice = tvItemOrderPrice;
    this.tvItemOrderStatus = tvItemOrderStatus;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and root non-null, the layout is added to root. Otherwise root, if
    // present, only supplies layout parameters.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the views are detached and get no parent layout parameters.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_order inflation, and the result is cast to
    // this type.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
