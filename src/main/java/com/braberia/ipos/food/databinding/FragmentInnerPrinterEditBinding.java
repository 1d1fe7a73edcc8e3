/*
 * Exposes the eight views of layout fragment_inner_printer_edit (an edit text, an image view,
 * three RecyclerViews and three text views) as typed final fields. Static factories either inflate
 * the layout or wrap a view already inflated from it. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, so every path
 * reaches inflateInternal or bind with this layout's id. The concrete subclass supplies the views
 * through the protected constructor.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;

/**
 * Abstract so that instances come only from the factories below; fragments use the public fields
 * rather than calling findViewById.
 */
public abstract class FragmentInnerPrinterEditBinding extends ViewDataBinding {
  /**
   * The only editable field here; it holds whatever the user typed until code reads or replaces
   * it.
   */
  @NonNull
  public final AppCompatEditText etInnerPrinterEditName;

  @NonNull
  public final AppCompatImageView ivInnerPrinterEditClose;

  /**
   * One of three RecyclerViews; each needs its own adapter and layout manager set by the caller
   * before it shows rows.
   */
  @NonNull
  public final RecyclerView rvInnerPrinterEditPurpose;

  @NonNull
  public final RecyclerView rvInnerPrinterEditReceipt;

  @NonNull
  public final RecyclerView rvInnerPrinterEditSize;

  @NonNull
  public final AppCompatTextView tvInnerPrinterEditDelete;

  @NonNull
  public final AppCompatTextView tvInnerPrinterEditDevice;

  @NonNull
  public final AppCompatTextView tvInnerPrinterEditDone;

  /**
   * The views arrive in the same order as the subclass's casts of slots 1 to 8; reordering either
   * list shifts every view into the wrong field.
   */
  protected FragmentInnerPrinterEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etInnerPrinterEditName,
      AppCompatImageView ivInnerPrinterEditClose,
      RecyclerView rvInnerPrinterEditPurpose,
      RecyclerView rvInnerPrinterEditReceipt,
      RecyclerView rvInnerPrinterEditSize,
      AppCompatTextView tvInnerPrinterEditDelete,
      AppCompatTextView tvInnerPrinterEditDevice,
      AppCompatTextView tvInnerPrinterEditDone) {
    // The superclass keeps the component and root, and sizes its observer storage from
    // _localFieldCount, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInnerPrinterEditName = etInnerPrinterEditName;
    this.ivInnerPrinterEditClose = ivInnerPrinterEditClose;
    this.rvInnerPrinterEditPurpose = rvInnerPrinterEditPurpose;
    this.rvInnerPrinterEditReceipt = rvInnerPrinterEditReceipt;
    this.rvInnerPrinterEditSize = rvInnerPrinterEditSize;
    this.tvInnerPrinterEditDelete = tvInnerPrinterEditDelete;
    this.tvInnerPrinterEditDevice = tvInnerPrinterEditDevice;
    this.tvInnerPrinterEditDone = tvInnerPrinterEditDone;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated layout is added to root, but the
   * binding still refers to that layout, not to root.
   */
  @NonNull
  public static FragmentInnerPrinterEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInnerPrinterEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInnerPrinterEditBinding>inflateInternal(inflater, R.layout.fragment_inner_printer_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot() to a container before
   * the view is shown.
   */
  @NonNull
  public static FragmentInnerPrinterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInnerPrinterEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInnerPrinterEditBinding>inflateInternal(inflater, R.layout.fragment_inner_printer_edit, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from fragment_inner_printer_edit, since the
   * lookup uses that layout id.
   */
  public static FragmentInnerPrinterEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInnerPrinterEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInnerPrinterEditBinding)bind(component, view, R.layout.fragment_inner_printer_edit);
  }
}
