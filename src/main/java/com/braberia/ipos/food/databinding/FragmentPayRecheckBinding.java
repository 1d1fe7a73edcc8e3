/*
 * Exposes the six views of the fragment_pay_recheck layout, five text views and one plain title
 * view, as final fields. It offers static factories that return a binding for that layout. The
 * three-argument and one-argument inflate methods and the one-argument bind method delegate to
 * their component-taking forms, passing DataBindingUtil's default component. Those forms hand
 * R.layout.fragment_pay_recheck to inflateInternal or to the inherited bind. A concrete subclass
 * passes the located views into the constructor.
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

public abstract class FragmentPayRecheckBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvPayRecheck1;

  @NonNull
  public final AppCompatTextView tvPayRecheckManuFailed;

  @NonNull
  public final AppCompatTextView tvPayRecheckManualSuccess;

  @NonNull
  public final AppCompatTextView tvPayRecheckQuery;

  @NonNull
  public final AppCompatTextView tvPayRecheckTitle;

  @NonNull
  public final View vPayRecheckTitle;

  /**
   * Parameters are stored field for field in declaration order. Swapping two same-typed text view
   * arguments would compile but wire the wrong views.
   */
  protected FragmentPayRecheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvPayRecheck1, AppCompatTextView tvPayRecheckManuFailed,
      AppCompatTextView tvPayRecheckManualSuccess, AppCompatTextView tvPayRecheckQuery,
      AppCompatTextView tvPayRecheckTitle, View vPayRecheckTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPayRecheck1 = tvPayRecheck1;
    this.tvPayRecheckManuFailed = tvPayRecheckManuFailed;
    this.tvPayRecheckManualSuccess = tvPayRecheckManualSuccess;
    this.tvPayRecheckQuery = tvPayRecheckQuery;
    this.tvPayRecheckTitle = tvPayRecheckTitle;
    this.vPayRecheckTitle = vPayRecheckTitle;
  }

  @NonNull
  public static FragmentPayRecheckBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passing root with attachToRoot false still lets root supply layout parameters without adding
    // the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayRecheckBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayRecheckBinding>inflateInternal(inflater, R.layout.fragment_pay_recheck, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayRecheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayRecheckBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is detached and is left to the caller to place.
    return ViewDataBinding.<FragmentPayRecheckBinding>inflateInternal(inflater, R.layout.fragment_pay_recheck, null, false, component);
  }

  @NonNull
  public static FragmentPayRecheckBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayRecheckBinding bind(View view, @Nullable Object component) {
    // The inherited bind is given this layout's resource id, and its result is cast to
    // FragmentPayRecheckBinding.
    return (FragmentPayRecheckBinding)bind(component, view, R.layout.fragment_pay_recheck);
  }
}
