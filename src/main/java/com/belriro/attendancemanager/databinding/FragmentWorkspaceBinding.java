/*
 * Holds typed references to the workspace layout's root ConstraintLayout and six child views: two
 * containers, two buttons and two text views. inflate always inflates detached and attaches the
 * root to the parent afterwards only when asked. bind resolves the six ids in a fixed order, stops
 * at the first missing one and throws a NullPointerException naming it. All references are final,
 * so a binding stays tied to the view tree it was built from.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class FragmentWorkspaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout createMainContainer;

  @NonNull
  public final Button createWorkspaceBtn;

  @NonNull
  public final Button manageMembers;

  @NonNull
  public final TextView workspaceFullName;

  @NonNull
  public final LinearLayout workspaceInfo;

  @NonNull
  public final TextView workspaceName;

  private FragmentWorkspaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout createMainContainer, @NonNull Button createWorkspaceBtn,
      @NonNull Button manageMembers, @NonNull TextView workspaceFullName,
      @NonNull LinearLayout workspaceInfo, @NonNull TextView workspaceName) {
    this.rootView = rootView;
    this.createMainContainer = createMainContainer;
    this.createWorkspaceBtn = createWorkspaceBtn;
    this.manageMembers = manageMembers;
    this.workspaceFullName = workspaceFullName;
    this.workspaceInfo = workspaceInfo;
    this.workspaceName = workspaceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false means the returned view is the layout's own root, which bind casts to
    // ConstraintLayout; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_workspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkspaceBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id on the view not found. For example, if
    // create_main_container and create_workspace_btn resolve but manage_members does not, the
    // exception names manage_members and the remaining three are never searched.
    missingId: {
      id = R.id.create_main_container;
      // findChildViewById searches beneath the root, so a matching id on any descendant counts,
      // but the root itself is not checked.
      LinearLayout createMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (createMainContainer == null) {
        break missingId;
      }

      id = R.id.create_workspace_btn;
      Button createWorkspaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (createWorkspaceBtn == null) {
        break missingId;
      }

      id = R.id.manage_members;
      Button manageMembers = ViewBindings.findChildViewById(rootView, id);
      if (manageMembers == null) {
        break missingId;
      }

      id = R.id.workspace_full_name;
      TextView workspaceFullName = ViewBindings.findChildViewById(rootView, id);
      if (workspaceFullName == null) {
        break missingId;
      }

      id = R.id.workspace_info;
      LinearLayout workspaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (workspaceInfo == null) {
        break missingId;
      }

      id = R.id.workspace_name;
      TextView workspaceName = ViewBindings.findChildViewById(rootView, id);
      if (workspaceName == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root type; a different root throws
      // ClassCastException rather than the missing-view error.
      return new FragmentWorkspaceBinding((ConstraintLayout) rootView, createMainContainer,
          createWorkspaceBtn, manageMembers, workspaceFullName, workspaceInfo, workspaceName);
    }
    // Reached only through a break, never after the successful return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
