/*
 * Exposes the four views of the fragment_printer_add1 layout as final fields: a close image, a
 * RecyclerView, a title text view and a title view. It provides static inflate and bind factories
 * for that layout. Factory overloads lacking a component forward DataBindingUtil's default
 * component. Those taking one call inflateInternal or the inherited bind with
 * R.layout.fragment_printer_add1. The RecyclerView field is handed over as found, and setting its
 * adapter and layout manager is left to the caller.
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
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;

public abstract class FragmentPrinterAdd1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPrinterAdd1Close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvPrinterAddTitle;

  @NonNull
  public final View vPrinterAdd1Title;

  protected FragmentPrinterAdd1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPrinterAdd1Close, RecyclerView recyclerView,
      AppCompatTextView tvPrinterAddTitle, View vPrinterAdd1Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPrinterAdd1Close = ivPrinterAdd1Close;
    this.recyclerView = recyclerView;
    this.tvPrinterAddTitle = tvPrinterAddTitle;
    this.vPrinterAdd1Title = vPrinterAdd1Title;
  }

  @NonNull
  public static FragmentPrinterAdd1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrinterAdd1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrinterAdd1Binding>inflateInternal(inflater, R.layout.fragment_printer_add1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrinterAdd1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrinterAdd1Binding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the tree comes back detached, and the caller must attach it.
    return ViewDataBinding.<FragmentPrinterAdd1Binding>inflateInternal(inflater, R.layout.fragment_printer_add1, null, false, component);
  }

  @NonNull
  public static FragmentPrinterAdd1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrinterAdd1Binding bind(View view, @Nullable Object component) {
    // view is expected to be the root of a fragment_printer_add1 tree. The result is cast to this
    // binding type.
    return (FragmentPrinterAdd1Binding)bind(component, view, R.layout.fragment_printer_add1);
  }
}
