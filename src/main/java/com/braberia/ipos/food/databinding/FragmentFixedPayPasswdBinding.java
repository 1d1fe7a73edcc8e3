/*
 * Declares the typed views of the fixed-pay password layout, an edit text and a text view, along
 * with the static ways to obtain its binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_fixed_pay_passwd. The shorter forms
 * supply the default component and, when no parent is given, a null parent with attachToRoot
 * false. bind casts the binding found for an existing view.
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

public abstract class FragmentFixedPayPasswdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etFixedPayPasswd;

  @NonNull
  public final AppCompatTextView tvFixedPayPasswd;

  /**
   * Both views arrive already resolved from the layout and are fixed once assigned here.
   */
  protected FragmentFixedPayPasswdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etFixedPayPasswd,
      AppCompatTextView tvFixedPayPasswd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFixedPayPasswd = etFixedPayPasswd;
    this.tvFixedPayPasswd = tvFixedPayPasswd;
  }

  @NonNull
  public static FragmentFixedPayPasswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFixedPayPasswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFixedPayPasswdBinding>inflateInternal(inflater, R.layout.fragment_fixed_pay_passwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFixedPayPasswdBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated detached, without a parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFixedPayPasswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFixedPayPasswdBinding>inflateInternal(inflater, R.layout.fragment_fixed_pay_passwd, null, false, component);
  }

  public static FragmentFixedPayPasswdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFixedPayPasswdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_fixed_pay_passwd.
    return (FragmentFixedPayPasswdBinding)bind(component, view, R.layout.fragment_fixed_pay_passwd);
  }
}
