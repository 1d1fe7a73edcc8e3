/*
 * Gives typed access to two Spinners and a SwitchCompat in the fragment_scale_set layout, and
 * static ways to get a binding for it. The protected constructor stores the three views a subclass
 * passes in. The short inflate and bind overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated forms. Those forms call inflateInternal or bind with the
 * fragment_scale_set id, so the library chooses the concrete class.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class FragmentScaleSetBinding extends ViewDataBinding {
  @NonNull
  public final Spinner sScaleSetPort;

  @NonNull
  public final Spinner sScaleSetType;

  @NonNull
  public final SwitchCompat scScaleSet;

  protected FragmentScaleSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner sScaleSetPort,
      Spinner sScaleSetType,
      SwitchCompat scScaleSet) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are assigned in parameter order. The two Spinners share a type, so a subclass
    // passing them swapped would still compile.
    this.sScaleSetPort = sScaleSetPort;
    this.sScaleSetType = sScaleSetType;
    this.scScaleSet = scScaleSet;
  }

  @NonNull
  public static FragmentScaleSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScaleSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScaleSetBinding>inflateInternal(inflater, R.layout.fragment_scale_set, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScaleSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScaleSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<FragmentScaleSetBinding>inflateInternal(inflater, R.layout.fragment_scale_set, null, false, component);
  }

  public static FragmentScaleSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScaleSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_scale_set, the id given to bind.
    return (FragmentScaleSetBinding)bind(component, view, R.layout.fragment_scale_set);
  }
}
