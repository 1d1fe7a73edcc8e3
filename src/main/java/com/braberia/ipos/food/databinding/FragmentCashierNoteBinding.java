/*
 * Declares the typed view fields of the cashier note layout and the static ways to create or
 * attach its binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_cashier_note. The shorter overloads fill in the default binding component, and
 * the parent-less forms pass a null parent with attachToRoot false. bind wraps a view that is
 * already inflated and casts the result to this type.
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

public abstract class FragmentCashierNoteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etCashierNote;

  @NonNull
  public final AppCompatImageView ivCashierNoteClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCashierNote;

  @NonNull
  public final AppCompatTextView tvCashierNoteCount;

  /**
   * Subclasses pass in views already found in the layout. Each field is assigned once here and
   * cannot be replaced afterwards.
   */
  protected FragmentCashierNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etCashierNote,
      AppCompatImageView ivCashierNoteClose,
      RecyclerView recyclerView,
      AppCompatTextView tvCashierNote,
      AppCompatTextView tvCashierNoteCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCashierNote = etCashierNote;
    this.ivCashierNoteClose = ivCashierNoteClose;
    this.recyclerView = recyclerView;
    this.tvCashierNote = tvCashierNote;
    this.tvCashierNoteCount = tvCashierNoteCount;
  }

  @NonNull
  public static FragmentCashierNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashierNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCashierNoteBinding>inflateInternal(inflater, R.layout.fragment_cashier_note, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCashierNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent container and left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashierNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCashierNoteBinding>inflateInternal(inflater, R.layout.fragment_cashier_note, null, false, component);
  }

  public static FragmentCashierNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCashierNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass returns the binding for this view checked against this layout id. The cast
    // assumes the view came from fragment_cashier_note.
    return (FragmentCashierNoteBinding)bind(component, view, R.layout.fragment_cashier_note);
  }
}
