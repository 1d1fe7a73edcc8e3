/*
 * Exposes three views of the activity_setting layout (a fragment container, a back image and a
 * recycler list) and static ways to obtain a binding. The inflate overloads create the layout with
 * or without a parent, and the bind overloads attach to an existing tree. All of them call into
 * ViewDataBinding with R.layout.activity_setting and return the concrete subclass, which hands the
 * found views to the protected constructor here.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvSetting;

  @NonNull
  public final AppCompatImageView ivSettingBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views given by the subclass; each field is final and set only here.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvSetting,
      AppCompatImageView ivSettingBack,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvSetting = fcvSetting;
    this.ivSettingBack = ivSettingBack;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This overload takes an explicit component and is marked deprecated; the three-argument form
    // passes the default component instead.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
