/*
 * Holds the views of the fragment_scan_voucher layout, which are one edit field, four text views
 * and one plain View, and offers static factories that inflate the layout or wrap a root that is
 * already inflated. It declares no variables, so apart from the library's own methods the binding
 * only exposes these views.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class FragmentScanVoucherBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etScanVoucher;

  @NonNull
  public final AppCompatTextView tvScanVoucher;

  @NonNull
  public final AppCompatTextView tvScanVoucher1;

  @NonNull
  public final AppCompatTextView tvScanVoucherCheck;

  @NonNull
  public final AppCompatTextView tvScanVoucherTitle;

  @NonNull
  public final View vScanVoucherTitle;

  /**
   * Stores the views located by a concrete subclass in final fields; the arguments must arrive in
   * this order, because four of them share the type AppCompatTextView and a swap would still
   * compile.
   */
  protected FragmentScanVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etScanVoucher, AppCompatTextView tvScanVoucher,
      AppCompatTextView tvScanVoucher1, AppCompatTextView tvScanVoucherCheck,
      AppCompatTextView tvScanVoucherTitle, View vScanVoucherTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etScanVoucher = etScanVoucher;
    this.tvScanVoucher = tvScanVoucher;
    this.tvScanVoucher1 = tvScanVoucher1;
    this.tvScanVoucherCheck = tvScanVoucherCheck;
    this.tvScanVoucherTitle = tvScanVoucherTitle;
    this.vScanVoucherTitle = vScanVoucherTitle;
  }

  /**
   * Inflates with the default component and adds the result to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentScanVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanVoucherBinding>inflateInternal(inflater, R.layout.fragment_scan_voucher, root, attachToRoot, component);
  }

  /**
   * Passes null as the parent and false for attach, so the returned root is detached.
   */
  @NonNull
  public static FragmentScanVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanVoucherBinding>inflateInternal(inflater, R.layout.fragment_scan_voucher, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_scan_voucher; the overload it calls casts the
   * library's lookup result to this type.
   */
  public static FragmentScanVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScanVoucherBinding)bind(component, view, R.layout.fragment_scan_voucher);
  }
}
