/*
 * Declares the data binding for view_only_mode, exposing its infoIcon ImageView as a public final
 * field that a subclass sets once. Static inflate and bind methods pass R.layout.view_only_mode to
 * ViewDataBinding. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

public abstract class ViewOnlyModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView infoIcon;

  protected ViewOnlyModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView infoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoIcon = infoIcon;
  }

  @NonNull
  public static ViewOnlyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnlyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when non-null, supplies layout params, and the new view is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<ViewOnlyModeBinding>inflateInternal(inflater, R.layout.view_only_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOnlyModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnlyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no root and no container layout params.
    return ViewDataBinding.<ViewOnlyModeBinding>inflateInternal(inflater, R.layout.view_only_mode, null, false, component);
  }

  public static ViewOnlyModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOnlyModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_only_mode tree.
    return (ViewOnlyModeBinding)bind(component, view, R.layout.view_only_mode);
  }
}
