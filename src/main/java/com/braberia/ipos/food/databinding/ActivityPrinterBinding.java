/*
 * Gives typed access to four views of the activity_printer layout: a fragment container, a back
 * image and two text views. The static inflate overloads inflate that layout, with or without a
 * parent, and the bind overloads wrap a tree that was already inflated. Each path ends in
 * ViewDataBinding with R.layout.activity_printer and returns the concrete subclass, which supplies
 * these fields through the protected constructor.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.braberia.ipos.food.R;

public abstract class ActivityPrinterBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvPrinter;

  @NonNull
  public final AppCompatImageView ivPrinterBack;

  @NonNull
  public final AppCompatTextView tvPrinterManager;

  @NonNull
  public final AppCompatTextView tvPrinterReceipt;

  /**
   * Views arrive already found and cast. The constructor only stores them, so each final field is
   * set once here and never reassigned.
   */
  protected ActivityPrinterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvPrinter,
      AppCompatImageView ivPrinterBack,
      AppCompatTextView tvPrinterManager,
      AppCompatTextView tvPrinterReceipt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvPrinter = fcvPrinter;
    this.ivPrinterBack = ivPrinterBack;
    this.tvPrinterManager = tvPrinterManager;
    this.tvPrinterReceipt = tvPrinterReceipt;
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component so callers need not supply one. The four-argument overload it
    // calls is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrinterBinding>inflateInternal(inflater, R.layout.activity_printer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller decides where the root view is
    // added.
    return ViewDataBinding.<ActivityPrinterBinding>inflateInternal(inflater, R.layout.activity_printer, null, false, component);
  }

  public static ActivityPrinterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrinterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind call returns a general binding type.
    return (ActivityPrinterBinding)bind(component, view, R.layout.activity_printer);
  }
}
