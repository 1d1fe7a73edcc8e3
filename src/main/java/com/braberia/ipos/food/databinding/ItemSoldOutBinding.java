/*
 * Holds the four views of the item_sold_out layout, a ConstraintLayout, a delete image view and
 * name and quantity text views, and creates bindings for that layout. Overloads without a
 * component fetch DataBindingUtil's default component and forward to deprecated overloads, which
 * pass R.layout.item_sold_out to ViewDataBinding either to inflate the layout or to bind an
 * existing root. The class declares no variables, so callers fill the text views and react to the
 * delete image through the public fields.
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

public abstract class ItemSoldOutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemSoldOut;

  @NonNull
  public final AppCompatImageView ivItemSoldOutDelete;

  @NonNull
  public final AppCompatTextView tvItemSoldOutName;

  @NonNull
  public final AppCompatTextView tvItemSoldOutQuantity;

  /**
   * Arguments are stored in declaration order; a subclass must pass its views in this same order.
   */
  protected ItemSoldOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemSoldOut, AppCompatImageView ivItemSoldOutDelete,
      AppCompatTextView tvItemSoldOutName, AppCompatTextView tvItemSoldOutQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemSoldOut = clItemSoldOut;
    this.ivItemSoldOutDelete = ivItemSoldOutDelete;
    this.tvItemSoldOutName = tvItemSoldOutName;
    this.tvItemSoldOutQuantity = tvItemSoldOutQuantity;
  }

  @NonNull
  public static ItemSoldOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoldOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal creates, so the returned object is of
    // this type.
    return ViewDataBinding.<ItemSoldOutBinding>inflateInternal(inflater, R.layout.item_sold_out, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSoldOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoldOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so the caller must add the root to a view group.
    return ViewDataBinding.<ItemSoldOutBinding>inflateInternal(inflater, R.layout.item_sold_out, null, false, component);
  }

  @NonNull
  public static ItemSoldOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoldOutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root inflated from R.layout.item_sold_out, or the cast to this type
    // fails.
    return (ItemSoldOutBinding)bind(component, view, R.layout.item_sold_out);
  }
}
