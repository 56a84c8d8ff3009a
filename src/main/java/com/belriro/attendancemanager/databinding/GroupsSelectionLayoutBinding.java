/*
 * Holds typed references to the groups_selection_layout views: a LinearLayout root, one ImageView
 * and two TextViews. inflate creates the tree detached, optionally adds it to the parent, and
 * calls bind. bind takes checkableGroupLayout straight from the root, then finds the other three
 * views by id. The first view not found aborts binding with a NullPointerException that carries
 * its resource name. getRoot and checkableGroupLayout return the same view.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class GroupsSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as rootView, assigned by casting the root rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout checkableGroupLayout;

  @NonNull
  public final ImageView checkableGroupLayoutImage;

  @NonNull
  public final TextView checkableGroupLayoutInfo;

  @NonNull
  public final TextView checkableGroupLayoutName;

  /**
   * Used only by bind, after all three child lookups have succeeded.
   */
  private GroupsSelectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkableGroupLayout, @NonNull ImageView checkableGroupLayoutImage,
      @NonNull TextView checkableGroupLayoutInfo, @NonNull TextView checkableGroupLayoutName) {
    this.rootView = rootView;
    this.checkableGroupLayout = checkableGroupLayout;
    this.checkableGroupLayoutImage = checkableGroupLayoutImage;
    this.checkableGroupLayoutInfo = checkableGroupLayoutInfo;
    this.checkableGroupLayoutName = checkableGroupLayoutName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupsSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupsSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the parent only shapes the root's layout params and
    // the returned binding wraps the layout root.
    View root = inflater.inflate(R.layout.groups_selection_layout, parent, false);
    // With attachToParent true and a null parent, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupsSelectionLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Taken from the root before any lookup, so it never reaches the missing-view path; a root
      // that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout checkableGroupLayout = (LinearLayout) rootView;

      // Lookups run image, then info, then name; if info and name were both absent, the error
      // would name checkable_group_layout_info.
      id = R.id.checkable_group_layout_image;
      ImageView checkableGroupLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (checkableGroupLayoutImage == null) {
        break missingId;
      }

      id = R.id.checkable_group_layout_info;
      TextView checkableGroupLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkableGroupLayoutInfo == null) {
        break missingId;
      }

      id = R.id.checkable_group_layout_name;
      TextView checkableGroupLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (checkableGroupLayoutName == null) {
        break missingId;
      }

      return new GroupsSelectionLayoutBinding((LinearLayout) rootView, checkableGroupLayout,
          checkableGroupLayoutImage, checkableGroupLayoutInfo, checkableGroupLayoutName);
    }
    // Every break follows an assignment to id, so id here is always the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
