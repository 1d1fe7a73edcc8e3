/*
 * Gives typed, final references to the nine views of R.layout.item_takeout: one ConstraintLayout,
 * one AppCompatImageView and seven AppCompatTextViews. An instance comes only from the static
 * inflate or bind methods, which pass the layout id to ViewDataBinding; the concrete subclass then
 * fills the fields through the protected constructor. Each overload without a component argument
 * forwards to its @Deprecated twin with DataBindingUtil.getDefaultComponent(), so every entry
 * point ends in inflateInternal or the inherited bind.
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

public abstract class ItemTakeoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemTakeout;

  @NonNull
  public final AppCompatImageView ivItemTakeout;

  @NonNull
  public final AppCompatTextView tvItemTakeoutDate;

  @NonNull
  public final AppCompatTextView tvItemTakeoutDaySeq;

  @NonNull
  public final AppCompatTextView tvItemTakeoutId;

  @NonNull
  public final AppCompatTextView tvItemTakeoutInPrice;

  @NonNull
  public final AppCompatTextView tvItemTakeoutSendAddress;

  @NonNull
  public final AppCompatTextView tvItemTakeoutSendTime;

  @NonNull
  public final AppCompatTextView tvItemTakeoutStatus;

  /**
   * A subclass must pass the views in exactly this parameter order; each is stored once in a final
   * field, so the references stay fixed for the life of the binding.
   */
  protected ItemTakeoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemTakeout, AppCompatImageView ivItemTakeout,
      AppCompatTextView tvItemTakeoutDate, AppCompatTextView tvItemTakeoutDaySeq,
      AppCompatTextView tvItemTakeoutId, AppCompatTextView tvItemTakeoutInPrice,
      AppCompatTextView tvItemTakeoutSendAddress, AppCompatTextView tvItemTakeoutSendTime,
      AppCompatTextView tvItemTakeoutStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemTakeout = clItemTakeout;
    this.ivItemTakeout = ivItemTakeout;
    this.tvItemTakeoutDate = tvItemTakeoutDate;
    this.tvItemTakeoutDaySeq = tvItemTakeoutDaySeq;
    this.tvItemTakeoutId = tvItemTakeoutId;
    this.tvItemTakeoutInPrice = tvItemTakeoutInPrice;
    this.tvItemTakeoutSendAddress = tvItemTakeoutSendAddress;
    this.tvItemTakeoutSendTime = tvItemTakeoutSendTime;
    this.tvItemTakeoutStatus = tvItemTakeoutStatus;
  }

  @NonNull
  public static ItemTakeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; the inflated view joins root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTakeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTakeoutBinding>inflateInternal(inflater, R.layout.item_takeout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTakeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTakeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<ItemTakeoutBinding>inflateInternal(inflater, R.layout.item_takeout, null, false, component);
  }

  @NonNull
  public static ItemTakeoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTakeoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_takeout, since the layout id decides which
    // binding class is built.
    return (ItemTakeoutBinding)bind(component, view, R.layout.item_takeout);
  }
}
