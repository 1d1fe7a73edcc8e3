/*
 * Holds typed references to the four views of the activity_order layout: a fragment container, the
 * included search layout's own binding, a back image and a recycler list. It also offers static
 * factories that either inflate that layout or attach to an already-inflated view tree. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_order. The
 * concrete subclass those calls return fills the four final fields through the protected
 * constructor.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;

public abstract class ActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvOrderDetail;

  /**
   * Unlike the plain view fields, this is a nested binding object for the included search layout,
   * so that layout's own views are reached through it rather than directly.
   */
  @NonNull
  public final LayoutOrderSearchBinding iOrderSearch;

  @NonNull
  public final AppCompatImageView ivOrderBack;

  @NonNull
  public final RecyclerView rvOrder;

  /**
   * Subclasses pass the views here already found and cast. _localFieldCount tells the base class
   * how many observable slots to track.
   */
  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvOrderDetail,
      LayoutOrderSearchBinding iOrderSearch,
      AppCompatImageView ivOrderBack,
      RecyclerView rvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvOrderDetail = fcvOrderDetail;
    this.iOrderSearch = iOrderSearch;
    this.ivOrderBack = ivOrderBack;
    this.rvOrder = rvOrder;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component so callers need not supply one. The four-argument form it
    // delegates to is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller decides where the root view is
    // added.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
  }

  public static ActivityOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
  }
}
