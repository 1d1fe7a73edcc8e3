/*
 * Exposes the four views of the fragment_pay_success layout, three text views and one title view,
 * as final fields. It supplies static inflate and bind entry points for that layout. Each overload
 * without a component forwards DataBindingUtil's default component to the matching overload that
 * takes one. Those overloads call inflateInternal or the inherited bind with
 * R.layout.fragment_pay_success. The constructor is protected, so bindings are obtained through
 * these factories or a subclass.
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

public abstract class FragmentPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvPaySuccess;

  @NonNull
  public final AppCompatTextView tvPaySuccess1;

  @NonNull
  public final AppCompatTextView tvPaySuccessTitle;

  @NonNull
  public final View vPaySuccessTitle;

  protected FragmentPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvPaySuccess, AppCompatTextView tvPaySuccess1,
      AppCompatTextView tvPaySuccessTitle, View vPaySuccessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPaySuccess = tvPaySuccess;
    this.tvPaySuccess1 = tvPaySuccess1;
    this.tvPaySuccessTitle = tvPaySuccessTitle;
    this.vPaySuccessTitle = vPaySuccessTitle;
  }

  @NonNull
  public static FragmentPaySuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same parent and attach semantics as LayoutInflater: true adds the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaySuccessBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaySuccessBinding>inflateInternal(inflater, R.layout.fragment_pay_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaySuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaySuccessBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false produce a tree with no parent and no parent-derived
    // layout parameters.
    return ViewDataBinding.<FragmentPaySuccessBinding>inflateInternal(inflater, R.layout.fragment_pay_success, null, false, component);
  }

  @NonNull
  public static FragmentPaySuccessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaySuccessBinding bind(View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_pay_success tree. The cast fixes the result to
    // this binding type.
    return (FragmentPaySuccessBinding)bind(component, view, R.layout.fragment_pay_success);
  }
}
