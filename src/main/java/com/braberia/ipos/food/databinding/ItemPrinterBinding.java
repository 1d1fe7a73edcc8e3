/*
 * Gives typed access to the nine text views of the item_printer layout and carries one bindable
 * variable, a PrinterViewModel, read through getVm and written through the abstract setVm.
 * Overloads without a component fetch DataBindingUtil's default component and forward to
 * deprecated overloads, which pass R.layout.item_printer to ViewDataBinding for inflating or
 * binding. The view fields are final and set once by the protected constructor. Only mVm changes
 * afterwards, and whether a change schedules a rebind is decided by the subclass's setVm.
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

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.printer.viewmodel.PrinterViewModel;

public abstract class ItemPrinterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvItemPrinterConn;

  @NonNull
  public final AppCompatTextView tvItemPrinterName;

  @NonNull
  public final AppCompatTextView tvItemPrinterSetting;

  @NonNull
  public final AppCompatTextView tvItemPrinterTest;

  @NonNull
  public final AppCompatTextView tvPrinterIpPort;

  @NonNull
  public final AppCompatTextView tvPrinterReceiptSize;

  @NonNull
  public final AppCompatTextView tvPrinterReceipts;

  @NonNull
  public final AppCompatTextView tvPrinterTag;

  @NonNull
  public final AppCompatTextView tvPrinterType;

  @Bindable
  protected PrinterViewModel mVm;

  /**
   * Views arrive in the order declared here, not their order in the layout, so a subclass must
   * pass its found views by position in exactly this order.
   */
  protected ItemPrinterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvItemPrinterConn, AppCompatTextView tvItemPrinterName,
      AppCompatTextView tvItemPrinterSetting, AppCompatTextView tvItemPrinterTest,
      AppCompatTextView tvPrinterIpPort, AppCompatTextView tvPrinterReceiptSize,
      AppCompatTextView tvPrinterReceipts, AppCompatTextView tvPrinterTag,
      AppCompatTextView tvPrinterType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemPrinterConn = tvItemPrinterConn;
    this.tvItemPrinterName = tvItemPrinterName;
    this.tvItemPrinterSetting = tvItemPrinterSetting;
    this.tvItemPrinterTest = tvItemPrinterTest;
    this.tvPrinterIpPort = tvPrinterIpPort;
    this.tvPrinterReceiptSize = tvPrinterReceiptSize;
    this.tvPrinterReceipts = tvPrinterReceipts;
    this.tvPrinterTag = tvPrinterTag;
    this.tvPrinterType = tvPrinterType;
  }

  @NonNull
  public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding type inflateInternal builds, so the result matches this
    // class.
    return ViewDataBinding.<ItemPrinterBinding>inflateInternal(inflater, R.layout.item_printer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root's layout parameters come from no parent.
    return ViewDataBinding.<ItemPrinterBinding>inflateInternal(inflater, R.layout.item_printer, null, false, component);
  }

  @NonNull
  public static ItemPrinterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrinterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from R.layout.item_printer for the cast to hold.
    return (ItemPrinterBinding)bind(component, view, R.layout.item_printer);
  }

  @Nullable
  public PrinterViewModel getVm() {
    // Returns null until a view model has been set.
    return mVm;
  }

  /**
   * Implementations decide whether storing the model also refreshes the views.
   */
  public abstract void setVm(@Nullable PrinterViewModel vm);
}
