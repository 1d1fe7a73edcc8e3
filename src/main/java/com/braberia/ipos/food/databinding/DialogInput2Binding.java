/*
 * Gives typed access to the edit field and the two text views of dialog_input_2. Unlike the other
 * dialog bindings in this package, it declares no view model, no getter and no setter, so it
 * offers only view references. The static inflate methods build a new tree from
 * R.layout.dialog_input_2, and bind attaches to a tree that already exists. Both go through
 * ViewDataBinding and return this type, with the three final fields set once in the constructor.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class DialogInput2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etDialogInput2Content;

  @NonNull
  public final AppCompatTextView tvDialogInput2Left;

  @NonNull
  public final AppCompatTextView tvDialogInput2Right;

  /**
   * The local field count is passed through unchanged; the three views arrive in the fixed order
   * edit field, left, right.
   */
  protected DialogInput2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etDialogInput2Content, AppCompatTextView tvDialogInput2Left,
      AppCompatTextView tvDialogInput2Right) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDialogInput2Content = etDialogInput2Content;
    this.tvDialogInput2Left = tvDialogInput2Left;
    this.tvDialogInput2Right = tvDialogInput2Right;
  }

  @NonNull
  public static DialogInput2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInput2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by R.layout.dialog_input_2, so the concrete binding returned is the one
    // made for that layout.
    return ViewDataBinding.<DialogInput2Binding>inflateInternal(inflater, R.layout.dialog_input_2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInput2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInput2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and must be
    // added by the caller.
    return ViewDataBinding.<DialogInput2Binding>inflateInternal(inflater, R.layout.dialog_input_2, null, false, component);
  }

  public static DialogInput2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInput2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast fits only if the view came from R.layout.dialog_input_2.
    return (DialogInput2Binding)bind(component, view, R.layout.dialog_input_2);
  }
}
