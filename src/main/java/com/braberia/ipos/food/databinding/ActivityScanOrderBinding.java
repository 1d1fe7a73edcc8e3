/*
 * Typed holder for three views of the activity_scan_order layout (a fragment container, a back
 * image and a recycler list) plus static factories. The inflate overloads create the layout,
 * optionally under a parent, and the bind overloads attach to an inflated tree. Every factory goes
 * through ViewDataBinding with R.layout.activity_scan_order and yields the concrete subclass,
 * which fills the fields through the protected constructor.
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

public abstract class ActivityScanOrderBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvScanOrderDetail;

  @NonNull
  public final AppCompatImageView ivScanOrderBack;

  @NonNull
  public final RecyclerView rvScanOrder;

  /**
   * The constructor only stores the views it is handed; they must already be of the declared
   * types.
   */
  protected ActivityScanOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvScanOrderDetail,
      AppCompatImageView ivScanOrderBack,
      RecyclerView rvScanOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvScanOrderDetail = fcvScanOrderDetail;
    this.ivScanOrderBack = ivScanOrderBack;
    this.rvScanOrder = rvScanOrder;
  }

  @NonNull
  public static ActivityScanOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot only takes effect when root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanOrderBinding>inflateInternal(inflater, R.layout.activity_scan_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<ActivityScanOrderBinding>inflateInternal(inflater, R.layout.activity_scan_order, null, false, component);
  }

  public static ActivityScanOrderBinding bind(@NonNull View view) {
    // Wraps a view inflated from activity_scan_order, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScanOrderBinding)bind(component, view, R.layout.activity_scan_order);
  }
}
