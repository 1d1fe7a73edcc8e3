/*
 * Gives typed access to nine views of the layout_order_search layout: an edit text, a Spinner and
 * seven text views. The inflate overloads create the layout, and the bind overloads wrap one that
 * is already inflated. Each route passes R.layout.layout_order_search to the data binding base
 * class, which builds the concrete subclass and fills these final fields once through the
 * protected constructor.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class LayoutOrderSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etOrderSearchNo;

  @NonNull
  public final Spinner sOrderSearchType;

  @NonNull
  public final AppCompatTextView tvOrderSearch;

  @NonNull
  public final AppCompatTextView tvOrderSearch1Month;

  @NonNull
  public final AppCompatTextView tvOrderSearch1Week;

  @NonNull
  public final AppCompatTextView tvOrderSearchDateEnd;

  @NonNull
  public final AppCompatTextView tvOrderSearchDateStart;

  @NonNull
  public final AppCompatTextView tvOrderSearchToday;

  @NonNull
  public final AppCompatTextView tvOrderSearchYesterday;

  /**
   * Parameters arrive in the order of the subclass's bindings array, one per field, and each is
   * stored unchanged; _localFieldCount goes to the base class as the number of observed fields.
   */
  protected LayoutOrderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etOrderSearchNo,
      Spinner sOrderSearchType,
      AppCompatTextView tvOrderSearch,
      AppCompatTextView tvOrderSearch1Month,
      AppCompatTextView tvOrderSearch1Week,
      AppCompatTextView tvOrderSearchDateEnd,
      AppCompatTextView tvOrderSearchDateStart,
      AppCompatTextView tvOrderSearchToday,
      AppCompatTextView tvOrderSearchYesterday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOrderSearchNo = etOrderSearchNo;
    this.sOrderSearchType = sOrderSearchType;
    this.tvOrderSearch = tvOrderSearch;
    this.tvOrderSearch1Month = tvOrderSearch1Month;
    this.tvOrderSearch1Week = tvOrderSearch1Week;
    this.tvOrderSearchDateEnd = tvOrderSearchDateEnd;
    this.tvOrderSearchDateStart = tvOrderSearchDateStart;
    this.tvOrderSearchToday = tvOrderSearchToday;
    this.tvOrderSearchYesterday = tvOrderSearchYesterday;
  }

  @NonNull
  public static LayoutOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new layout is added to root; either way, the returned
    // binding's getRoot() is the layout's own top view.
    return ViewDataBinding.<LayoutOrderSearchBinding>inflateInternal(inflater, R.layout.layout_order_search, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root element's layout parameters are not applied until the
    // caller adds getRoot() to a view group.
    return ViewDataBinding.<LayoutOrderSearchBinding>inflateInternal(inflater, R.layout.layout_order_search, null, false, component);
  }

  public static LayoutOrderSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from layout_order_search.
    return (LayoutOrderSearchBinding)bind(component, view, R.layout.layout_order_search);
  }
}
