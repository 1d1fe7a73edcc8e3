/*
 * Gives typed access to the sold-out-detail layout. It exposes a quantity AppCompatEditText, a
 * close AppCompatImageView, a platform KeyboardView, a RecyclerView and an AppCompatTextView.
 * Every inflate and bind overload resolves R.layout.fragment_sold_out_detail through
 * ViewDataBinding. The short overloads forward DataBindingUtil's default component. A concrete
 * subclass passes the five views to the protected constructor in a fixed order.
 */
package com.braberia.ipos.food.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;

public abstract class FragmentSoldOutDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSoldOutDetailQuantity;

  @NonNull
  public final AppCompatImageView ivSoldOutDetailClose;

  /**
   * android.inputmethodservice.KeyboardView, taken from the layout as-is. This class attaches no
   * keyboard or listener to it.
   */
  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final RecyclerView rvSoldOutDetailSku;

  @NonNull
  public final AppCompatTextView tvSoldOutDetail;

  /**
   * Views are assigned by parameter position, so a subclass must pass them in exactly this order.
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentSoldOutDetailBindingImpl uses 0.
   */
  protected FragmentSoldOutDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSoldOutDetailQuantity,
      AppCompatImageView ivSoldOutDetailClose,
      KeyboardView keyboardView,
      RecyclerView rvSoldOutDetailSku,
      AppCompatTextView tvSoldOutDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSoldOutDetailQuantity = etSoldOutDetailQuantity;
    this.ivSoldOutDetailClose = ivSoldOutDetailClose;
    this.keyboardView = keyboardView;
    this.rvSoldOutDetailSku = rvSoldOutDetailSku;
    this.tvSoldOutDetail = tvSoldOutDetail;
  }

  @NonNull
  public static FragmentSoldOutDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoldOutDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, root only shapes the layout
    // params of the layout's top view.
    return ViewDataBinding.<FragmentSoldOutDetailBinding>inflateInternal(inflater, R.layout.fragment_sold_out_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSoldOutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoldOutDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the top view's layout_* attributes are not resolved
    // against a container.
    return ViewDataBinding.<FragmentSoldOutDetailBinding>inflateInternal(inflater, R.layout.fragment_sold_out_detail, null, false, component);
  }

  public static FragmentSoldOutDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoldOutDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated. The cast expects the view to be a
    // fragment_sold_out_detail tree.
    return (FragmentSoldOutDetailBinding)bind(component, view, R.layout.fragment_sold_out_detail);
  }
}
