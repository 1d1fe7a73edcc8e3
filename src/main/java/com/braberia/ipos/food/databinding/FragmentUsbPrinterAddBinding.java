/*
 * Holds typed references to five views of the USB printer add layout: a close icon, a RecyclerView
 * and three text views. It also provides the static ways to create the binding. Overloads without
 * a component use DataBindingUtil's default one and forward to the deprecated overloads, which
 * call inflateInternal with R.layout.fragment_usb_printer_add, while bind wraps a view that is
 * already inflated. The constructor forwards the component, root and field count to
 * ViewDataBinding, then stores each view in a final field.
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

public abstract class FragmentUsbPrinterAddBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivUsbPrinterAddClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvUsbPrinterAddDevice;

  @NonNull
  public final AppCompatTextView tvUsbPrinterAddDevice1;

  @NonNull
  public final AppCompatTextView tvUsbPrinterAddNext;

  /**
   * Subclasses pass the views in the order of their binding array, with tvUsbPrinterAddDevice and
   * tvUsbPrinterAddDevice1 as separate views.
   */
  protected FragmentUsbPrinterAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivUsbPrinterAddClose,
      RecyclerView recyclerView,
      AppCompatTextView tvUsbPrinterAddDevice,
      AppCompatTextView tvUsbPrinterAddDevice1,
      AppCompatTextView tvUsbPrinterAddNext) {
    // The superclass is set up first, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUsbPrinterAddClose = ivUsbPrinterAddClose;
    this.recyclerView = recyclerView;
    this.tvUsbPrinterAddDevice = tvUsbPrinterAddDevice;
    this.tvUsbPrinterAddDevice1 = tvUsbPrinterAddDevice1;
    this.tvUsbPrinterAddNext = tvUsbPrinterAddNext;
  }

  @NonNull
  public static FragmentUsbPrinterAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null, and the four-argument overload does the actual inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsbPrinterAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentUsbPrinterAddBinding>inflateInternal(inflater, R.layout.fragment_usb_printer_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsbPrinterAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsbPrinterAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller attaches getRoot() itself.
    return ViewDataBinding.<FragmentUsbPrinterAddBinding>inflateInternal(inflater, R.layout.fragment_usb_printer_add, null, false, component);
  }

  public static FragmentUsbPrinterAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsbPrinterAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_usb_printer_add.
    return (FragmentUsbPrinterAddBinding)bind(component, view, R.layout.fragment_usb_printer_add);
  }
}
