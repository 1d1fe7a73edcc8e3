/*
 * Holds typed references to the three views of the item_printer_add1 layout, one image view and
 * two text views, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to its deprecated twin, which passes R.layout.item_printer_add1
 * to ViewDataBinding. The class is abstract, so every instance comes from a subclass that supplies
 * the found views to the protected constructor.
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

public abstract class ItemPrinterAdd1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivItemPrinterAdd1;

  @NonNull
  public final AppCompatTextView tvItemPrinterAdd1;

  @NonNull
  public final AppCompatTextView tvItemPrinterAdd1Tips;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views are stored in final fields, so
   * they stay fixed for the life of the binding.
   */
  protected ItemPrinterAdd1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivItemPrinterAdd1, AppCompatTextView tvItemPrinterAdd1,
      AppCompatTextView tvItemPrinterAdd1Tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemPrinterAdd1 = ivItemPrinterAdd1;
    this.tvItemPrinterAdd1 = tvItemPrinterAdd1;
    this.tvItemPrinterAdd1Tips = tvItemPrinterAdd1Tips;
  }

  @NonNull
  public static ItemPrinterAdd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrinterAdd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrinterAdd1Binding>inflateInternal(inflater, R.layout.item_printer_add1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrinterAdd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrinterAdd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root belongs to no view group
    // until the caller adds it.
    return ViewDataBinding.<ItemPrinterAdd1Binding>inflateInternal(inflater, R.layout.item_printer_add1, null, false, component);
  }

  @NonNull
  public static ItemPrinterAdd1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrinterAdd1Binding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root inflated from R.layout.item_printer_add1, because the
    // binding found or created for it is cast to this type.
    return (ItemPrinterAdd1Binding)bind(component, view, R.layout.item_printer_add1);
  }
}
