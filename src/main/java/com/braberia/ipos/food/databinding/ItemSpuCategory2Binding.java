/*
 * Declares the public fields for the item_spu_category2 layout: its root ConstraintLayout, a text
 * view and a plain View. The overloads without a component add DataBindingUtil's default one and
 * forward to the overloads marked deprecated, which look up this layout's id through
 * ViewDataBinding.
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

public abstract class ItemSpuCategory2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemSpuCategory2;

  @NonNull
  public final AppCompatTextView tvItemSpuCategory2Name;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View vItemSpuCategory2;

  /**
   * Receives the views already found by the subclass, in the same order the fields are declared.
   */
  protected ItemSpuCategory2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemSpuCategory2,
      AppCompatTextView tvItemSpuCategory2Name,
      View vItemSpuCategory2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemSpuCategory2 = clItemSpuCategory2;
    this.tvItemSpuCategory2Name = tvItemSpuCategory2Name;
    this.vItemSpuCategory2 = vItemSpuCategory2;
  }

  @NonNull
  public static ItemSpuCategory2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; the parent and attach flag pass through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuCategory2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned object is a subclass of this type, since this class is abstract.
    return ViewDataBinding.<ItemSpuCategory2Binding>inflateInternal(inflater, R.layout.item_spu_category2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpuCategory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuCategory2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Here the view is inflated with no parent and is not attached to one.
    return ViewDataBinding.<ItemSpuCategory2Binding>inflateInternal(inflater, R.layout.item_spu_category2, null, false, component);
  }

  public static ItemSpuCategory2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpuCategory2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of item_spu_category2, as the layout id tells the
    // lookup which layout to expect.
    return (ItemSpuCategory2Binding)bind(component, view, R.layout.item_spu_category2);
  }
}
