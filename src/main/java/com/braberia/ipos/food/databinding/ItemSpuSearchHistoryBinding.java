/*
 * Exposes the single text view of the item_spu_search_history layout and offers static inflate and
 * bind factories. Overloads without a component pass DataBindingUtil's default one to the
 * overloads marked deprecated, which reach ViewDataBinding with this layout's id.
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
 * The root view is not a public field; only the text view is exposed.
 */
public abstract class ItemSpuSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvItemSpuSearchHistory;

  /**
   * Stores the one text view handed over by the subclass.
   */
  protected ItemSpuSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvItemSpuSearchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemSpuSearchHistory = tvItemSpuSearchHistory;
  }

  @NonNull
  public static ItemSpuSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent passed in only lends layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ItemSpuSearchHistoryBinding>inflateInternal(inflater, R.layout.item_spu_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpuSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view comes back detached.
    return ViewDataBinding.<ItemSpuSearchHistoryBinding>inflateInternal(inflater, R.layout.item_spu_search_history, null, false, component);
  }

  public static ItemSpuSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpuSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the parent's general binding to this type.
    return (ItemSpuSearchHistoryBinding)bind(component, view, R.layout.item_spu_search_history);
  }
}
