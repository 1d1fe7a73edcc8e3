/*
 * Gives typed access to the views of the dialog_1 layout and holds the Dialog1ViewModel that goes
 * with it. Callers get an instance from one of the static inflate methods, which build a new view
 * tree from R.layout.dialog_1, or from bind, which attaches to a tree that already exists. Both
 * paths go through ViewDataBinding and return the concrete subclass. The five view fields are
 * final and set once in the constructor, so they stay tied to the one tree this binding was made
 * for. The model sits in mVm, is stored by the subclass's setVm and is read back through getVm.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.app.viewmodel.Dialog1ViewModel;

public abstract class Dialog1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDialog1;

  @NonNull
  public final AppCompatTextView tvDialog1;

  @NonNull
  public final AppCompatTextView tvDialog1Content;

  @NonNull
  public final AppCompatTextView tvDialog1Title;

  @NonNull
  public final View vDialog1Title;

  @Bindable
  protected Dialog1ViewModel mVm;

  protected Dialog1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDialog1, AppCompatTextView tvDialog1,
      AppCompatTextView tvDialog1Content, AppCompatTextView tvDialog1Title, View vDialog1Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialog1 = ivDialog1;
    this.tvDialog1 = tvDialog1;
    this.tvDialog1Content = tvDialog1Content;
    this.tvDialog1Title = tvDialog1Title;
    this.vDialog1Title = vDialog1Title;
  }

  /**
   * Abstract so the concrete class decides what storing a model triggers; until it is called,
   * getVm returns null because mVm starts unset.
   */
  public abstract void setVm(@Nullable Dialog1ViewModel vm);

  @Nullable
  public Dialog1ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static Dialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one; the result is the same
    // as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Dialog1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Dialog1Binding>inflateInternal(inflater, R.layout.dialog_1, root, attachToRoot, component);
  }

  @NonNull
  public static Dialog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Dialog1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container itself.
    return ViewDataBinding.<Dialog1Binding>inflateInternal(inflater, R.layout.dialog_1, null, false, component);
  }

  public static Dialog1Binding bind(@NonNull View view) {
    // Use this when the dialog_1 views were inflated elsewhere and only the binding is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Dialog1Binding bind(@NonNull View view, @Nullable Object component) {
    return (Dialog1Binding)bind(component, view, R.layout.dialog_1);
  }
}
