/*
 * Gives typed handles to the views of the fragment_printer_add4 layout: an edit field, two
 * RecyclerViews, text and image views, and plain View blocks. The static inflate and bind methods
 * all reach ViewDataBinding with this layout id, and that call returns the generated subclass. The
 * subclass's constructor assigns every field. No bindable variable is declared, so callers read
 * and write the views directly through these fields.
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
 * FragmentPrinterAdd4BindingImpl is the concrete type, and it provides each view found by id. Each
 * field is final, so swapping a view means inflating a new binding.
 */
public abstract class FragmentPrinterAdd4Binding extends ViewDataBinding {
  /**
   * The editable text field. Callers read its text straight from this reference, because the
   * binding holds no variable tied to it.
   */
  @NonNull
  public final AppCompatEditText etPrinterAdd4Name;

  @NonNull
  public final AppCompatImageView ivPrinterAdd41;

  @NonNull
  public final AppCompatImageView ivPrinterAdd4Back;

  /**
   * Neither RecyclerView gets an adapter or layout manager here, so whatever shows the binding
   * must set both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvPrinterAdd4Receipt;

  @NonNull
  public final RecyclerView rvPrinterAdd4Use;

  @NonNull
  public final AppCompatTextView tvPrinterAdd41;

  @NonNull
  public final AppCompatTextView tvPrinterAdd41Tips;

  @NonNull
  public final AppCompatTextView tvPrinterAdd4Done;

  @NonNull
  public final AppCompatTextView tvPrinterAdd4Name1;

  @NonNull
  public final AppCompatTextView tvPrinterAdd4Receipt;

  @NonNull
  public final AppCompatTextView tvPrinterAdd4Title;

  @NonNull
  public final AppCompatTextView tvPrinterAdd4Use1;

  @NonNull
  public final View vPrinterAdd41;

  @NonNull
  public final View vPrinterAdd4Receipt;

  @NonNull
  public final View vPrinterAdd4Title;

  /**
   * Argument order puts the EditText first, then the image, recycler, text and plain views. The
   * subclass maps each position to a slot index, so reordering these parameters breaks that
   * mapping.
   */
  protected FragmentPrinterAdd4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etPrinterAdd4Name, AppCompatImageView ivPrinterAdd41,
      AppCompatImageView ivPrinterAdd4Back, RecyclerView rvPrinterAdd4Receipt,
      RecyclerView rvPrinterAdd4Use, AppCompatTextView tvPrinterAdd41,
      AppCompatTextView tvPrinterAdd41Tips, AppCompatTextView tvPrinterAdd4Done,
      AppCompatTextView tvPrinterAdd4Name1, AppCompatTextView tvPrinterAdd4Receipt,
      AppCompatTextView tvPrinterAdd4Title, AppCompatTextView tvPrinterAdd4Use1,
      View vPrinterAdd41, View vPrinterAdd4Receipt, View vPrinterAdd4Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrinterAdd4Name = etPrinterAdd4Name;
    this.ivPrinterAdd41 = ivPrinterAdd41;
    this.ivPrinterAdd4Back = ivPrinterAdd4Back;
    this.rvPrinterAdd4Receipt = rvPrinterAdd4Receipt;
    this.rvPrinterAdd4Use = rvPrinterAdd4Use;
    this.tvPrinterAdd41 = tvPrinterAdd41;
    this.tvPrinterAdd41Tips = tvPrinterAdd41Tips;
    this.tvPrinterAdd4Done = tvPrinterAdd4Done;
    this.tvPrinterAdd4Name1 = tvPrinterAdd4Name1;
    this.tvPrinterAdd4Receipt = tvPrinterAdd4Receipt;
    this.tvPrinterAdd4Title = tvPrinterAdd4Title;
    this.tvPrinterAdd4Use1 = tvPrinterAdd4Use1;
    this.vPrinterAdd41 = vPrinterAdd41;
    this.vPrinterAdd4Receipt = vPrinterAdd4Receipt;
    this.vPrinterAdd4Title = vPrinterAdd4Title;
  }

  @NonNull
  public static FragmentPrinterAdd4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this overload behaves like the four-argument
    // one with no custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrinterAdd4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_printer_add4. When attachToRoot is true, the new
    // tree is added to root, which must then be non-null.
    return ViewDataBinding.<FragmentPrinterAdd4Binding>inflateInternal(inflater, R.layout.fragment_printer_add4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrinterAdd4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrinterAdd4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller decides where the returned root view
    // goes.
    return ViewDataBinding.<FragmentPrinterAdd4Binding>inflateInternal(inflater, R.layout.fragment_printer_add4, null, false, component);
  }

  public static FragmentPrinterAdd4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrinterAdd4Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree that was already inflated; the cast relies on the view coming from
    // fragment_printer_add4.
    return (FragmentPrinterAdd4Binding)bind(component, view, R.layout.fragment_printer_add4);
  }
}
