/*
 * Gives typed access to the close icon and the RecyclerView of the USB port layout, along with the
 * static ways to obtain the binding. The inflate overloads without a component fill in
 * DataBindingUtil's default one and forward to the deprecated overloads, which call
 * inflateInternal with R.layout.fragment_usb_port. The bind pair does the same for a view inflated
 * elsewhere. The constructor stores both views in final fields after passing the component, root
 * and field count up to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;

public abstract class FragmentUsbPortBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivUsbPortClose;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentUsbPortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivUsbPortClose,
      RecyclerView recyclerView) {
    // The superclass receives the root and field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUsbPortClose = ivUsbPortClose;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentUsbPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsbPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentUsbPortBinding>inflateInternal(inflater, R.layout.fragment_usb_port, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsbPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsbPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot() to a container itself.
    return ViewDataBinding.<FragmentUsbPortBinding>inflateInternal(inflater, R.layout.fragment_usb_port, null, false, component);
  }

  public static FragmentUsbPortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsbPortBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_usb_port.
    return (FragmentUsbPortBinding)bind(component, view, R.layout.fragment_usb_port);
  }
}
