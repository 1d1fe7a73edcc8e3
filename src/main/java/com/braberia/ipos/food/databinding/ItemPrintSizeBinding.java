/*
 * Gives typed access to the item_print_size layout through its root ConstraintLayout,
 * clItemPrintSize, and its text view, tvItemPrintSize. Static inflate overloads create the views
 * from R.layout.item_print_size via ViewDataBinding.inflateInternal, and bind overloads attach to
 * an already inflated view. Overloads that lack a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class ItemPrintSizeBinding extends ViewDataBinding {
  /**
   * Refers to the layout's root, because the subclass fills it from bindings[0].
   */
  @NonNull
  public final ConstraintLayout clItemPrintSize;

  @NonNull
  public final AppCompatTextView tvItemPrintSize;

  /**
   * The subclass supplies these views from its bindings array, with the root in slot 0 and the
   * text view in slot 1.
   */
  protected ItemPrintSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemPrintSize,
      AppCompatTextView tvItemPrintSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemPrintSize = clItemPrintSize;
    this.tvItemPrintSize = tvItemPrintSize;
  }

  /**
   * With attachToRoot true the view is added to root; with false root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemPrintSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrintSizeBinding>inflateInternal(inflater, R.layout.item_print_size, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached; the caller places the returned root view.
   */
  @NonNull
  public static ItemPrintSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPrintSizeBinding>inflateInternal(inflater, R.layout.item_print_size, null, false, component);
  }

  /**
   * Expects a view inflated from item_print_size.
   */
  public static ItemPrintSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrintSizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPrintSizeBinding)bind(component, view, R.layout.item_print_size);
  }
}
