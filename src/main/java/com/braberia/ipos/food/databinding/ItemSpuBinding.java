/*
 * Holds the five views of the item_spu layout, a ConstraintLayout, a sold-out image view and name,
 * price and unit text views, and provides factories to inflate or bind that layout. Overloads
 * without a component fetch DataBindingUtil's default component and forward to deprecated
 * overloads, which pass R.layout.item_spu to ViewDataBinding. No variables are declared, so
 * callers fill the texts and set the image through the public fields.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class ItemSpuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemSpu;

  @NonNull
  public final AppCompatImageView ivItemSpuSoldOut;

  @NonNull
  public final AppCompatTextView tvItemSpuName;

  @NonNull
  public final AppCompatTextView tvItemSpuPrice;

  @NonNull
  public final AppCompatTextView tvItemSpuUnit;

  /**
   * Arguments are stored in declaration order; a subclass must pass container, image, name, price
   * and unit in exactly that sequence.
   */
  protected ItemSpuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemSpu, AppCompatImageView ivItemSpuSoldOut,
      AppCompatTextView tvItemSpuName, AppCompatTextView tvItemSpuPrice,
      AppCompatTextView tvItemSpuUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemSpu = clItemSpu;
    this.ivItemSpuSoldOut = ivItemSpuSoldOut;
    this.tvItemSpuName = tvItemSpuName;
    this.tvItemSpuPrice = tvItemSpuPrice;
    this.tvItemSpuUnit = tvItemSpuUnit;
  }

  @NonNull
  public static ItemSpuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component so callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal creates, so the result is of this type.
    return ViewDataBinding.<ItemSpuBinding>inflateInternal(inflater, R.layout.item_spu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached.
    return ViewDataBinding.<ItemSpuBinding>inflateInternal(inflater, R.layout.item_spu, null, false, component);
  }

  @NonNull
  public static ItemSpuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from R.layout.item_spu for the cast to hold.
    return (ItemSpuBinding)bind(component, view, R.layout.item_spu);
  }
}
