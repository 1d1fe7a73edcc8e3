/*
 * Declares typed entry points for the activity_dual_screen layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. When the caller passes no component, DataBindingUtil's default component
 * is filled in. No child views are exposed as fields, so callers reach only the root through the
 * base class.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class ActivityDualScreenBinding extends ViewDataBinding {
  /**
   * The local field count is forwarded unchanged; the concrete subclass passes 0 because this
   * layout observes nothing.
   */
  protected ActivityDualScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDualScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one, then reaches the four-argument
    // overload that is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDualScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDualScreenBinding>inflateInternal(inflater, R.layout.activity_dual_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDualScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDualScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached, so the root's
    // layout parameters from the XML are not applied against any parent.
    return ViewDataBinding.<ActivityDualScreenBinding>inflateInternal(inflater, R.layout.activity_dual_screen, null, false, component);
  }

  public static ActivityDualScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDualScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding built for activity_dual_screen for this
    // view.
    return (ActivityDualScreenBinding)bind(component, view, R.layout.activity_dual_screen);
  }
}
