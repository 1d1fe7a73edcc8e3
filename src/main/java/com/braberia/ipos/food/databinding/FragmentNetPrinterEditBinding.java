/*
 * Holds typed references to the views of the network-printer edit layout, which has two edit texts
 * and three RecyclerViews, and exposes inflate and bind entry points for it. Every non-deprecated
 * overload looks up DataBindingUtil's default component and delegates to a deprecated overload
 * taking an explicit component. Those overloads pass R.layout.fragment_net_printer_edit to
 * ViewDataBinding.inflateInternal or bind. The subclass supplies all 22 view references through
 * the protected constructor and implements setVm, while the getter reads the protected mVm field
 * directly.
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
import com.braberia.ipos.food.ui.printer.viewmodel.NetPrinterEditViewModel;

/**
 * Declared abstract so the concrete subclass decides how setVm stores the view model and where
 * each view reference comes from.
 */
public abstract class FragmentNetPrinterEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etNetPrinterEditIp;

  @NonNull
  public final AppCompatEditText etNetPrinterEditName;

  @NonNull
  public final AppCompatImageView ivNetPrinterEdit1;

  @NonNull
  public final AppCompatImageView ivNetPrinterEditClose;

  @NonNull
  public final RecyclerView rvNetPrinterEditPurpose;

  @NonNull
  public final RecyclerView rvNetPrinterEditReceipt;

  @NonNull
  public final RecyclerView rvNetPrinterEditSize;

  @NonNull
  public final AppCompatTextView tvNetPrinterEdit1;

  @NonNull
  public final AppCompatTextView tvNetPrinterEdit1Tips;

  @NonNull
  public final AppCompatTextView tvNetPrinterEditDelete;

  @NonNull
  public final AppCompatTextView tvNetPrinterEditDevice1;

  @NonNull
  public final AppCompatTextView tvNetPrinterEditDone;

  @NonNull
  public final AppCompatTextView tvNetPrinterEditIp;

  @NonNull
  public final AppCompatTextView tvNetPrinterEditName1;

  @NonNull
  public final AppCompatTextView tvNetPrinterEditReceipt;

  @NonNull
  public final AppCompatTextView tvNetPrinterEditSize;

  @NonNull
  public final AppCompatTextView tvNetPrinterEditTitle;

  @NonNull
  public final AppCompatTextView tvNetPrinterEditUse1;

  @NonNull
  public final View vNetPrinterEdit1;

  @NonNull
  public final View vNetPrinterEditDevice;

  @NonNull
  public final View vNetPrinterEditSize;

  @NonNull
  public final View vNetPrinterEditTitle;

  /**
   * Layout variable vm for this screen. The subclass assigns it in setVm, and getVm returns it
   * without any copy or check.
   */
  @Bindable
  protected NetPrinterEditViewModel mVm;

  /**
   * The parameters follow field order, not the order of views in the layout, so the subclass must
   * pass each view into its matching parameter. Every field is final and assigned exactly once
   * here. _localFieldCount is forwarded to ViewDataBinding without change.
   */
  protected FragmentNetPrinterEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etNetPrinterEditIp,
      AppCompatEditText etNetPrinterEditName, AppCompatImageView ivNetPrinterEdit1,
      AppCompatImageView ivNetPrinterEditClose, RecyclerView rvNetPrinterEditPurpose,
      RecyclerView rvNetPrinterEditReceipt, RecyclerView rvNetPrinterEditSize,
      AppCompatTextView tvNetPrinterEdit1, AppCompatTextView tvNetPrinterEdit1Tips,
      AppCompatTextView tvNetPrinterEditDelete, AppCompatTextView tvNetPrinterEditDevice1,
      AppCompatTextView tvNetPrinterEditDone, AppCompatTextView tvNetPrinterEditIp,
      AppCompatTextView tvNetPrinterEditName1, AppCompatTextView tvNetPrinterEditReceipt,
      AppCompatTextView tvNetPrinterEditSize, AppCompatTextView tvNetPrinterEditTitle,
      AppCompatTextView tvNetPrinterEditUse1, View vNetPrinterEdit1, View vNetPrinterEditDevice,
      View vNetPrinterEditSize, View vNetPrinterEditTitle) {
    // The base constructor receives the component, root and local field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etNetPrinterEditIp = etNetPrinterEditIp;
    this.etNetPrinterEditName = etNetPrinterEditName;
    this.ivNetPrinterEdit1 = ivNetPrinterEdit1;
    this.ivNetPrinterEditClose = ivNetPrinterEditClose;
    this.rvNetPrinterEditPurpose = rvNetPrinterEditPurpose;
    this.rvNetPrinterEditReceipt = rvNetPrinterEditReceipt;
    this.rvNetPrinterEditSize = rvNetPrinterEditSize;
    this.tvNetPrinterEdit1 = tvNetPrinterEdit1;
    this.tvNetPrinterEdit1Tips = tvNetPrinterEdit1Tips;
    this.tvNetPrinterEditDelete = tvNetPrinterEditDelete;
    this.tvNetPrinterEditDevice1 = tvNetPrinterEditDevice1;
    this.tvNetPrinterEditDone = tvNetPrinterEditDone;
    this.tvNetPrinterEditIp = tvNetPrinterEditIp;
    this.tvNetPrinterEditName1 = tvNetPrinterEditName1;
    this.tvNetPrinterEditReceipt = tvNetPrinterEditReceipt;
    this.tvNetPrinterEditSize = tvNetPrinterEditSize;
    this.tvNetPrinterEditTitle = tvNetPrinterEditTitle;
    this.tvNetPrinterEditUse1 = tvNetPrinterEditUse1;
    this.vNetPrinterEdit1 = vNetPrinterEdit1;
    this.vNetPrinterEditDevice = vNetPrinterEditDevice;
    this.vNetPrinterEditSize = vNetPrinterEditSize;
    this.vNetPrinterEditTitle = vNetPrinterEditTitle;
  }

  /**
   * Left to the subclass; a null argument is allowed and is what getVm will then report.
   */
  public abstract void setVm(@Nullable NetPrinterEditViewModel vm);

  /**
   * Returns the value from the most recent setVm call, or null before any call.
   */
  @Nullable
  public NetPrinterEditViewModel getVm() {
    return mVm;
  }

  /**
   * No parent is given, so the caller must attach the returned root view to a container itself.
   */
  @NonNull
  public static FragmentNetPrinterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that still pass their own component object; the other overloads reach it with
   * the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentNetPrinterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root's layout attributes are not resolved against any
    // container during inflation.
    return ViewDataBinding.<FragmentNetPrinterEditBinding>inflateInternal(inflater, R.layout.fragment_net_printer_edit, null, false, component);
  }

  /**
   * Preferred when a container is known: the root's layout attributes are resolved against parent,
   * and attachToParent true also adds the root to it.
   */
  @NonNull
  public static FragmentNetPrinterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetPrinterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every path that inflates this binding ends here or in the parent-less call above, both using
    // the same layout id.
    return ViewDataBinding.<FragmentNetPrinterEditBinding>inflateInternal(inflater, R.layout.fragment_net_printer_edit, parent, attachToParent, component);
  }

  /**
   * Wraps an existing view; it is expected to be the root of fragment_net_printer_edit, because
   * that layout id drives the lookup.
   */
  public static FragmentNetPrinterEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetPrinterEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this layout's
    // type.
    return (FragmentNetPrinterEditBinding)bind(component, view, R.layout.fragment_net_printer_edit);
  }
}
