/*
 * Gives typed access to the item_pay_promotion layout through its two text views,
 * tvItemPayPromotion and tvItemPayPromotion1. The static inflate overloads create the views from
 * R.layout.item_pay_promotion through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * view already inflated from that layout. Overloads without a component argument delegate to the
 * deprecated ones, passing DataBindingUtil.getDefaultComponent().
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

public abstract class ItemPayPromotionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvItemPayPromotion;

  @NonNull
  public final AppCompatTextView tvItemPayPromotion1;

  /**
   * The two views arrive already found by the subclass, in the order of their slots in its
   * bindings array (1, then 2).
   */
  protected ItemPayPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvItemPayPromotion,
      AppCompatTextView tvItemPayPromotion1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemPayPromotion = tvItemPayPromotion;
    this.tvItemPayPromotion1 = tvItemPayPromotion1;
  }

  /**
   * With attachToRoot true the new view is added to root; otherwise root only supplies its layout
   * parameters.
   */
  @NonNull
  public static ItemPayPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPayPromotionBinding>inflateInternal(inflater, R.layout.item_pay_promotion, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attaching, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static ItemPayPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPayPromotionBinding>inflateInternal(inflater, R.layout.item_pay_promotion, null, false, component);
  }

  /**
   * The view passed in must come from item_pay_promotion.
   */
  public static ItemPayPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayPromotionBinding)bind(component, view, R.layout.item_pay_promotion);
  }
}
