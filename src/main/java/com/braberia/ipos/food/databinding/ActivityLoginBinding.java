/*
 * Gives typed access to the eleven id'd children of activity_login: a check box, three edit texts,
 * an image view and six text views, each in a final field set once by the constructor. Inflate
 * overloads end in ViewDataBinding.inflateInternal with that layout id, and bind overloads end in
 * ViewDataBinding.bind, with DataBindingUtil's default component used when none is passed. The
 * binding runs no expressions, so any input is read by callers straight from these views.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Comes from slot 1; its checked state is neither set nor read by the binding.
   */
  @NonNull
  public final CheckBox cbLoginAgreement;

  /**
   * The three edit texts fill slots 2 to 4 in declaration order: merchant, password, then user
   * name.
   */
  @NonNull
  public final AppCompatEditText etLoginMerchant;

  @NonNull
  public final AppCompatEditText etLoginPassword;

  @NonNull
  public final AppCompatEditText etLoginUserName;

  /**
   * Comes from slot 5, the only image view mapped for this layout.
   */
  @NonNull
  public final AppCompatImageView ivHello;

  /**
   * The six text views fill slots 6 to 11 in declaration order, from tvLogin through
   * tvLoginVersion.
   */
  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvLoginDevice;

  @NonNull
  public final AppCompatTextView tvLoginForgetPassword;

  @NonNull
  public final AppCompatTextView tvLoginPrivate;

  @NonNull
  public final AppCompatTextView tvLoginService;

  @NonNull
  public final AppCompatTextView tvLoginVersion;

  /**
   * Parameter order mirrors slots 1 to 11. The three edit texts share a type, so swapping them
   * would compile and then read the wrong field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbLoginAgreement,
      AppCompatEditText etLoginMerchant,
      AppCompatEditText etLoginPassword,
      AppCompatEditText etLoginUserName,
      AppCompatImageView ivHello,
      AppCompatTextView tvLogin,
      AppCompatTextView tvLoginDevice,
      AppCompatTextView tvLoginForgetPassword,
      AppCompatTextView tvLoginPrivate,
      AppCompatTextView tvLoginService,
      AppCompatTextView tvLoginVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLoginAgreement = cbLoginAgreement;
    this.etLoginMerchant = etLoginMerchant;
    this.etLoginPassword = etLoginPassword;
    this.etLoginUserName = etLoginUserName;
    this.ivHello = ivHello;
    this.tvLogin = tvLogin;
    this.tvLoginDevice = tvLoginDevice;
    this.tvLoginForgetPassword = tvLoginForgetPassword;
    this.tvLoginPrivate = tvLoginPrivate;
    this.tvLoginService = tvLoginService;
    this.tvLoginVersion = tvLoginVersion;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_login under the given parent, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent and no attach returns a detached tree whose root XML layout
    // parameters are not applied.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns an activity_login binding; the view is expected to be
    // that layout's root.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
