/*
 * Gives typed access to the dialog_2 layout: an image, a title bar and title, a content text and
 * two text views named left and right. It also holds the Dialog2ViewModel that goes with the
 * layout. The static inflate methods build a new tree from R.layout.dialog_2, and bind attaches to
 * a tree that already exists; both go through ViewDataBinding and return the concrete subclass.
 * The six view fields are final and set once in the constructor. The model is kept in mVm, stored
 * by the subclass's setVm and read through getVm, which returns null until a model has been
 * stored.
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
import com.braberia.ipos.food.ui.app.viewmodel.Dialog2ViewModel;

public abstract class Dialog2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDialog2;

  @NonNull
  public final AppCompatTextView tvDialog2Content;

  @NonNull
  public final AppCompatTextView tvDialog2Left;

  @NonNull
  public final AppCompatTextView tvDialog2Right;

  @NonNull
  public final AppCompatTextView tvDialog2Title;

  @NonNull
  public final View vDialog2Title;

  @Bindable
  protected Dialog2ViewModel mVm;

  /**
   * Arguments arrive in this fixed order from the subclass, so the types of the first and last
   * view arguments differ from the four text views between them.
   */
  protected Dialog2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDialog2, AppCompatTextView tvDialog2Content,
      AppCompatTextView tvDialog2Left, AppCompatTextView tvDialog2Right,
      AppCompatTextView tvDialog2Title, View vDialog2Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialog2 = ivDialog2;
    this.tvDialog2Content = tvDialog2Content;
    this.tvDialog2Left = tvDialog2Left;
    this.tvDialog2Right = tvDialog2Right;
    this.tvDialog2Title = tvDialog2Title;
    this.vDialog2Title = vDialog2Title;
  }

  /**
   * Abstract so the concrete class controls what storing a model does.
   */
  public abstract void setVm(@Nullable Dialog2ViewModel vm);

  @Nullable
  public Dialog2ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static Dialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Dialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<Dialog2Binding>inflateInternal(inflater, R.layout.dialog_2, root, attachToRoot, component);
  }

  @NonNull
  public static Dialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Dialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<Dialog2Binding>inflateInternal(inflater, R.layout.dialog_2, null, false, component);
  }

  public static Dialog2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Dialog2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast fits only when the view was laid out from R.layout.dialog_2.
    return (Dialog2Binding)bind(component, view, R.layout.dialog_2);
  }
}
