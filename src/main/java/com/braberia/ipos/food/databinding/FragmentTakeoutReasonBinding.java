/*
 * Holds final references to the five views of the fragment_takeout_reason layout (a close icon, a
 * list, two text views and a plain view), plus a bindable slot for a TakeoutReasonViewModel. The
 * static inflate and bind methods pass the layout id to ViewDataBinding, which builds the concrete
 * subclass. That subclass implements setVm and calls the protected constructor with the views.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.takeout.viewmodel.TakeoutReasonViewModel;

/**
 * Callers receive the concrete subclass through this type; setVm is left to it.
 */
public abstract class FragmentTakeoutReasonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTakeoutReasonClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTakeoutReason;

  @NonNull
  public final AppCompatTextView tvTakeoutReasonTitle;

  @NonNull
  public final View vTakeoutReasonTitle;

  /**
   * Written only through the subclass's setVm, so getVm returns null until then.
   */
  @Bindable
  protected TakeoutReasonViewModel mVm;

  protected FragmentTakeoutReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivTakeoutReasonClose, RecyclerView recyclerView,
      AppCompatTextView tvTakeoutReason, AppCompatTextView tvTakeoutReasonTitle,
      View vTakeoutReasonTitle) {
    // _localFieldCount sizes the base class's observer tracking before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTakeoutReasonClose = ivTakeoutReasonClose;
    this.recyclerView = recyclerView;
    this.tvTakeoutReason = tvTakeoutReason;
    this.tvTakeoutReasonTitle = tvTakeoutReasonTitle;
    this.vTakeoutReasonTitle = vTakeoutReasonTitle;
  }

  /**
   * Null is accepted and clears the reference.
   */
  public abstract void setVm(@Nullable TakeoutReasonViewModel vm);

  @Nullable
  public TakeoutReasonViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTakeoutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated tree is added to
    // root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakeoutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTakeoutReasonBinding>inflateInternal(inflater, R.layout.fragment_takeout_reason, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTakeoutReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and the caller
    // must attach the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakeoutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTakeoutReasonBinding>inflateInternal(inflater, R.layout.fragment_takeout_reason, null, false, component);
  }

  @NonNull
  public static FragmentTakeoutReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakeoutReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_takeout_reason inflation.
    return (FragmentTakeoutReasonBinding)bind(component, view, R.layout.fragment_takeout_reason);
  }
}
