/*
 * Gives typed access to the dialog_password_input layout and holds the
 * DialogPasswordInputViewModel bound to it. The layout has an edit field for the entry, a title
 * bar and title, a tips text, and two text views named check and cancel. The static inflate
 * methods build a new tree from R.layout.dialog_password_input, and bind attaches to an existing
 * one; both go through ViewDataBinding and return the concrete subclass. The view fields are final
 * and set once in the constructor. The model lives in mVm, is stored by the subclass's setVm and
 * is read through getVm, which returns null until a model has been stored.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.app.viewmodel.DialogPasswordInputViewModel;

public abstract class DialogPasswordInputBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etDialogPasswordInputContent;

  @NonNull
  public final AppCompatTextView tvDialogPasswordInputCancel;

  @NonNull
  public final AppCompatTextView tvDialogPasswordInputCheck;

  @NonNull
  public final AppCompatTextView tvDialogPasswordInputTips;

  @NonNull
  public final AppCompatTextView tvDialogPasswordInputTitle;

  @NonNull
  public final View vDialogPasswordInputTitle;

  @Bindable
  protected DialogPasswordInputViewModel mVm;

  /**
   * Parameters are taken in this fixed order, which the subclass must follow when it casts its
   * slots: edit field, cancel, check, tips, title, title bar.
   */
  protected DialogPasswordInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etDialogPasswordInputContent,
      AppCompatTextView tvDialogPasswordInputCancel,
      AppCompatTextView tvDialogPasswordInputCheck, AppCompatTextView tvDialogPasswordInputTips,
      AppCompatTextView tvDialogPasswordInputTitle, View vDialogPasswordInputTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDialogPasswordInputContent = etDialogPasswordInputContent;
    this.tvDialogPasswordInputCancel = tvDialogPasswordInputCancel;
    this.tvDialogPasswordInputCheck = tvDialogPasswordInputCheck;
    this.tvDialogPasswordInputTips = tvDialogPasswordInputTips;
    this.tvDialogPasswordInputTitle = tvDialogPasswordInputTitle;
    this.vDialogPasswordInputTitle = vDialogPasswordInputTitle;
  }

  /**
   * Abstract so the concrete class decides what storing a model does.
   */
  public abstract void setVm(@Nullable DialogPasswordInputViewModel vm);

  @Nullable
  public DialogPasswordInputViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogPasswordInputBinding>inflateInternal(inflater, R.layout.dialog_password_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<DialogPasswordInputBinding>inflateInternal(inflater, R.layout.dialog_password_input, null, false, component);
  }

  public static DialogPasswordInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPasswordInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fits only if the view came from R.layout.dialog_password_input.
    return (DialogPasswordInputBinding)bind(component, view, R.layout.dialog_password_input);
  }
}
