/*
 * Exposes the three views of its layout as typed final fields: two text views and one plain View.
 * Static factories either inflate the layout or wrap a view already inflated from it. Overloads
 * without a component forward to the deprecated overloads with
 * DataBindingUtil.getDefaultComponent(), so each path ends in inflateInternal or bind using this
 * class's layout id.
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

/**
 * Abstract so that instances come only from the factories below, which return the concrete
 * subclass.
 */
public abstract class FragmentMeituanSetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvMeituanSetWaimaiBind;

  @NonNull
  public final AppCompatTextView tvMeituanSetWaimaiName;

  /**
   * Typed as plain View, so the subclass cast accepts this view whatever class the XML gives it.
   */
  @NonNull
  public final View vMeituanWaimai;

  /**
   * Stores the views in the order the subclass passes them, after the superclass records the
   * component, root and field count.
   */
  protected FragmentMeituanSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvMeituanSetWaimaiBind,
      AppCompatTextView tvMeituanSetWaimaiName,
      View vMeituanWaimai) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMeituanSetWaimaiBind = tvMeituanSetWaimaiBind;
    this.tvMeituanSetWaimaiName = tvMeituanSetWaimaiName;
    this.vMeituanWaimai = vMeituanWaimai;
  }

  /**
   * If root is non-null and attachToRoot is true, the layout is added to root, and the binding
   * still refers to the added layout.
   */
  @NonNull
  public static FragmentMeituanSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeituanSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeituanSetBinding>inflateInternal(inflater, R.layout.fragment_meituan_set, root, attachToRoot, component);
  }

  /**
   * Inflates detached; the caller decides where getRoot() goes, and the root's layout_* attributes
   * apply only after it is added.
   */
  @NonNull
  public static FragmentMeituanSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeituanSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeituanSetBinding>inflateInternal(inflater, R.layout.fragment_meituan_set, null, false, component);
  }

  /**
   * Expects the root of a layout inflated from this class's layout id; other views do not match
   * the lookup.
   */
  public static FragmentMeituanSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeituanSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeituanSetBinding)bind(component, view, R.layout.fragment_meituan_set);
  }
}
