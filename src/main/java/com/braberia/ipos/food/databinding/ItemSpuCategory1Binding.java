/*
 * Declares the public view fields for the layout item_spu_category1 and the static ways to obtain
 * them. Each inflate and bind overload without a component passes DataBindingUtil's default
 * component on to its counterpart marked deprecated, which calls into ViewDataBinding with this
 * layout's id and returns a subclass instance holding the views.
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

public abstract class ItemSpuCategory1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemSpuCategory1;

  @NonNull
  public final AppCompatImageView ivItemSpuCategory1;

  @NonNull
  public final AppCompatTextView tvItemSpuCategory1Name;

  /**
   * Stores the three views once, so the final fields never change after construction;
   * _localFieldCount goes straight to the parent.
   */
  protected ItemSpuCategory1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemSpuCategory1,
      AppCompatImageView ivItemSpuCategory1,
      AppCompatTextView tvItemSpuCategory1Name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemSpuCategory1 = clItemSpuCategory1;
    this.ivItemSpuCategory1 = ivItemSpuCategory1;
    this.tvItemSpuCategory1Name = tvItemSpuCategory1Name;
  }

  @NonNull
  public static ItemSpuCategory1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuCategory1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the caller adds the
    // view later.
    return ViewDataBinding.<ItemSpuCategory1Binding>inflateInternal(inflater, R.layout.item_spu_category1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpuCategory1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuCategory1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the new view is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemSpuCategory1Binding>inflateInternal(inflater, R.layout.item_spu_category1, null, false, component);
  }

  public static ItemSpuCategory1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpuCategory1Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type because the parent's bind returns a general binding.
    return (ItemSpuCategory1Binding)bind(component, view, R.layout.item_spu_category1);
  }
}
