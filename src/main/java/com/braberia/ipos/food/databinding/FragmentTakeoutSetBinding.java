/*
 * Holds typed references to three views of the takeout settings layout, a fragment container and
 * two text views, and offers static ways to create the binding. Each inflate overload either fills
 * in DataBindingUtil's default component and forwards, or calls inflateInternal with
 * R.layout.fragment_takeout_set. The bind pair does the same for a view that is already inflated.
 * The constructor passes the component, root and field count up to ViewDataBinding and stores the
 * views in final fields, fixed for the binding's life.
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
import androidx.fragment.app.FragmentContainerView;

import com.braberia.ipos.food.R;

public abstract class FragmentTakeoutSetBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvTakeoutSet;

  @NonNull
  public final AppCompatTextView tvTakeoutSetEleme;

  @NonNull
  public final AppCompatTextView tvTakeoutSetMeituan;

  /**
   * Subclasses pass the views in the order of their binding array, and the field count goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentTakeoutSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvTakeoutSet,
      AppCompatTextView tvTakeoutSetEleme,
      AppCompatTextView tvTakeoutSetMeituan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvTakeoutSet = fcvTakeoutSet;
    this.tvTakeoutSetEleme = tvTakeoutSetEleme;
    this.tvTakeoutSetMeituan = tvTakeoutSetMeituan;
  }

  @NonNull
  public static FragmentTakeoutSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which may be null, to the four-argument form that does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakeoutSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentTakeoutSetBinding>inflateInternal(inflater, R.layout.fragment_takeout_set, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTakeoutSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakeoutSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, null and false are passed, so the new view is attached nowhere and the
    // caller must add getRoot() itself.
    return ViewDataBinding.<FragmentTakeoutSetBinding>inflateInternal(inflater, R.layout.fragment_takeout_set, null, false, component);
  }

  public static FragmentTakeoutSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTakeoutSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_takeout_set, so it is used with that
    // layout only.
    return (FragmentTakeoutSetBinding)bind(component, view, R.layout.fragment_takeout_set);
  }
}
