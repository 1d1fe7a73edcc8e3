/*
 * Gives code typed access to the RecyclerView in the fragment_nav_menu layout, plus static ways to
 * get a binding for that layout. Every inflate overload ends in inflateInternal with that layout
 * id, and bind passes the same id to the base class. The data binding library, not this class,
 * picks the concrete subclass. Overloads without a component argument fill in DataBindingUtil's
 * default component and delegate to the longer form.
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

public abstract class FragmentNavMenuBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so callers can keep this reference for as long as
   * the binding lives.
   */
  @NonNull
  public final RecyclerView rvNavMenu;

  protected FragmentNavMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNavMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNavMenu = rvNavMenu;
  }

  @NonNull
  public static FragmentNavMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNavMenuBinding>inflateInternal(inflater, R.layout.fragment_nav_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNavMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root is in no view hierarchy
    // until the caller adds it.
    return ViewDataBinding.<FragmentNavMenuBinding>inflateInternal(inflater, R.layout.fragment_nav_menu, null, false, component);
  }

  public static FragmentNavMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNavMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_nav_menu, the layout id
    // handed to bind.
    return (FragmentNavMenuBinding)bind(component, view, R.layout.fragment_nav_menu);
  }
}
