/*
 * Holds typed references to the progress bar and text view of the activity_sync layout, and offers
 * static ways to get a binding for it. The inflate overloads build a new view tree from
 * R.layout.activity_sync, and the bind overloads wrap a tree that already exists. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated versions, which
 * do the work.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.R;

public abstract class ActivitySyncBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pSyncLoading;

  @NonNull
  public final AppCompatTextView tvSyncLoading;

  /**
   * The constructor is protected, so a subclass must find both views and pass them in; each final
   * field is then set once and is marked non-null.
   */
  protected ActivitySyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pSyncLoading,
      AppCompatTextView tvSyncLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pSyncLoading = pSyncLoading;
    this.tvSyncLoading = tvSyncLoading;
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_sync and adds the new views to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivitySyncBinding>inflateInternal(inflater, R.layout.activity_sync, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySyncBinding>inflateInternal(inflater, R.layout.activity_sync, null, false, component);
  }

  public static ActivitySyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySyncBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_sync, since bind looks up the binding
    // by that layout id.
    return (ActivitySyncBinding)bind(component, view, R.layout.activity_sync);
  }
}
