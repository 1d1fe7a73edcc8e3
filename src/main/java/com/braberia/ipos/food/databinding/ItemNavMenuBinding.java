/*
 * Gives typed access to the item_nav_menu layout, which exposes an image view and a text view, and
 * offers static factories to inflate that layout or to wrap a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * component-taking ones. Those hand R.layout.item_nav_menu to ViewDataBinding, which creates the
 * concrete binding. Both view fields are final and are set once, in the constructor.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class ItemNavMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivItemNavMenu;

  @NonNull
  public final AppCompatTextView tvItemNavMenu;

  /**
   * The two views come already found and cast by the subclass, in the same order as the fields.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemNavMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivItemNavMenu,
      AppCompatTextView tvItemNavMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemNavMenu = ivItemNavMenu;
    this.tvItemNavMenu = tvItemNavMenu;
  }

  @NonNull
  public static ItemNavMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNavMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the new views join root. Otherwise root, if
    // present, only supplies layout parameters.
    return ViewDataBinding.<ItemNavMenuBinding>inflateInternal(inflater, R.layout.item_nav_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNavMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNavMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemNavMenuBinding>inflateInternal(inflater, R.layout.item_nav_menu, null, false, component);
  }

  public static ItemNavMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNavMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_nav_menu inflation, and the returned binding
    // is cast to this type.
    return (ItemNavMenuBinding)bind(component, view, R.layout.item_nav_menu);
  }
}
