/*
 * Gives typed access to the fifteen views of the layout_takeout_search layout: an edit text, eight
 * text views and six plain views. The inflate overloads create the layout, and the bind overloads
 * wrap a view that already exists. Every route ends in the data binding base class with
 * R.layout.layout_takeout_search, which creates the concrete subclass and fills these final fields
 * once through the protected constructor. Each plain view shares its name stem with one text view,
 * for example vTakeoutPendingDot and tvTakeoutPending, but the pairing is by name only and nothing
 * in this class links them.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class LayoutTakeoutSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etTakeoutSearchId;

  @NonNull
  public final AppCompatTextView tvTakeoutAll;

  @NonNull
  public final AppCompatTextView tvTakeoutConfirmed;

  @NonNull
  public final AppCompatTextView tvTakeoutDelivering;

  @NonNull
  public final AppCompatTextView tvTakeoutPending;

  @NonNull
  public final AppCompatTextView tvTakeoutPendingDelivery;

  @NonNull
  public final AppCompatTextView tvTakeoutRefunding;

  @NonNull
  public final AppCompatTextView tvTakeoutReminder;

  @NonNull
  public final AppCompatTextView tvTakeoutSearch;

  @NonNull
  public final View vTakeoutConfirmedDot;

  @NonNull
  public final View vTakeoutDeliveringDot;

  @NonNull
  public final View vTakeoutPendingDeliveryDot;

  @NonNull
  public final View vTakeoutPendingDot;

  @NonNull
  public final View vTakeoutRefundingDot;

  @NonNull
  public final View vTakeoutReminderDot;

  /**
   * The parameter order is the contract with the subclass, which passes the views in exactly this
   * order; _localFieldCount goes to the base class as the number of observed fields.
   */
  protected LayoutTakeoutSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etTakeoutSearchId,
      AppCompatTextView tvTakeoutAll,
      AppCompatTextView tvTakeoutConfirmed,
      AppCompatTextView tvTakeoutDelivering,
      AppCompatTextView tvTakeoutPending,
      AppCompatTextView tvTakeoutPendingDelivery,
      AppCompatTextView tvTakeoutRefunding,
      AppCompatTextView tvTakeoutReminder,
      AppCompatTextView tvTakeoutSearch,
      View vTakeoutConfirmedDot,
      View vTakeoutDeliveringDot,
      View vTakeoutPendingDeliveryDot,
      View vTakeoutPendingDot,
      View vTakeoutRefundingDot,
      View vTakeoutReminderDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTakeoutSearchId = etTakeoutSearchId;
    this.tvTakeoutAll = tvTakeoutAll;
    this.tvTakeoutConfirmed = tvTakeoutConfirmed;
    this.tvTakeoutDelivering = tvTakeoutDelivering;
    this.tvTakeoutPending = tvTakeoutPending;
    this.tvTakeoutPendingDelivery = tvTakeoutPendingDelivery;
    this.tvTakeoutRefunding = tvTakeoutRefunding;
    this.tvTakeoutReminder = tvTakeoutReminder;
    this.tvTakeoutSearch = tvTakeoutSearch;
    this.vTakeoutConfirmedDot = vTakeoutConfirmedDot;
    this.vTakeoutDeliveringDot = vTakeoutDeliveringDot;
    this.vTakeoutPendingDeliveryDot = vTakeoutPendingDeliveryDot;
    this.vTakeoutPendingDot = vTakeoutPendingDot;
    this.vTakeoutRefundingDot = vTakeoutRefundingDot;
    this.vTakeoutReminderDot = vTakeoutReminderDot;
  }

  @NonNull
  public static LayoutTakeoutSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTakeoutSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root; with false, root only supplies layout
    // parameters for the new top view.
    return ViewDataBinding.<LayoutTakeoutSearchBinding>inflateInternal(inflater, R.layout.layout_takeout_search, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTakeoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTakeoutSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout parameters are not applied and the caller must add
    // getRoot() to a view group.
    return ViewDataBinding.<LayoutTakeoutSearchBinding>inflateInternal(inflater, R.layout.layout_takeout_search, null, false, component);
  }

  public static LayoutTakeoutSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTakeoutSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_takeout_search, because that
    // layout id selects the binding class the base class builds.
    return (LayoutTakeoutSearchBinding)bind(component, view, R.layout.layout_takeout_search);
  }
}
