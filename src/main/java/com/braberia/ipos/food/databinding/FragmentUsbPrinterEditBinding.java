/*
 * Holds typed references to the id-bearing views of the fragment_usb_printer_edit layout, plus a
 * nullable UsbPrinterEditViewModel variable. Instances are created only through the static inflate
 * and bind factories. These pass the layout resource id and a binding component to
 * ViewDataBinding, and a concrete subclass supplies the views in constructor order and implements
 * setVm. Callers read the public fields directly, and getVm returns whatever setVm last stored.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.printer.viewmodel.UsbPrinterEditViewModel;

public abstract class FragmentUsbPrinterEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etUsbPrinterEditName;

  @NonNull
  public final AppCompatImageView ivUsbPrinterEdit1;

  @NonNull
  public final AppCompatImageView ivUsbPrinterEditClose;

  @NonNull
  public final RecyclerView rvUsbPrinterEditPurpose;

  @NonNull
  public final RecyclerView rvUsbPrinterEditReceipt;

  @NonNull
  public final RecyclerView rvUsbPrinterEditSize;

  @NonNull
  public final AppCompatTextView tvUsbPrinterEdit1;

  @NonNull
  public final AppCompatTextView tvUsbPrinterEdit1Tips;

  @NonNull
  public final AppCompatTextView tvUsbPrinterEditDelete;

  @NonNull
  public final AppCompatTextView tvUsbPrinterEditDevice;

  @NonNull
  public final AppCompatTextView tvUsbPrinterEditDevice1;

  @NonNull
  public final AppCompatTextView tvUsbPrinterEditDone;

  @NonNull
  public final AppCompatTextView tvUsbPrinterEditName1;

  @NonNull
  public final AppCompatTextView tvUsbPrinterEditReceipt;

  @NonNull
  public final AppCompatTextView tvUsbPrinterEditSize;

  @NonNull
  public final AppCompatTextView tvUsbPrinterEditTitle;

  @NonNull
  public final AppCompatTextView tvUsbPrinterEditUse1;

  @NonNull
  public final View vUsbPrinterEdit1;

  @NonNull
  public final View vUsbPrinterEditDevice;

  @NonNull
  public final View vUsbPrinterEditSize;

  @NonNull
  public final View vUsbPrinterEditTitle;

  /**
   * Starts null. setVm writes it and getVm reads it.
   */
  @Bindable
  protected UsbPrinterEditViewModel mVm;

  /**
   * Arguments are positional and many share a type, so passing them out of this order still
   * compiles but binds the wrong view to a field.
   */
  protected FragmentUsbPrinterEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etUsbPrinterEditName, AppCompatImageView ivUsbPrinterEdit1,
      AppCompatImageView ivUsbPrinterEditClose, RecyclerView rvUsbPrinterEditPurpose,
      RecyclerView rvUsbPrinterEditReceipt, RecyclerView rvUsbPrinterEditSize,
      AppCompatTextView tvUsbPrinterEdit1, AppCompatTextView tvUsbPrinterEdit1Tips,
      AppCompatTextView tvUsbPrinterEditDelete, AppCompatTextView tvUsbPrinterEditDevice,
      AppCompatTextView tvUsbPrinterEditDevice1, AppCompatTextView tvUsbPrinterEditDone,
      AppCompatTextView tvUsbPrinterEditName1, AppCompatTextView tvUsbPrinterEditReceipt,
      AppCompatTextView tvUsbPrinterEditSize, AppCompatTextView tvUsbPrinterEditTitle,
      AppCompatTextView tvUsbPrinterEditUse1, View vUsbPrinterEdit1, View vUsbPrinterEditDevice,
      View vUsbPrinterEditSize, View vUsbPrinterEditTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUsbPrinterEditName = etUsbPrinterEditName;
    this.ivUsbPrinterEdit1 = ivUsbPrinterEdit1;
    this.ivUsbPrinterEditClose = ivUsbPrinterEditClose;
    this.rvUsbPrinterEditPurpose = rvUsbPrinterEditPurpose;
    this.rvUsbPrinterEditReceipt = rvUsbPrinterEditReceipt;
    this.rvUsbPrinterEditSize = rvUsbPrinterEditSize;
    this.tvUsbPrinterEdit1 = tvUsbPrinterEdit1;
    this.tvUsbPrinterEdit1Tips = tvUsbPrinterEdit1Tips;
    this.tvUsbPrinterEditDelete = tvUsbPrinterEditDelete;
    this.tvUsbPrinterEditDevice = tvUsbPrinterEditDevice;
    this.tvUsbPrinterEditDevice1 = tvUsbPrinterEditDevice1;
    this.tvUsbPrinterEditDone = tvUsbPrinterEditDone;
    this.tvUsbPrinterEditName1 = tvUsbPrinterEditName1;
    this.tvUsbPrinterEditReceipt = tvUsbPrinterEditReceipt;
    this.tvUsbPrinterEditSize = tvUsbPrinterEditSize;
    this.tvUsbPrinterEditTitle = tvUsbPrinterEditTitle;
    this.tvUsbPrinterEditUse1 = tvUsbPrinterEditUse1;
    this.vUsbPrinterEdit1 = vUsbPrinterEdit1;
    this.vUsbPrinterEditDevice = vUsbPrinterEditDevice;
    this.vUsbPrinterEditSize = vUsbPrinterEditSize;
    this.vUsbPrinterEditTitle = vUsbPrinterEditTitle;
  }

  /**
   * The subclass decides whether storing the model also marks bindings dirty or schedules a
   * rebind.
   */
  public abstract void setVm(@Nullable UsbPrinterEditViewModel vm);

  /**
   * Returns null until setVm has been given a non-null model.
   */
  @Nullable
  public UsbPrinterEditViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil. When attachToRoot is false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentUsbPrinterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path with a root ends here. ViewDataBinding.inflateInternal inflates the layout
   * by resource id and returns its binding.
   */
  @NonNull
  @Deprecated
  public static FragmentUsbPrinterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUsbPrinterEditBinding>inflateInternal(inflater, R.layout.fragment_usb_printer_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the two-argument form passes a null root and attachToRoot false, so
   * the returned root is not attached anywhere.
   */
  @NonNull
  public static FragmentUsbPrinterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsbPrinterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUsbPrinterEditBinding>inflateInternal(inflater, R.layout.fragment_usb_printer_edit, null, false, component);
  }

  /**
   * Wraps an already inflated root of this layout instead of inflating a new one.
   */
  public static FragmentUsbPrinterEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsbPrinterEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view really is the root of fragment_usb_printer_edit.
    return (FragmentUsbPrinterEditBinding)bind(component, view, R.layout.fragment_usb_printer_edit);
  }
}
