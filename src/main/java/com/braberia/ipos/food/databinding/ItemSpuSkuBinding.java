/*
 * Gives typed access to the three views of the item_spu_sku layout: a ConstraintLayout container
 * and two text views for a name and a price. The inflate overloads create the layout from scratch,
 * and the bind overloads wrap a view that is already inflated. Both routes pass the layout id to
 * the data binding base class, which creates the concrete subclass and fills these final fields
 * through the protected constructor.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class ItemSpuSkuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemSpuSku;

  @NonNull
  public final AppCompatTextView tvItemSpuSkuName;

  @NonNull
  public final AppCompatTextView tvItemSpuSkuPrice;

  /**
   * Only subclasses call this, passing views they have already found in the layout;
   * _localFieldCount tells the base class how many observable fields to watch.
   */
  protected ItemSpuSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemSpuSku,
      AppCompatTextView tvItemSpuSkuName,
      AppCompatTextView tvItemSpuSkuPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemSpuSku = clItemSpuSku;
    this.tvItemSpuSkuName = tvItemSpuSkuName;
    this.tvItemSpuSkuPrice = tvItemSpuSkuPrice;
  }

  @NonNull
  public static ItemSpuSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpuSkuBinding>inflateInternal(inflater, R.layout.item_spu_sku, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpuSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent, so the caller
    // must add getRoot() to a view group itself.
    return ViewDataBinding.<ItemSpuSkuBinding>inflateInternal(inflater, R.layout.item_spu_sku, null, false, component);
  }

  public static ItemSpuSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpuSkuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from item_spu_sku, because that layout id picks which
    // binding class the base class builds.
    return (ItemSpuSkuBinding)bind(component, view, R.layout.item_spu_sku);
  }
}
