/*
 * Gives typed access to the sold-out-effect layout, which exposes a single RecyclerView,
 * rvSoldOutEffect. Every inflate and bind overload resolves R.layout.fragment_sold_out_effect
 * through ViewDataBinding. The short forms pass DataBindingUtil's default component to the longer
 * forms. A concrete subclass supplies the RecyclerView through the protected constructor.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;

public abstract class FragmentSoldOutEffectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSoldOutEffect;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   * FragmentSoldOutEffectBindingImpl passes 0.
   */
  protected FragmentSoldOutEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSoldOutEffect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSoldOutEffect = rvSoldOutEffect;
  }

  @NonNull
  public static FragmentSoldOutEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoldOutEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree is added to root. Otherwise root only provides layout
    // params for the layout's top view.
    return ViewDataBinding.<FragmentSoldOutEffectBinding>inflateInternal(inflater, R.layout.fragment_sold_out_effect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSoldOutEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoldOutEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so the top view's layout_* attributes are not resolved
    // against a container.
    return ViewDataBinding.<FragmentSoldOutEffectBinding>inflateInternal(inflater, R.layout.fragment_sold_out_effect, null, false, component);
  }

  public static FragmentSoldOutEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoldOutEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of creating one. The cast expects a view from
    // fragment_sold_out_effect.
    return (FragmentSoldOutEffectBinding)bind(component, view, R.layout.fragment_sold_out_effect);
  }
}
