/*
 * Exposes the five views of the fragment_permission layout as final fields: cancel, content, ok
 * and title text views plus a title view. It provides static factories for that layout. The short
 * inflate and bind overloads add DataBindingUtil's default component. The component-taking
 * overloads call inflateInternal or the inherited bind with R.layout.fragment_permission. The
 * binding is only constructed through a subclass that hands over the views it located.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class FragmentPermissionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvPermissionCancel;

  @NonNull
  public final AppCompatTextView tvPermissionContent;

  @NonNull
  public final AppCompatTextView tvPermissionOk;

  @NonNull
  public final AppCompatTextView tvPermissionTitle;

  @NonNull
  public final View vPermissionTitle;

  /**
   * The views are stored in the same order as the parameters. Both ok and cancel text views share
   * one type, so their argument order must match the layout's views.
   */
  protected FragmentPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvPermissionCancel, AppCompatTextView tvPermissionContent,
      AppCompatTextView tvPermissionOk, AppCompatTextView tvPermissionTitle,
      View vPermissionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPermissionCancel = tvPermissionCancel;
    this.tvPermissionContent = tvPermissionContent;
    this.tvPermissionOk = tvPermissionOk;
    this.tvPermissionTitle = tvPermissionTitle;
    this.vPermissionTitle = vPermissionTitle;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPermissionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPermissionBinding>inflateInternal(inflater, R.layout.fragment_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPermissionBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: the tree is returned unattached.
    return ViewDataBinding.<FragmentPermissionBinding>inflateInternal(inflater, R.layout.fragment_permission, null, false, component);
  }

  @NonNull
  public static FragmentPermissionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPermissionBinding bind(View view, @Nullable Object component) {
    // The given view must be the root of a fragment_permission tree. The library's result is cast
    // to this binding type.
    return (FragmentPermissionBinding)bind(component, view, R.layout.fragment_permission);
  }
}
