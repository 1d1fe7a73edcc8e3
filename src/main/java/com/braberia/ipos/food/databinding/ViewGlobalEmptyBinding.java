/*
 * Abstract binding for the view_global_empty layout, exposing one image view and two text views.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.view_global_empty. The shorter overloads fill in DataBindingUtil's default component,
 * and the concrete subclass hands the views it found to the protected constructor.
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

public abstract class ViewGlobalEmptyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLoadingEmpty;

  @NonNull
  public final AppCompatTextView tvLoadingEmpty;

  @NonNull
  public final AppCompatTextView tvLoadingEmptyTips;

  /**
   * Receives views already located in the inflated layout; _localFieldCount is forwarded to
   * ViewDataBinding as the number of observed fields.
   */
  protected ViewGlobalEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLoadingEmpty, AppCompatTextView tvLoadingEmpty,
      AppCompatTextView tvLoadingEmptyTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoadingEmpty = ivLoadingEmpty;
    this.tvLoadingEmpty = tvLoadingEmpty;
    this.tvLoadingEmptyTips = tvLoadingEmptyTips;
  }

  @NonNull
  public static ViewGlobalEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGlobalEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGlobalEmptyBinding>inflateInternal(inflater, R.layout.view_global_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGlobalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGlobalEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<ViewGlobalEmptyBinding>inflateInternal(inflater, R.layout.view_global_empty, null, false, component);
  }

  @NonNull
  public static ViewGlobalEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGlobalEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_global_empty layout, since the binding is looked up for
    // that layout id and cast to this type.
    return (ViewGlobalEmptyBinding)bind(component, view, R.layout.view_global_empty);
  }
}
