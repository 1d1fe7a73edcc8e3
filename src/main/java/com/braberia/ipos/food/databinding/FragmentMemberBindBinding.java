/*
 * Exposes the three views of layout fragment_member_bind as typed final fields: an edit text, an
 * image view and a text view. Static factories either inflate the layout or wrap an already
 * inflated root. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, so each route ends in inflateInternal or bind with fragment_member_bind.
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

import com.braberia.ipos.food.R;

/**
 * Abstract so that instances come only from the factories below; the views are reached through the
 * public fields.
 */
public abstract class FragmentMemberBindBinding extends ViewDataBinding {
  /**
   * Holds user input until the caller reads getText(); the binding itself never reads or writes
   * it.
   */
  @NonNull
  public final AppCompatEditText etMemberBind;

  @NonNull
  public final AppCompatImageView ivMemberBindClose;

  @NonNull
  public final AppCompatTextView tvMemberBind;

  /**
   * Field order matches the subclass's casts of slots 1, 2 and 3; changing one side without the
   * other puts views in the wrong fields.
   */
  protected FragmentMemberBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etMemberBind,
      AppCompatImageView ivMemberBindClose,
      AppCompatTextView tvMemberBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMemberBind = etMemberBind;
    this.ivMemberBindClose = ivMemberBindClose;
    this.tvMemberBind = tvMemberBind;
  }

  /**
   * With a non-null root and attachToRoot true, the layout is added to root, and the binding still
   * refers to the added layout, not to root.
   */
  @NonNull
  public static FragmentMemberBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberBindBinding>inflateInternal(inflater, R.layout.fragment_member_bind, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() before it is displayed.
   */
  @NonNull
  public static FragmentMemberBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberBindBinding>inflateInternal(inflater, R.layout.fragment_member_bind, null, false, component);
  }

  /**
   * The view must be a root inflated from fragment_member_bind, because the lookup uses that
   * layout id.
   */
  public static FragmentMemberBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberBindBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMemberBindBinding)bind(component, view, R.layout.fragment_member_bind);
  }
}
