/*
 * Holds final references to the three views of R.layout.item_takeout_reason: a CheckBox, an
 * AppCompatEditText and an AppCompatTextView. Instances come from the static inflate and bind
 * methods, which give the layout id to ViewDataBinding so the matching subclass calls the
 * protected constructor. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent() and delegate to the @Deprecated overloads.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class ItemTakeoutReasonBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbItemTakeoutReason;

  @NonNull
  public final AppCompatEditText etItemTakeoutReason;

  @NonNull
  public final AppCompatTextView tvItemTakeoutReason;

  /**
   * A subclass must supply the check box, edit text and text view in this order; each is assigned
   * once and never replaced.
   */
  protected ItemTakeoutReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbItemTakeoutReason, AppCompatEditText etItemTakeoutReason,
      AppCompatTextView tvItemTakeoutReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbItemTakeoutReason = cbItemTakeoutReason;
    this.etItemTakeoutReason = etItemTakeoutReason;
    this.tvItemTakeoutReason = tvItemTakeoutReason;
  }

  @NonNull
  public static ItemTakeoutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true; otherwise root just shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTakeoutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTakeoutReasonBinding>inflateInternal(inflater, R.layout.item_takeout_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTakeoutReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTakeoutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ItemTakeoutReasonBinding>inflateInternal(inflater, R.layout.item_takeout_reason, null, false, component);
  }

  @NonNull
  public static ItemTakeoutReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTakeoutReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of item_takeout_reason, since the layout id chooses which
    // binding the cast receives.
    return (ItemTakeoutReasonBinding)bind(component, view, R.layout.item_takeout_reason);
  }
}
