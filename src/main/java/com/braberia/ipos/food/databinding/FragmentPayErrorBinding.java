/*
 * Exposes the five views of the fragment_pay_error layout as final fields and offers static ways
 * to obtain a binding for that layout. Every inflate overload ends in inflateInternal, and bind
 * ends in the inherited bind, each using R.layout.fragment_pay_error. Overloads that take no
 * component pass DataBindingUtil's default component. A concrete subclass supplies the views
 * already located in the inflated tree.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class FragmentPayErrorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPayError1;

  @NonNull
  public final AppCompatTextView tvPayError;

  @NonNull
  public final AppCompatTextView tvPayError1;

  @NonNull
  public final AppCompatTextView tvPayErrorTitle;

  @NonNull
  public final View vPayErrorTitle;

  protected FragmentPayErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPayError1, AppCompatTextView tvPayError, AppCompatTextView tvPayError1,
      AppCompatTextView tvPayErrorTitle, View vPayErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayError1 = ivPayError1;
    this.tvPayError = tvPayError;
    this.tvPayError1 = tvPayError1;
    this.tvPayErrorTitle = tvPayErrorTitle;
    this.vPayErrorTitle = vPayErrorTitle;
  }

  @NonNull
  public static FragmentPayErrorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayErrorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayErrorBinding>inflateInternal(inflater, R.layout.fragment_pay_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayErrorBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree whose root gets no layout
    // parameters from any parent.
    return ViewDataBinding.<FragmentPayErrorBinding>inflateInternal(inflater, R.layout.fragment_pay_error, null, false, component);
  }

  @NonNull
  public static FragmentPayErrorBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayErrorBinding bind(View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from fragment_pay_error. The returned binding
    // is cast to this type, so a binding for another layout would fail the cast.
    return (FragmentPayErrorBinding)bind(component, view, R.layout.fragment_pay_error);
  }
}
