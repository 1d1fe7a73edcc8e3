/*
 * Abstract binding for the view_global_loading layout, exposing a ProgressBar and a text view.
 * Each inflate and bind overload routes to ViewDataBinding.inflateInternal or bind with
 * R.layout.view_global_loading. The short overloads supply DataBindingUtil's default component,
 * and a generated subclass passes the found views into the protected constructor.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class ViewGlobalLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbGlobalLoading;

  @NonNull
  public final AppCompatTextView tvGlobalLoading;

  /**
   * The views are found by the subclass and stored as final fields; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected ViewGlobalLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbGlobalLoading, AppCompatTextView tvGlobalLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbGlobalLoading = pbGlobalLoading;
    this.tvGlobalLoading = tvGlobalLoading;
  }

  @NonNull
  public static ViewGlobalLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGlobalLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGlobalLoadingBinding>inflateInternal(inflater, R.layout.view_global_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGlobalLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGlobalLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields an unattached root view.
    return ViewDataBinding.<ViewGlobalLoadingBinding>inflateInternal(inflater, R.layout.view_global_loading, null, false, component);
  }

  @NonNull
  public static ViewGlobalLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGlobalLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view_global_loading layout, because the lookup uses that layout id
    // before the cast.
    return (ViewGlobalLoadingBinding)bind(component, view, R.layout.view_global_loading);
  }
}
