/*
 * Gives typed access to the single text view of fragment_cashier_set and holds the
 * CashierSetViewModel for that layout. Instances come from the static inflate or bind factories,
 * which pass that layout id to ViewDataBinding. FragmentCashierSetBindingImpl extends this class,
 * looks up the view and implements setVm.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.setting.viewmodel.CashierSetViewModel;

public abstract class FragmentCashierSetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCashierSetMeituan;

  /**
   * Null until setVm stores a value; getVm returns it unchanged.
   */
  @Bindable
  protected CashierSetViewModel mVm;

  /**
   * Receives the view already looked up by the subclass; it is assigned once and never replaced.
   */
  protected FragmentCashierSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCashierSetMeituan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCashierSetMeituan = tvCashierSetMeituan;
  }

  public abstract void setVm(@Nullable CashierSetViewModel vm);

  @Nullable
  public CashierSetViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCashierSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashierSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCashierSetBinding>inflateInternal(inflater, R.layout.fragment_cashier_set, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCashierSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashierSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is attached nowhere and the caller must add
    // it.
    return ViewDataBinding.<FragmentCashierSetBinding>inflateInternal(inflater, R.layout.fragment_cashier_set, null, false, component);
  }

  public static FragmentCashierSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCashierSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from fragment_cashier_set; the cast narrows the base
    // binding type.
    return (FragmentCashierSetBinding)bind(component, view, R.layout.fragment_cashier_set);
  }
}
