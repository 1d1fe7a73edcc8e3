/*
 * Holds the two text views of the fragment_card_reader layout and offers static factories for the
 * binding. inflate creates a fresh tree from R.layout.fragment_card_reader, and bind wraps one
 * that already exists. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and hand it to the deprecated versions.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class FragmentCardReaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCardReaderClose;

  @NonNull
  public final AppCompatTextView tvCardReaderRead;

  /**
   * Subclasses locate both views and pass them in; each field is assigned once and is marked
   * non-null.
   */
  protected FragmentCardReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCardReaderClose,
      AppCompatTextView tvCardReaderRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCardReaderClose = tvCardReaderClose;
    this.tvCardReaderRead = tvCardReaderRead;
  }

  @NonNull
  public static FragmentCardReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root; root may be null only when nothing is
    // attached.
    return ViewDataBinding.<FragmentCardReaderBinding>inflateInternal(inflater, R.layout.fragment_card_reader, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached.
    return ViewDataBinding.<FragmentCardReaderBinding>inflateInternal(inflater, R.layout.fragment_card_reader, null, false, component);
  }

  public static FragmentCardReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to this fragment_card_reader tree, cast to this type.
    return (FragmentCardReaderBinding)bind(component, view, R.layout.fragment_card_reader);
  }
}
