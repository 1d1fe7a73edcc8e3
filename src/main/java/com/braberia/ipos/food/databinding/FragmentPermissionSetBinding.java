/*
 * Declares the binding for the fragment_permission_set layout, with one text view field and a
 * bindable PermissionSetViewModel variable. Static inflate and bind factories mirror those of the
 * other layouts. Overloads without a component pass DataBindingUtil's default component, and the
 * others use R.layout.fragment_permission_set. Writing the view model is left abstract, so the
 * subclass decides whether setting it schedules any view update. getVm just returns whatever that
 * setter stored.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.setting.viewmodel.PermissionSetViewModel;

public abstract class FragmentPermissionSetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTakeoutSetMeituan;

  /**
   * Protected so the concrete subclass's setVm can assign it. getVm returns it, and it is null
   * until set.
   */
  @Bindable
  protected PermissionSetViewModel mVm;

  /**
   * Only one view is passed in, since the layout exposes just tvTakeoutSetMeituan.
   */
  protected FragmentPermissionSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTakeoutSetMeituan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTakeoutSetMeituan = tvTakeoutSetMeituan;
  }

  /**
   * Implemented by the concrete binding class. This type does not define whether a call also
   * triggers a rebind.
   */
  public abstract void setVm(@Nullable PermissionSetViewModel vm);

  @Nullable
  public PermissionSetViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPermissionSetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPermissionSetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's resource id, so the inflated tree is always fragment_permission_set
    // whatever the caller's parent.
    return ViewDataBinding.<FragmentPermissionSetBinding>inflateInternal(inflater, R.layout.fragment_permission_set, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPermissionSetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPermissionSetBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the tree is returned detached.
    return ViewDataBinding.<FragmentPermissionSetBinding>inflateInternal(inflater, R.layout.fragment_permission_set, null, false, component);
  }

  @NonNull
  public static FragmentPermissionSetBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPermissionSetBinding bind(View view, @Nullable Object component) {
    // The result of the inherited bind is cast to this type, so the view should belong to a
    // fragment_permission_set tree.
    return (FragmentPermissionSetBinding)bind(component, view, R.layout.fragment_permission_set);
  }
}
