/*
 * Binds the fragment_printer_manager layout: a RecyclerView and three text views, plus a bindable
 * PrinterManagerViewModel. The static factories resolve through ViewDataBinding to a concrete
 * subclass that fills the view fields and implements setVm. Callers inflate or bind first, then
 * supply the view model through setVm, after which getVm returns whatever the subclass stored in
 * mVm.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.printer.viewmodel.PrinterManagerViewModel;

/**
 * The view fields are final and set only by the constructor, while mVm is the single mutable value
 * and belongs to setVm.
 */
public abstract class FragmentPrinterManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPrinterManager;

  @NonNull
  public final AppCompatTextView tvPrinterManager1;

  @NonNull
  public final AppCompatTextView tvPrinterManagerAdd;

  @NonNull
  public final AppCompatTextView tvPrinterManagerRefresh;

  @Bindable
  protected PrinterManagerViewModel mVm;

  /**
   * Only four views need Java references; views without an id in the layout get no field.
   */
  protected FragmentPrinterManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPrinterManager, AppCompatTextView tvPrinterManager1,
      AppCompatTextView tvPrinterManagerAdd, AppCompatTextView tvPrinterManagerRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPrinterManager = rvPrinterManager;
    this.tvPrinterManager1 = tvPrinterManager1;
    this.tvPrinterManagerAdd = tvPrinterManagerAdd;
    this.tvPrinterManagerRefresh = tvPrinterManagerRefresh;
  }

  /**
   * Abstract because the concrete binding must both store the value and schedule any expressions
   * that read vm.
   */
  public abstract void setVm(@Nullable PrinterManagerViewModel vm);

  @Nullable
  public PrinterManagerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPrinterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrinterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_printer_manager with the given parent and attach flag; the view
    // model still has to be set afterwards.
    return ViewDataBinding.<FragmentPrinterManagerBinding>inflateInternal(inflater, R.layout.fragment_printer_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrinterManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrinterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view.
    return ViewDataBinding.<FragmentPrinterManagerBinding>inflateInternal(inflater, R.layout.fragment_printer_manager, null, false, component);
  }

  public static FragmentPrinterManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrinterManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_printer_manager.
    return (FragmentPrinterManagerBinding)bind(component, view, R.layout.fragment_printer_manager);
  }
}
