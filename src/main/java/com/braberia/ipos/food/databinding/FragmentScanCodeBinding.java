/*
 * Gives typed access to the scan-code layout, whose one exposed view is the AppCompatTextView
 * tvScanCode. Each static inflate and bind overload reaches R.layout.fragment_scan_code through
 * ViewDataBinding. The short forms hand DataBindingUtil's default component to the longer forms. A
 * concrete subclass supplies the text view to the protected constructor.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class FragmentScanCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvScanCode;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
   * FragmentScanCodeBindingImpl passes 0.
   */
  protected FragmentScanCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvScanCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvScanCode = tvScanCode;
  }

  @NonNull
  public static FragmentScanCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params for the layout's top view.
    return ViewDataBinding.<FragmentScanCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout_* attributes on the layout's top view
    // are not resolved against any container.
    return ViewDataBinding.<FragmentScanCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_code, null, false, component);
  }

  public static FragmentScanCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one. The cast expects that
    // view to come from fragment_scan_code.
    return (FragmentScanCodeBinding)bind(component, view, R.layout.fragment_scan_code);
  }
}
