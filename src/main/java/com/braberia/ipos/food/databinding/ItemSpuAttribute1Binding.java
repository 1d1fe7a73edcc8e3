/*
 * Binds the item_spu_attribute1 layout, whose only exposed view is a single text view, and
 * supplies inflate and bind factories for it. Overloads without a component use DataBindingUtil's
 * default component and forward to deprecated overloads that pass R.layout.item_spu_attribute1 to
 * ViewDataBinding. No variables are declared, so callers set the text through
 * tvItemSpuAttribute1Name.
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

public abstract class ItemSpuAttribute1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvItemSpuAttribute1Name;

  /**
   * The text view is stored once and never reassigned.
   */
  protected ItemSpuAttribute1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvItemSpuAttribute1Name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemSpuAttribute1Name = tvItemSpuAttribute1Name;
  }

  @NonNull
  public static ItemSpuAttribute1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuAttribute1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view joins it.
    return ViewDataBinding.<ItemSpuAttribute1Binding>inflateInternal(inflater, R.layout.item_spu_attribute1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpuAttribute1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuAttribute1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the returned root.
    return ViewDataBinding.<ItemSpuAttribute1Binding>inflateInternal(inflater, R.layout.item_spu_attribute1, null, false, component);
  }

  @NonNull
  public static ItemSpuAttribute1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuAttribute1Binding bind(@NonNull View view, @Nullable Object component) {
    // view must come from R.layout.item_spu_attribute1 for the cast to succeed.
    return (ItemSpuAttribute1Binding)bind(component, view, R.layout.item_spu_attribute1);
  }
}
