/*
 * Declares the data-binding holder for the switch-workspace dialog layout, exposing its one
 * id-bearing button as inviteSwitch, with no bindable variables. Its inflate and bind overloads
 * all route to ViewDataBinding with R.layout.fragment_switch_workspace_dialog. Where the caller
 * passes no component, DataBindingUtil's default one is supplied.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

public abstract class FragmentSwitchWorkspaceDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button inviteSwitch;

  /**
   * _localFieldCount is the number of observed objects; the implementation passes 0 because
   * nothing is observed.
   */
  protected FragmentSwitchWorkspaceDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button inviteSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteSwitch = inviteSwitch;
  }

  @NonNull
  public static FragmentSwitchWorkspaceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSwitchWorkspaceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSwitchWorkspaceDialogBinding>inflateInternal(inflater, R.layout.fragment_switch_workspace_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSwitchWorkspaceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSwitchWorkspaceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and no container layout params apply.
    return ViewDataBinding.<FragmentSwitchWorkspaceDialogBinding>inflateInternal(inflater, R.layout.fragment_switch_workspace_dialog, null, false, component);
  }

  public static FragmentSwitchWorkspaceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSwitchWorkspaceDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast presumes view was inflated from this layout.
    return (FragmentSwitchWorkspaceDialogBinding)bind(component, view, R.layout.fragment_switch_workspace_dialog);
  }
}
