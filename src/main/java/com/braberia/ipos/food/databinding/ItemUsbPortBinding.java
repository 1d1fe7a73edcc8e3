/*
 * Wraps R.layout.item_usb_port, holding its single AppCompatTextView in a final field filled
 * through the protected constructor. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, and those without a component forward DataBindingUtil.getDefaultComponent() to
 * their @Deprecated counterparts.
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

public abstract class ItemUsbPortBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvItemUsbPort;

  protected ItemUsbPortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvItemUsbPort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemUsbPort = tvItemUsbPort;
  }

  @NonNull
  public static ItemUsbPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view becomes a child of root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUsbPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUsbPortBinding>inflateInternal(inflater, R.layout.item_usb_port, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUsbPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUsbPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds getRoot() to a view tree.
    return ViewDataBinding.<ItemUsbPortBinding>inflateInternal(inflater, R.layout.item_usb_port, null, false, component);
  }

  @NonNull
  public static ItemUsbPortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUsbPortBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_usb_port for the cast to succeed.
    return (ItemUsbPortBinding)bind(component, view, R.layout.item_usb_port);
  }
}
