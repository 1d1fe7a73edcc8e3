/*
 * Exposes only the name text view of the item_spu_ingredient1 layout and offers static inflate and
 * bind factories. Overloads without a component pass DataBindingUtil's default component to the
 * overloads marked deprecated, which ask ViewDataBinding for this layout by its id.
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

/**
 * The layout's root is not exposed here; the subclass keeps it privately.
 */
public abstract class ItemSpuIngredient1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvItemSpuIngredient1Name;

  /**
   * One view parameter, as the single text view is the only public field.
   */
  protected ItemSpuIngredient1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvItemSpuIngredient1Name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemSpuIngredient1Name = tvItemSpuIngredient1Name;
  }

  @NonNull
  public static ItemSpuIngredient1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, keeping the parent and attach flag as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuIngredient1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpuIngredient1Binding>inflateInternal(inflater, R.layout.item_spu_ingredient1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpuIngredient1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuIngredient1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned view is detached.
    return ViewDataBinding.<ItemSpuIngredient1Binding>inflateInternal(inflater, R.layout.item_spu_ingredient1, null, false, component);
  }

  public static ItemSpuIngredient1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpuIngredient1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the parent's general binding to this type.
    return (ItemSpuIngredient1Binding)bind(component, view, R.layout.item_spu_ingredient1);
  }
}
