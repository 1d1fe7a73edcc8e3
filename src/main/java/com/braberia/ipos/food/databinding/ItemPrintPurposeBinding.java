/*
 * Gives typed access to the item_print_purpose layout. The layout's root ConstraintLayout is
 * exposed as clItemPrintPurpose and its text view as tvItemPrintPurpose. Static inflate overloads
 * build the views from R.layout.item_print_purpose via ViewDataBinding.inflateInternal, and bind
 * overloads attach to an already inflated view. Overloads without a component argument pass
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

public abstract class ItemPrintPurposeBinding extends ViewDataBinding {
  /**
   * This is the root of the layout itself, because the subclass passes bindings[0], the root slot,
   * for it.
   */
  @NonNull
  public final ConstraintLayout clItemPrintPurpose;

  @NonNull
  public final AppCompatTextView tvItemPrintPurpose;

  /**
   * The arguments come from the subclass's bindings array, with the root in slot 0 and the text
   * view in slot 1.
   */
  protected ItemPrintPurposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemPrintPurpose,
      AppCompatTextView tvItemPrintPurpose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemPrintPurpose = clItemPrintPurpose;
    this.tvItemPrintPurpose = tvItemPrintPurpose;
  }

  /**
   * With attachToRoot true the result is added to root; with false root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemPrintPurposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintPurposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrintPurposeBinding>inflateInternal(inflater, R.layout.item_print_purpose, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view
   * itself.
   */
  @NonNull
  public static ItemPrintPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintPurposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPrintPurposeBinding>inflateInternal(inflater, R.layout.item_print_purpose, null, false, component);
  }

  /**
   * Expects a view inflated from item_print_purpose.
   */
  public static ItemPrintPurposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrintPurposeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPrintPurposeBinding)bind(component, view, R.layout.item_print_purpose);
  }
}
