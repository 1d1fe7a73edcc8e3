/*
 * Binds the fragment_printer_receipt layout, which exposes no view fields, only a bindable
 * PrinterReceiptViewModel. The factories go through ViewDataBinding to a concrete subclass, and
 * that subclass implements setVm to store and apply the value.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.printer.viewmodel.PrinterReceiptViewModel;

public abstract class FragmentPrinterReceiptBinding extends ViewDataBinding {
  /**
   * The layout variable vm stays null until a value is stored, because the constructor does not
   * assign it.
   */
  @Bindable
  protected PrinterReceiptViewModel mVm;

  /**
   * Passes only the component, root and local field count; the layout has no id-bound views to
   * store.
   */
  protected FragmentPrinterReceiptBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete subclass decides how storing vm updates the views.
   */
  public abstract void setVm(@Nullable PrinterReceiptViewModel vm);

  @Nullable
  public PrinterReceiptViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPrinterReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrinterReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_printer_receipt; attachToRoot picks whether the result is added
    // to root.
    return ViewDataBinding.<FragmentPrinterReceiptBinding>inflateInternal(inflater, R.layout.fragment_printer_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrinterReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrinterReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrinterReceiptBinding>inflateInternal(inflater, R.layout.fragment_printer_receipt, null, false, component);
  }

  public static FragmentPrinterReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrinterReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from fragment_printer_receipt.
    return (FragmentPrinterReceiptBinding)bind(component, view, R.layout.fragment_printer_receipt);
  }
}
