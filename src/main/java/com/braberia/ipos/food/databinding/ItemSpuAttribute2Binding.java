/*
 * Holds the views of the item_spu_attribute2 layout, a ConstraintLayout and a name text view, and
 * creates bindings for it. Overloads without a component fetch DataBindingUtil's default component
 * and forward to deprecated overloads, which give R.layout.item_spu_attribute2 to ViewDataBinding
 * to inflate a new tree or bind an existing root. No variables are declared, so callers work
 * through the two public fields.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class ItemSpuAttribute2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemSpuAttribute2;

  @NonNull
  public final AppCompatTextView tvItemSpuAttribute2Name;

  /**
   * Views are stored in parameter order, container first and name second; a subclass must keep
   * that order.
   */
  protected ItemSpuAttribute2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemSpuAttribute2, AppCompatTextView tvItemSpuAttribute2Name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemSpuAttribute2 = clItemSpuAttribute2;
    this.tvItemSpuAttribute2Name = tvItemSpuAttribute2Name;
  }

  @NonNull
  public static ItemSpuAttribute2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to root; false only takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuAttribute2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding type inflateInternal builds.
    return ViewDataBinding.<ItemSpuAttribute2Binding>inflateInternal(inflater, R.layout.item_spu_attribute2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpuAttribute2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuAttribute2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so the caller adds the returned root.
    return ViewDataBinding.<ItemSpuAttribute2Binding>inflateInternal(inflater, R.layout.item_spu_attribute2, null, false, component);
  }

  @NonNull
  public static ItemSpuAttribute2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpuAttribute2Binding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root inflated from R.layout.item_spu_attribute2, or the cast fails.
    return (ItemSpuAttribute2Binding)bind(component, view, R.layout.item_spu_attribute2);
  }
}
