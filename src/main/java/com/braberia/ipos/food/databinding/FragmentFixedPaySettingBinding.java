/*
 * Declares the typed views of the fixed-pay settings layout, two edit texts and a text view, along
 * with the static ways to obtain its binding. All inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_fixed_pay_setting. The default component
 * fills in when none is passed, and a null parent with attachToRoot false is used when no parent
 * is given. bind returns the binding for an already inflated view, cast to this type.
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

public abstract class FragmentFixedPaySettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etFixedPaySettingPasswd;

  @NonNull
  public final AppCompatEditText etFixedPaySettingPrice;

  @NonNull
  public final AppCompatTextView tvFixedPaySetting;

  /**
   * The three views are passed in already found and stay fixed after this assignment.
   */
  protected FragmentFixedPaySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etFixedPaySettingPasswd,
      AppCompatEditText etFixedPaySettingPrice,
      AppCompatTextView tvFixedPaySetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFixedPaySettingPasswd = etFixedPaySettingPasswd;
    this.etFixedPaySettingPrice = etFixedPaySettingPrice;
    this.tvFixedPaySetting = tvFixedPaySetting;
  }

  @NonNull
  public static FragmentFixedPaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFixedPaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFixedPaySettingBinding>inflateInternal(inflater, R.layout.fragment_fixed_pay_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFixedPaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent container and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFixedPaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFixedPaySettingBinding>inflateInternal(inflater, R.layout.fragment_fixed_pay_setting, null, false, component);
  }

  public static FragmentFixedPaySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFixedPaySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_fixed_pay_setting.
    return (FragmentFixedPaySettingBinding)bind(component, view, R.layout.fragment_fixed_pay_setting);
  }
}
