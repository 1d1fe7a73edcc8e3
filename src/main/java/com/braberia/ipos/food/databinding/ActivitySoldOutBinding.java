/*
 * Binding for the activity_sold_out layout that exposes a single view, the back image. Its static
 * factories either inflate the layout or bind to an existing tree. All of them route through
 * ViewDataBinding with R.layout.activity_sold_out and return the concrete subclass, which supplies
 * the image view to the protected constructor.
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

import com.braberia.ipos.food.R;

public abstract class ActivitySoldOutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSoldOutBack;

  /**
   * Stores the one image view passed in by the subclass.
   */
  protected ActivitySoldOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSoldOutBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSoldOutBack = ivSoldOutBack;
  }

  @NonNull
  public static ActivitySoldOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot only takes effect when root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoldOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySoldOutBinding>inflateInternal(inflater, R.layout.activity_sold_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySoldOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoldOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySoldOutBinding>inflateInternal(inflater, R.layout.activity_sold_out, null, false, component);
  }

  public static ActivitySoldOutBinding bind(@NonNull View view) {
    // Binds an existing activity_sold_out tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySoldOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySoldOutBinding)bind(component, view, R.layout.activity_sold_out);
  }
}
