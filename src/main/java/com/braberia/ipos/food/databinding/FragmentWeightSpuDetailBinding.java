/*
 * Exposes typed references to the id-bearing views of the fragment_weight_spu_detail layout, plus
 * a nullable WeightSpuDetailViewModel variable. These views include three edit texts, a
 * KeyboardView, four text views and five plain Views. The static inflate and bind factories pass
 * that layout id and a binding component to ViewDataBinding. The concrete subclass resolves the
 * views, calls the constructor in parameter order and implements setVm, and getVm returns the last
 * stored model.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.cashier.viewmodel.WeightSpuDetailViewModel;

public abstract class FragmentWeightSpuDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etWeightSpuDetailDiscount;

  @NonNull
  public final AppCompatEditText etWeightSpuDetailPrice;

  @NonNull
  public final AppCompatEditText etWeightSpuDetailQuantity;

  @NonNull
  public final AppCompatImageView ivWeightSpuDetailClose;

  /**
   * Typed as the platform android.inputmethodservice.KeyboardView. This class attaches no keyboard
   * or listener to it.
   */
  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final AppCompatTextView tvWeightSpuDetail;

  @NonNull
  public final AppCompatTextView tvWeightSpuDetailTitle;

  @NonNull
  public final AppCompatTextView tvWeightSpuDetailTotal;

  @NonNull
  public final AppCompatTextView tvWeightSpuDetailUnit;

  @NonNull
  public final View vWeightSpuDetailDiscount;

  @NonNull
  public final View vWeightSpuDetailPrice;

  @NonNull
  public final View vWeightSpuDetailQuantity;

  @NonNull
  public final View vWeightSpuDetailTitle;

  @NonNull
  public final View vWeightSpuDetailTotal;

  /**
   * Null until setVm stores a model.
   */
  @Bindable
  protected WeightSpuDetailViewModel mVm;

  /**
   * Five plain View and four text view parameters sit side by side. Swapping two of them compiles
   * silently and binds the wrong view.
   */
  protected FragmentWeightSpuDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etWeightSpuDetailDiscount,
      AppCompatEditText etWeightSpuDetailPrice, AppCompatEditText etWeightSpuDetailQuantity,
      AppCompatImageView ivWeightSpuDetailClose, KeyboardView keyboardView,
      AppCompatTextView tvWeightSpuDetail, AppCompatTextView tvWeightSpuDetailTitle,
      AppCompatTextView tvWeightSpuDetailTotal, AppCompatTextView tvWeightSpuDetailUnit,
      View vWeightSpuDetailDiscount, View vWeightSpuDetailPrice, View vWeightSpuDetailQuantity,
      View vWeightSpuDetailTitle, View vWeightSpuDetailTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWeightSpuDetailDiscount = etWeightSpuDetailDiscount;
    this.etWeightSpuDetailPrice = etWeightSpuDetailPrice;
    this.etWeightSpuDetailQuantity = etWeightSpuDetailQuantity;
    this.ivWeightSpuDetailClose = ivWeightSpuDetailClose;
    this.keyboardView = keyboardView;
    this.tvWeightSpuDetail = tvWeightSpuDetail;
    this.tvWeightSpuDetailTitle = tvWeightSpuDetailTitle;
    this.tvWeightSpuDetailTotal = tvWeightSpuDetailTotal;
    this.tvWeightSpuDetailUnit = tvWeightSpuDetailUnit;
    this.vWeightSpuDetailDiscount = vWeightSpuDetailDiscount;
    this.vWeightSpuDetailPrice = vWeightSpuDetailPrice;
    this.vWeightSpuDetailQuantity = vWeightSpuDetailQuantity;
    this.vWeightSpuDetailTitle = vWeightSpuDetailTitle;
    this.vWeightSpuDetailTotal = vWeightSpuDetailTotal;
  }

  /**
   * Whether storing the model also schedules a rebind is left to the subclass.
   */
  public abstract void setVm(@Nullable WeightSpuDetailViewModel vm);

  @Nullable
  public WeightSpuDetailViewModel getVm() {
    return mVm;
  }

  /**
   * Falls back to the default component from DataBindingUtil.
   */
  @NonNull
  public static FragmentWeightSpuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightSpuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_weight_spu_detail by resource id through ViewDataBinding.inflateInternal
    // and returns its binding.
    return ViewDataBinding.<FragmentWeightSpuDetailBinding>inflateInternal(inflater, R.layout.fragment_weight_spu_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightSpuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightSpuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentWeightSpuDetailBinding>inflateInternal(inflater, R.layout.fragment_weight_spu_detail, null, false, component);
  }

  /**
   * Binds an already inflated root instead of inflating a new one.
   */
  public static FragmentWeightSpuDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightSpuDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_weight_spu_detail.
    return (FragmentWeightSpuDetailBinding)bind(component, view, R.layout.fragment_weight_spu_detail);
  }
}
