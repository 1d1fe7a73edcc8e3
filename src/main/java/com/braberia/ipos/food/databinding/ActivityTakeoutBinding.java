/*
 * Exposes typed fields for the activity_takeout layout: a fragment container, the binding of an
 * included search layout, a back image and a RecyclerView. Static inflate overloads build a new
 * tree from R.layout.activity_takeout, and bind wraps one that already exists. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * call into ViewDataBinding.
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

public abstract class ActivityTakeoutBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvTakeoutDetail;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view, so the search
   * layout's own views are reached through it.
   */
  @NonNull
  public final LayoutTakeoutSearchBinding iTakeoutSearch;

  @NonNull
  public final AppCompatImageView ivTakeoutBack;

  @NonNull
  public final RecyclerView rvTakeout;

  /**
   * Each argument is stored unchanged, so the subclass must resolve all four before calling this
   * constructor.
   */
  protected ActivityTakeoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvTakeoutDetail,
      LayoutTakeoutSearchBinding iTakeoutSearch,
      AppCompatImageView ivTakeoutBack,
      RecyclerView rvTakeout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvTakeoutDetail = fcvTakeoutDetail;
    this.iTakeoutSearch = iTakeoutSearch;
    this.ivTakeoutBack = ivTakeoutBack;
    this.rvTakeout = rvTakeout;
  }

  @NonNull
  public static ActivityTakeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root; otherwise root may be null.
    return ViewDataBinding.<ActivityTakeoutBinding>inflateInternal(inflater, R.layout.activity_takeout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the new tree stays detached and the caller has to
    // add it.
    return ViewDataBinding.<ActivityTakeoutBinding>inflateInternal(inflater, R.layout.activity_takeout, null, false, component);
  }

  public static ActivityTakeoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind works on a view already inflated from activity_takeout and casts the found binding to
    // this type.
    return (ActivityTakeoutBinding)bind(component, view, R.layout.activity_takeout);
  }
}
