/*
 * Exposes the views of layout fragment_inner_printer_add as typed final fields, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * ends in a ViewDataBinding helper keyed by the layout id, and the concrete subclass's constructor
 * supplies the five views. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, so every path reaches either
 * inflateInternal or bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;

/**
 * Abstract so that instances come only from the factories below; callers read the public fields
 * instead of looking views up by id.
 */
public abstract class FragmentInnerPrinterAddBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view mapped to this id; if the layout changes this
   * view's class, the subclass cast fails while binding.
   */
  @NonNull
  public final AppCompatImageView ivInnerPrinterAddClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvInnerPrinterAddDevice;

  @NonNull
  public final AppCompatTextView tvInnerPrinterAddDevice1;

  @NonNull
  public final AppCompatTextView tvInnerPrinterAddNext;

  /**
   * Hands the component, root and count of observed fields to ViewDataBinding, then stores each
   * view in the order the subclass passes them.
   */
  protected FragmentInnerPrinterAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivInnerPrinterAddClose,
      RecyclerView recyclerView,
      AppCompatTextView tvInnerPrinterAddDevice,
      AppCompatTextView tvInnerPrinterAddDevice1,
      AppCompatTextView tvInnerPrinterAddNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInnerPrinterAddClose = ivInnerPrinterAddClose;
    this.recyclerView = recyclerView;
    this.tvInnerPrinterAddDevice = tvInnerPrinterAddDevice;
    this.tvInnerPrinterAddDevice1 = tvInnerPrinterAddDevice1;
    this.tvInnerPrinterAddNext = tvInnerPrinterAddNext;
  }

  /**
   * When root is non-null and attachToRoot is true, the layout is added to root, and the binding
   * still refers to the newly added layout rather than to root.
   */
  @NonNull
  public static FragmentInnerPrinterAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInnerPrinterAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInnerPrinterAddBinding>inflateInternal(inflater, R.layout.fragment_inner_printer_add, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root take effect only once
   * the caller adds getRoot() to a container.
   */
  @NonNull
  public static FragmentInnerPrinterAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInnerPrinterAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInnerPrinterAddBinding>inflateInternal(inflater, R.layout.fragment_inner_printer_add, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from fragment_inner_printer_add, because the
   * lookup is keyed by that layout id.
   */
  public static FragmentInnerPrinterAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInnerPrinterAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInnerPrinterAddBinding)bind(component, view, R.layout.fragment_inner_printer_add);
  }
}
