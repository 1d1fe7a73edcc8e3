/*
 * Gives typed access to the scan-face layout, which exposes one AppCompatTextView, tvScanFace. All
 * inflate and bind overloads resolve R.layout.fragment_scan_face through ViewDataBinding. The
 * overloads without a component forward DataBindingUtil's default component. A concrete subclass
 * hands the view to the protected constructor.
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

public abstract class FragmentScanFaceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvScanFace;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   * FragmentScanFaceBindingImpl passes 0.
   */
  protected FragmentScanFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvScanFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvScanFace = tvScanFace;
  }

  @NonNull
  public static FragmentScanFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root is used
    // only to build layout params for the top view.
    return ViewDataBinding.<FragmentScanFaceBinding>inflateInternal(inflater, R.layout.fragment_scan_face, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the top view's layout_* attributes are not resolved against a
    // container, and the tree is left unattached.
    return ViewDataBinding.<FragmentScanFaceBinding>inflateInternal(inflater, R.layout.fragment_scan_face, null, false, component);
  }

  public static FragmentScanFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around an existing view rather than inflating. The cast expects a view
    // inflated from fragment_scan_face.
    return (FragmentScanFaceBinding)bind(component, view, R.layout.fragment_scan_face);
  }
}
