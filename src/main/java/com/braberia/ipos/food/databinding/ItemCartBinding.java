/*
 * Holds typed references to the thirteen views of a cart item row: the row layout, a Group for the
 * note views, three icons and eight text views for the name, attribute, ingredient, note, price,
 * promotion, quantity and total. It also supplies the static ways to create the binding. The
 * component-free inflate and bind overloads use DataBindingUtil's default component and forward to
 * the deprecated overloads, which call inflateInternal or bind with R.layout.item_cart. The
 * constructor passes the component, root and field count up to ViewDataBinding and stores every
 * view in a final field. Callers read and write these views directly.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

/**
 * Every field below is final and set once by the constructor, so a row keeps the same view objects
 * for the binding's life.
 */
public abstract class ItemCartBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemCart;

  @NonNull
  public final Group groupItemCartNote;

  @NonNull
  public final AppCompatImageView ivItemCartAdd;

  @NonNull
  public final AppCompatImageView ivItemCartDelete;

  @NonNull
  public final AppCompatImageView ivItemCartReduce;

  @NonNull
  public final AppCompatTextView tvItemCartAttribute;

  @NonNull
  public final AppCompatTextView tvItemCartIngredient;

  @NonNull
  public final AppCompatTextView tvItemCartName;

  @NonNull
  public final AppCompatTextView tvItemCartNote;

  @NonNull
  public final AppCompatTextView tvItemCartPrice;

  @NonNull
  public final AppCompatTextView tvItemCartPromotion;

  @NonNull
  public final AppCompatTextView tvItemCartQuantity;

  @NonNull
  public final AppCompatTextView tvItemCartTotal;

  /**
   * The parameter order must match the order in which subclasses pass views from their binding
   * array.
   */
  protected ItemCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemCart,
      Group groupItemCartNote,
      AppCompatImageView ivItemCartAdd,
      AppCompatImageView ivItemCartDelete,
      AppCompatImageView ivItemCartReduce,
      AppCompatTextView tvItemCartAttribute,
      AppCompatTextView tvItemCartIngredient,
      AppCompatTextView tvItemCartName,
      AppCompatTextView tvItemCartNote,
      AppCompatTextView tvItemCartPrice,
      AppCompatTextView tvItemCartPromotion,
      AppCompatTextView tvItemCartQuantity,
      AppCompatTextView tvItemCartTotal) {
    // The superclass is set up with the root before any of the thirteen view fields is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemCart = clItemCart;
    this.groupItemCartNote = groupItemCartNote;
    this.ivItemCartAdd = ivItemCartAdd;
    this.ivItemCartDelete = ivItemCartDelete;
    this.ivItemCartReduce = ivItemCartReduce;
    this.tvItemCartAttribute = tvItemCartAttribute;
    this.tvItemCartIngredient = tvItemCartIngredient;
    this.tvItemCartName = tvItemCartName;
    this.tvItemCartNote = tvItemCartNote;
    this.tvItemCartPrice = tvItemCartPrice;
    this.tvItemCartPromotion = tvItemCartPromotion;
    this.tvItemCartQuantity = tvItemCartQuantity;
    this.tvItemCartTotal = tvItemCartTotal;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null, and the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing false for attachToRoot is the usual choice when a list adapter adds the row itself;
    // root then only supplies layout parameters.
    return ViewDataBinding.<ItemCartBinding>inflateInternal(inflater, R.layout.item_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the new row is not attached to any container.
    return ViewDataBinding.<ItemCartBinding>inflateInternal(inflater, R.layout.item_cart, null, false, component);
  }

  public static ItemCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_cart.
    return (ItemCartBinding)bind(component, view, R.layout.item_cart);
  }
}
