/*
 * Gives typed access to the item_print_receipt layout. It exposes the root ConstraintLayout, two
 * image views named for add and reduce, and two text views, tvItemPrintReceipt and
 * tvItemPrintReceiptNum. Static inflate overloads build the views from R.layout.item_print_receipt
 * through ViewDataBinding.inflateInternal, and bind overloads wrap a view already inflated from
 * that layout. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemPrintReceiptBinding extends ViewDataBinding {
  /**
   * The layout's root, since the subclass passes bindings[0] for it.
   */
  @NonNull
  public final ConstraintLayout clItemPrintReceipt;

  @NonNull
  public final AppCompatImageView ivItemPrintReceiptAdd;

  @NonNull
  public final AppCompatImageView ivItemPrintReceiptReduce;

  @NonNull
  public final AppCompatTextView tvItemPrintReceipt;

  @NonNull
  public final AppCompatTextView tvItemPrintReceiptNum;

  /**
   * Parameter order matches the subclass's bindings array: slot 0 is the root, 1 and 2 are the
   * image views, and 3 and 4 are the text views.
   */
  protected ItemPrintReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemPrintReceipt,
      AppCompatImageView ivItemPrintReceiptAdd,
      AppCompatImageView ivItemPrintReceiptReduce,
      AppCompatTextView tvItemPrintReceipt,
      AppCompatTextView tvItemPrintReceiptNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemPrintReceipt = clItemPrintReceipt;
    this.ivItemPrintReceiptAdd = ivItemPrintReceiptAdd;
    this.ivItemPrintReceiptReduce = ivItemPrintReceiptReduce;
    this.tvItemPrintReceipt = tvItemPrintReceipt;
    this.tvItemPrintReceiptNum = tvItemPrintReceiptNum;
  }

  /**
   * When attachToRoot is true the new view joins root. When it is false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static ItemPrintReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrintReceiptBinding>inflateInternal(inflater, R.layout.item_print_receipt, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the caller must add the returned root view to
   * a container.
   */
  @NonNull
  public static ItemPrintReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPrintReceiptBinding>inflateInternal(inflater, R.layout.item_print_receipt, null, false, component);
  }

  /**
   * The view must come from item_print_receipt for this binding type to apply.
   */
  public static ItemPrintReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrintReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPrintReceiptBinding)bind(component, view, R.layout.item_print_receipt);
  }
}
