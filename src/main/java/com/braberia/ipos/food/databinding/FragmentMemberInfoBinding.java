/*
 * Exposes the five views of layout fragment_member_info, an image view and four text views, as
 * typed final fields. Static factories either inflate the layout or wrap a root already inflated
 * from it. Overloads without a component forward with DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call inflateInternal or bind with fragment_member_info. The concrete
 * subclass fills the fields through the protected constructor.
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

import com.braberia.ipos.food.R;

/**
 * Abstract so that instances come only from the factories below; callers set text on the public
 * text views directly, because no binding expression fills them.
 */
public abstract class FragmentMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMemberInfoClose;

  @NonNull
  public final AppCompatTextView tvMemberInfo;

  /**
   * Text view with id tvMemberInfoBalance; the binding never sets its text, so it shows the
   * layout's text until the caller sets it.
   */
  @NonNull
  public final AppCompatTextView tvMemberInfoBalance;

  @NonNull
  public final AppCompatTextView tvMemberInfoMobile;

  @NonNull
  public final AppCompatTextView tvMemberInfoName;

  /**
   * Stores the five views in the order the subclass casts slots 1 to 5, after ViewDataBinding
   * records the component, root and field count.
   */
  protected FragmentMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMemberInfoClose,
      AppCompatTextView tvMemberInfo,
      AppCompatTextView tvMemberInfoBalance,
      AppCompatTextView tvMemberInfoMobile,
      AppCompatTextView tvMemberInfoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMemberInfoClose = ivMemberInfoClose;
    this.tvMemberInfo = tvMemberInfo;
    this.tvMemberInfoBalance = tvMemberInfoBalance;
    this.tvMemberInfoMobile = tvMemberInfoMobile;
    this.tvMemberInfoName = tvMemberInfoName;
  }

  /**
   * When root is non-null and attachToRoot is true, the layout is added to root, yet the binding
   * still refers to the added layout, not to root.
   */
  @NonNull
  public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberInfoBinding>inflateInternal(inflater, R.layout.fragment_member_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; root layout_* attributes apply only after getRoot() is added to a
   * container.
   */
  @NonNull
  public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberInfoBinding>inflateInternal(inflater, R.layout.fragment_member_info, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from fragment_member_info; the lookup is keyed
   * by that id.
   */
  public static FragmentMemberInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMemberInfoBinding)bind(component, view, R.layout.fragment_member_info);
  }
}
