/*
 * Gives typed access to the item_handover layout, which exposes one text view, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * component-taking counterpart. That counterpart hands R.layout.item_handover to ViewDataBinding,
 * which builds the concrete binding object.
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

public abstract class ItemHandoverBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvItemHandover;

  /**
   * The text view arrives already found and cast by the subclass. _localFieldCount goes unchanged
   * to ViewDataBinding as the number of observable fields it must track.
   */
  protected ItemHandoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvItemHandover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemHandover = tvItemHandover;
  }

  @NonNull
  public static ItemHandoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHandoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated views are added to root. With
    // false, root, if given, only supplies layout parameters and the views stay detached.
    return ViewDataBinding.<ItemHandoverBinding>inflateInternal(inflater, R.layout.item_handover, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHandoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHandoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent and false means the inflated views get no parent layout parameters and are
    // not attached anywhere.
    return ViewDataBinding.<ItemHandoverBinding>inflateInternal(inflater, R.layout.item_handover, null, false, component);
  }

  public static ItemHandoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHandoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_handover inflation, and the result is cast to
    // this type.
    return (ItemHandoverBinding)bind(component, view, R.layout.item_handover);
  }
}
