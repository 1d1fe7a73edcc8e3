/*
 * Holds typed references to the views of the network-printer add layout and offers static entry
 * points that inflate that layout or attach to a view already inflated from it. Each inflate or
 * bind overload without a component argument fetches the library's default component and forwards
 * to its deprecated twin. That twin passes R.layout.fragment_net_printer_add to the
 * ViewDataBinding helpers. The concrete subclass fills the final view fields through the protected
 * constructor and implements setVm, while getVm here only reads the shared mVm field.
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
import com.braberia.ipos.food.ui.printer.viewmodel.NetPrinterAddViewModel;

/**
 * Abstract because setVm is left to the subclass, which also supplies every view reference through
 * the constructor below.
 */
public abstract class FragmentNetPrinterAddBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etNetPrinterAddIp;

  @NonNull
  public final AppCompatImageView ivNetPrinterAdd1;

  @NonNull
  public final AppCompatImageView ivNetPrinterAddClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvNetPrinterAdd1;

  @NonNull
  public final AppCompatTextView tvNetPrinterAdd1Tips;

  @NonNull
  public final AppCompatTextView tvNetPrinterAddDevice1;

  @NonNull
  public final AppCompatTextView tvNetPrinterAddIp;

  @NonNull
  public final AppCompatTextView tvNetPrinterAddNext;

  @NonNull
  public final AppCompatTextView tvNetPrinterAddSize;

  @NonNull
  public final AppCompatTextView tvNetPrinterAddTitle;

  @NonNull
  public final View vNetPrinterAdd1;

  @NonNull
  public final View vNetPrinterAddDevice;

  @NonNull
  public final View vNetPrinterAddSize;

  @NonNull
  public final View vNetPrinterAddTitle;

  @Bindable
  protected NetPrinterAddViewModel mVm;

  /**
   * Each view argument is assigned once to a final field, so the references stay fixed for the
   * life of the binding. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentNetPrinterAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etNetPrinterAddIp, AppCompatImageView ivNetPrinterAdd1,
      AppCompatImageView ivNetPrinterAddClose, RecyclerView recyclerView,
      AppCompatTextView tvNetPrinterAdd1, AppCompatTextView tvNetPrinterAdd1Tips,
      AppCompatTextView tvNetPrinterAddDevice1, AppCompatTextView tvNetPrinterAddIp,
      AppCompatTextView tvNetPrinterAddNext, AppCompatTextView tvNetPrinterAddSize,
      AppCompatTextView tvNetPrinterAddTitle, View vNetPrinterAdd1, View vNetPrinterAddDevice,
      View vNetPrinterAddSize, View vNetPrinterAddTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNetPrinterAddIp = etNetPrinterAddIp;
    this.ivNetPrinterAdd1 = ivNetPrinterAdd1;
    this.ivNetPrinterAddClose = ivNetPrinterAddClose;
    this.recyclerView = recyclerView;
    this.tvNetPrinterAdd1 = tvNetPrinterAdd1;
    this.tvNetPrinterAdd1Tips = tvNetPrinterAdd1Tips;
    this.tvNetPrinterAddDevice1 = tvNetPrinterAddDevice1;
    this.tvNetPrinterAddIp = tvNetPrinterAddIp;
    this.tvNetPrinterAddNext = tvNetPrinterAddNext;
    this.tvNetPrinterAddSize = tvNetPrinterAddSize;
    this.tvNetPrinterAddTitle = tvNetPrinterAddTitle;
    this.vNetPrinterAdd1 = vNetPrinterAdd1;
    this.vNetPrinterAddDevice = vNetPrinterAddDevice;
    this.vNetPrinterAddSize = vNetPrinterAddSize;
    this.vNetPrinterAddTitle = vNetPrinterAddTitle;
  }

  /**
   * Implemented by the subclass; null is accepted, and getVm then returns null.
   */
  public abstract void setVm(@Nullable NetPrinterAddViewModel vm);

  /**
   * Returns whatever the last setVm stored, or null if nothing was set.
   */
  @Nullable
  public NetPrinterAddViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentNetPrinterAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetPrinterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater has no container to resolve the root element's layout
    // attributes against.
    return ViewDataBinding.<FragmentNetPrinterAddBinding>inflateInternal(inflater, R.layout.fragment_net_printer_add, null, false, component);
  }

  /**
   * With a parent, the root's layout attributes are resolved against it, and attachToParent true
   * also adds the root to that parent.
   */
  @NonNull
  public static FragmentNetPrinterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetPrinterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNetPrinterAddBinding>inflateInternal(inflater, R.layout.fragment_net_printer_add, parent, attachToParent, component);
  }

  /**
   * The view is expected to be the root of fragment_net_printer_add, since that layout id is what
   * the lookup uses.
   */
  public static FragmentNetPrinterAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetPrinterAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base helper is typed to return a general ViewDataBinding.
    return (FragmentNetPrinterAddBinding)bind(component, view, R.layout.fragment_net_printer_add);
  }
}
