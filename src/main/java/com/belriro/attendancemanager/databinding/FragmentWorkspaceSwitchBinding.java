/*
 * Declares the data-binding holder for the workspace-switch layout, exposing its RecyclerView as
 * workspaceList, with no bindable variables. Each inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.fragment_workspace_switch. DataBindingUtil's default
 * component fills in when none is passed.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;

public abstract class FragmentWorkspaceSwitchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView workspaceList;

  /**
   * The RecyclerView arrives already found; _localFieldCount tells the base class how many
   * observed objects the subclass tracks.
   */
  protected FragmentWorkspaceSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView workspaceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workspaceList = workspaceList;
  }

  @NonNull
  public static FragmentWorkspaceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkspaceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkspaceSwitchBinding>inflateInternal(inflater, R.layout.fragment_workspace_switch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkspaceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkspaceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and no container layout params apply.
    return ViewDataBinding.<FragmentWorkspaceSwitchBinding>inflateInternal(inflater, R.layout.fragment_workspace_switch, null, false, component);
  }

  public static FragmentWorkspaceSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkspaceSwitchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast presumes view was inflated from fragment_workspace_switch.
    return (FragmentWorkspaceSwitchBinding)bind(component, view, R.layout.fragment_workspace_switch);
  }
}
