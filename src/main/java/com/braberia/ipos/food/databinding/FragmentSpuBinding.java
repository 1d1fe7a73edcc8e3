/*
 * Gives typed access to the SPU layout. It exposes a FragmentContainerView for a nested fragment,
 * an AppCompatImageView, two RecyclerViews and two AppCompatTextViews. Every inflate and bind
 * overload resolves R.layout.fragment_spu through ViewDataBinding. The overloads without a
 * component forward DataBindingUtil's default component. A concrete subclass hands the six views
 * to the protected constructor in a fixed order.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;

public abstract class FragmentSpuBinding extends ViewDataBinding {
  /**
   * A FragmentContainerView, which hosts a fragment inside this layout. This class only exposes it
   * and places nothing in it.
   */
  @NonNull
  public final FragmentContainerView fcvSpuSearch;

  @NonNull
  public final AppCompatImageView ivSpuSearch;

  /**
   * rvSpu and rvSpuCategory are separate RecyclerViews. This binding sets no adapter or layout
   * manager on either.
   */
  @NonNull
  public final RecyclerView rvSpu;

  @NonNull
  public final RecyclerView rvSpuCategory;

  @NonNull
  public final AppCompatTextView tvSpuCategory;

  @NonNull
  public final AppCompatTextView tvSpuCategoryAll;

  /**
   * Assignment is by parameter position, so a subclass must keep this order. _localFieldCount is
   * the number of observable fields watched; FragmentSpuBindingImpl passes 0.
   */
  protected FragmentSpuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvSpuSearch,
      AppCompatImageView ivSpuSearch,
      RecyclerView rvSpu,
      RecyclerView rvSpuCategory,
      AppCompatTextView tvSpuCategory,
      AppCompatTextView tvSpuCategoryAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvSpuSearch = fcvSpuSearch;
    this.ivSpuSearch = ivSpuSearch;
    this.rvSpu = rvSpu;
    this.rvSpuCategory = rvSpuCategory;
    this.tvSpuCategory = tvSpuCategory;
    this.tvSpuCategoryAll = tvSpuCategoryAll;
  }

  @NonNull
  public static FragmentSpuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, root only shapes the top
    // view's layout params.
    return ViewDataBinding.<FragmentSpuBinding>inflateInternal(inflater, R.layout.fragment_spu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attach mean the top view's layout_* attributes are not resolved against
    // a container.
    return ViewDataBinding.<FragmentSpuBinding>inflateInternal(inflater, R.layout.fragment_spu, null, false, component);
  }

  public static FragmentSpuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpuBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated view. The cast expects that view to come from fragment_spu.
    return (FragmentSpuBinding)bind(component, view, R.layout.fragment_spu);
  }
}
