/*
 * Defines the binding type for the presentation_cashier layout: one DualScreenViewModel variable
 * plus static factories. Every inflate overload ends in inflateInternal with that layout, and
 * every bind overload ends in the base bind with it. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setVm, while getVm simply
 * returns whatever mVm holds.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.cashier.viewmodel.DualScreenViewModel;

public abstract class PresentationCashierBinding extends ViewDataBinding {
  /**
   * Marked Bindable so the vm property can be the source of change notifications.
   */
  @Bindable
  protected DualScreenViewModel mVm;

  protected PresentationCashierBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable DualScreenViewModel vm);

  @Nullable
  public DualScreenViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PresentationCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated tree to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PresentationCashierBinding>inflateInternal(inflater, R.layout.presentation_cashier, root, attachToRoot, component);
  }

  @NonNull
  public static PresentationCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<PresentationCashierBinding>inflateInternal(inflater, R.layout.presentation_cashier, null, false, component);
  }

  public static PresentationCashierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresentationCashierBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for presentation_cashier on a view that was already inflated, instead
    // of inflating a new one.
    return (PresentationCashierBinding)bind(component, view, R.layout.presentation_cashier);
  }
}
