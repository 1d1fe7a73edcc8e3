/*
 * Declares the six public view fields of the item_spu_ingredient2 layout, a root ConstraintLayout,
 * two image views and three text views, plus static factories for them. Each inflate or bind
 * overload without a component supplies DataBindingUtil's default one and calls its counterpart
 * marked deprecated, which resolves this layout's id through ViewDataBinding. The view fields are
 * set once in the constructor and cannot change.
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

public abstract class ItemSpuIngredient2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemSpuIngredient2;

  /**
   * Both image views share one type, so their order in the constructor matters: a swap would go
   * unnoticed by the compiler.
   */
  @NonNull
  public final AppCompatImageView ivItemSpuIngredient2Add;

  @NonNull
  public final AppCompatImageView ivItemSpuIngredient2Reduce;

  /**
   * The three text views are also alike in type, so they too depend on the argument order.
   */
  @NonNull
  public final AppCompatTextView tvItemSpuIngredient2Name;

  @NonNull
  public final AppCompatTextView tvItemSpuIngredient2Price;

  @NonNull
  public final AppCompatTextView tvItemSpuIngredient2Quantity;

  /**
   * Parameters come in the same order as the fields, and the subclass must pass the views in this
   * order.
   */
  protected ItemSpuIngredient2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemSpuIngredient2,
      AppCompatImageView ivItemSpuIngredient2Add,
      AppCompatImageView ivItemSpuIngredient2Reduce,
      AppCompatTextView tvItemSpuIngredient2Name,
      AppCompatTextView tvItemSpuIngredient2Price,
      AppCompatTextView tvItemSpuIngredient2Quantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemSpuIngredient2 = clItemSpuIngredient2;
    this.ivItemSpuIngredient2Add = ivItemSpuIngredient2Add;
    this.ivItemSpuIngredient2Reduce = ivItemSpuIngredient2Reduce;
    this.tvItemSpuIngredient2Name = tvItemSpuIngredient2Name;
    this.tvItemSpuIngredient2Price = tvItemSpuIngredient2Price;
    this.tvItemSpuIngredient2Quantity = tvItemSpuIngredient2Quantity;
  }

  @NonNull
  public static ItemSpuIngredient2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component; the parent and attach flag pass through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuIngredient2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root straight away.
    return ViewDataBinding.<ItemSpuIngredient2Binding>inflateInternal(inflater, R.layout.item_spu_ingredient2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpuIngredient2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuIngredient2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so no parent layout parameters are applied to the new view.
    return ViewDataBinding.<ItemSpuIngredient2Binding>inflateInternal(inflater, R.layout.item_spu_ingredient2, null, false, component);
  }

  public static ItemSpuIngredient2Binding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpuIngredient2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the parent's general result to this layout's type.
    return (ItemSpuIngredient2Binding)bind(component, view, R.layout.item_spu_ingredient2);
  }
}
