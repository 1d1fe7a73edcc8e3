/*
 * Gives final references to ten views of R.layout.layout_cashier_cart_weigh: eight
 * AppCompatTextViews and two views typed only as View. The static inflate methods build that
 * layout and the bind methods attach to an existing tree; all pass the layout id to
 * ViewDataBinding, which creates the concrete subclass that fills the fields through the protected
 * constructor. Overloads without a component argument supply DataBindingUtil.getDefaultComponent()
 * and forward to the @Deprecated overloads.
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

public abstract class LayoutCashierCartWeighBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCartWeigh;

  @NonNull
  public final AppCompatTextView tvCartWeigh1;

  @NonNull
  public final AppCompatTextView tvCartWeigh2;

  @NonNull
  public final AppCompatTextView tvCartWeigh3;

  @NonNull
  public final AppCompatTextView tvCartWeighStable;

  @NonNull
  public final AppCompatTextView tvCartWeighTare;

  @NonNull
  public final AppCompatTextView tvCartWeighZero;

  @NonNull
  public final AppCompatTextView tvCartWeighZeroing;

  /**
   * Typed as plain View, so only View methods such as setVisibility or setBackground are available
   * without a cast.
   */
  @NonNull
  public final View vCartWeighStable;

  @NonNull
  public final View vCartWeighZero;

  /**
   * The ten views must arrive in this exact order, the eight text views first and the two plain
   * views last; each is written once into a final field.
   */
  protected LayoutCashierCartWeighBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvCartWeigh, AppCompatTextView tvCartWeigh1,
      AppCompatTextView tvCartWeigh2, AppCompatTextView tvCartWeigh3,
      AppCompatTextView tvCartWeighStable, AppCompatTextView tvCartWeighTare,
      AppCompatTextView tvCartWeighZero, AppCompatTextView tvCartWeighZeroing,
      View vCartWeighStable, View vCartWeighZero) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCartWeigh = tvCartWeigh;
    this.tvCartWeigh1 = tvCartWeigh1;
    this.tvCartWeigh2 = tvCartWeigh2;
    this.tvCartWeigh3 = tvCartWeigh3;
    this.tvCartWeighStable = tvCartWeighStable;
    this.tvCartWeighTare = tvCartWeighTare;
    this.tvCartWeighZero = tvCartWeighZero;
    this.tvCartWeighZeroing = tvCartWeighZeroing;
    this.vCartWeighStable = vCartWeighStable;
    this.vCartWeighZero = vCartWeighZero;
  }

  @NonNull
  public static LayoutCashierCartWeighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the new tree is not added to root, which then only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCashierCartWeighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCashierCartWeighBinding>inflateInternal(inflater, R.layout.layout_cashier_cart_weigh, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCashierCartWeighBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCashierCartWeighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, leaving the caller to place getRoot() in a view
    // tree.
    return ViewDataBinding.<LayoutCashierCartWeighBinding>inflateInternal(inflater, R.layout.layout_cashier_cart_weigh, null, false, component);
  }

  @NonNull
  public static LayoutCashierCartWeighBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCashierCartWeighBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of layout_cashier_cart_weigh, since the layout id
    // selects the binding type.
    return (LayoutCashierCartWeighBinding)bind(component, view, R.layout.layout_cashier_cart_weigh);
  }
}
