/*
 * Exposes the eight AppCompatTextViews of R.layout.item_takeout_detail as final, non-null fields.
 * The static inflate methods create the view tree from that layout, and the bind methods attach to
 * a tree that already exists; both hand the layout id to ViewDataBinding, which builds the
 * concrete subclass that calls the protected constructor. Every overload that lacks a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to the @Deprecated overload
 * that takes one.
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

public abstract class ItemTakeoutDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvItemTakeoutDetailAmt;

  @NonNull
  public final AppCompatTextView tvItemTakeoutDetailAttribute;

  @NonNull
  public final AppCompatTextView tvItemTakeoutDetailCount;

  @NonNull
  public final AppCompatTextView tvItemTakeoutDetailIngredient;

  @NonNull
  public final AppCompatTextView tvItemTakeoutDetailName;

  @NonNull
  public final AppCompatTextView tvItemTakeoutDetailNote;

  @NonNull
  public final AppCompatTextView tvItemTakeoutDetailPrice;

  @NonNull
  public final AppCompatTextView tvItemTakeoutDetailSubName;

  /**
   * The parameters are in alphabetical order by field name, and a subclass must pass its views in
   * this same order or the fields would point at the wrong text views.
   */
  protected ItemTakeoutDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvItemTakeoutDetailAmt, AppCompatTextView tvItemTakeoutDetailAttribute,
      AppCompatTextView tvItemTakeoutDetailCount, AppCompatTextView tvItemTakeoutDetailIngredient,
      AppCompatTextView tvItemTakeoutDetailName, AppCompatTextView tvItemTakeoutDetailNote,
      AppCompatTextView tvItemTakeoutDetailPrice, AppCompatTextView tvItemTakeoutDetailSubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemTakeoutDetailAmt = tvItemTakeoutDetailAmt;
    this.tvItemTakeoutDetailAttribute = tvItemTakeoutDetailAttribute;
    this.tvItemTakeoutDetailCount = tvItemTakeoutDetailCount;
    this.tvItemTakeoutDetailIngredient = tvItemTakeoutDetailIngredient;
    this.tvItemTakeoutDetailName = tvItemTakeoutDetailName;
    this.tvItemTakeoutDetailNote = tvItemTakeoutDetailNote;
    this.tvItemTakeoutDetailPrice = tvItemTakeoutDetailPrice;
    this.tvItemTakeoutDetailSubName = tvItemTakeoutDetailSubName;
  }

  @NonNull
  public static ItemTakeoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated view its layout parameters; it becomes a child of root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTakeoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTakeoutDetailBinding>inflateInternal(inflater, R.layout.item_takeout_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTakeoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTakeoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout parameters from the root element of item_takeout_detail are not
    // applied until the caller adds the view somewhere.
    return ViewDataBinding.<ItemTakeoutDetailBinding>inflateInternal(inflater, R.layout.item_takeout_detail, null, false, component);
  }

  @NonNull
  public static ItemTakeoutDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTakeoutDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_takeout_detail tree, otherwise the cast of the inherited
    // bind result cannot produce this type.
    return (ItemTakeoutDetailBinding)bind(component, view, R.layout.item_takeout_detail);
  }
}
