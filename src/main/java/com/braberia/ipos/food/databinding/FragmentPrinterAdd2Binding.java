/*
 * Gives typed handles to the views of the fragment_printer_add2 layout, plus static factories that
 * create or attach them. Callers get an instance through inflate or bind, and each path ends in
 * ViewDataBinding. That call inflates or looks up the layout and builds the concrete subclass,
 * whose constructor fills the final view fields. No bindable variable is declared, so the binding
 * acts only as a set of view references.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

/**
 * Abstract; FragmentPrinterAdd2BindingImpl supplies the constructor arguments by matching the
 * layout's ids to views. Each field is public final and assigned once, so it refers to the same
 * view for the life of the binding.
 */
public abstract class FragmentPrinterAdd2Binding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group; changing its visibility applies to every view the Group references.
   */
  @NonNull
  public final Group groupPrinterAdd23;

  @NonNull
  public final AppCompatImageView ivPrinterAdd21;

  @NonNull
  public final AppCompatImageView ivPrinterAdd22;

  @NonNull
  public final AppCompatImageView ivPrinterAdd23;

  @NonNull
  public final AppCompatImageView ivPrinterAdd2Back;

  @NonNull
  public final AppCompatTextView tvPrinterAdd21;

  @NonNull
  public final AppCompatTextView tvPrinterAdd21Tips;

  @NonNull
  public final AppCompatTextView tvPrinterAdd22;

  @NonNull
  public final AppCompatTextView tvPrinterAdd23;

  @NonNull
  public final AppCompatTextView tvPrinterAdd24;

  @NonNull
  public final AppCompatTextView tvPrinterAdd2Next;

  @NonNull
  public final AppCompatTextView tvPrinterAdd2Title;

  @NonNull
  public final View vPrinterAdd21;

  @NonNull
  public final View vPrinterAdd22;

  @NonNull
  public final View vPrinterAdd23;

  @NonNull
  public final View vPrinterAdd2Title;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. Arguments are grouped by type and name, not by slot number, so the subclass must
   * line each position up with the matching bindings index.
   */
  protected FragmentPrinterAdd2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupPrinterAdd23, AppCompatImageView ivPrinterAdd21, AppCompatImageView ivPrinterAdd22,
      AppCompatImageView ivPrinterAdd23, AppCompatImageView ivPrinterAdd2Back,
      AppCompatTextView tvPrinterAdd21, AppCompatTextView tvPrinterAdd21Tips,
      AppCompatTextView tvPrinterAdd22, AppCompatTextView tvPrinterAdd23,
      AppCompatTextView tvPrinterAdd24, AppCompatTextView tvPrinterAdd2Next,
      AppCompatTextView tvPrinterAdd2Title, View vPrinterAdd21, View vPrinterAdd22,
      View vPrinterAdd23, View vPrinterAdd2Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupPrinterAdd23 = groupPrinterAdd23;
    this.ivPrinterAdd21 = ivPrinterAdd21;
    this.ivPrinterAdd22 = ivPrinterAdd22;
    this.ivPrinterAdd23 = ivPrinterAdd23;
    this.ivPrinterAdd2Back = ivPrinterAdd2Back;
    this.tvPrinterAdd21 = tvPrinterAdd21;
    this.tvPrinterAdd21Tips = tvPrinterAdd21Tips;
    this.tvPrinterAdd22 = tvPrinterAdd22;
    this.tvPrinterAdd23 = tvPrinterAdd23;
    this.tvPrinterAdd24 = tvPrinterAdd24;
    this.tvPrinterAdd2Next = tvPrinterAdd2Next;
    this.tvPrinterAdd2Title = tvPrinterAdd2Title;
    this.vPrinterAdd21 = vPrinterAdd21;
    this.vPrinterAdd22 = vPrinterAdd22;
    this.vPrinterAdd23 = vPrinterAdd23;
    this.vPrinterAdd2Title = vPrinterAdd2Title;
  }

  @NonNull
  public static FragmentPrinterAdd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrinterAdd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_printer_add2 under root. With attachToRoot false,
    // root only supplies layout params, and the returned binding's root stays detached.
    return ViewDataBinding.<FragmentPrinterAdd2Binding>inflateInternal(inflater, R.layout.fragment_printer_add2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrinterAdd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrinterAdd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout standalone, so the root's XML layout params
    // have no parent to resolve against.
    return ViewDataBinding.<FragmentPrinterAdd2Binding>inflateInternal(inflater, R.layout.fragment_printer_add2, null, false, component);
  }

  public static FragmentPrinterAdd2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrinterAdd2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated, and the cast expects that tree to come from
    // fragment_printer_add2.
    return (FragmentPrinterAdd2Binding)bind(component, view, R.layout.fragment_printer_add2);
  }
}
