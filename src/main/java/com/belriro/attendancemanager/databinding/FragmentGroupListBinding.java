/*
 * Binds the fragment_group_list layout to typed fields for its boarding description and layout,
 * its create-group button and its group list. The inflate overloads inflate the layout and pass
 * the root to bind, which can also be used alone on an existing view. bind finds each child by ID
 * and stops with an exception at the first that is missing. Construction happens only through
 * bind, so every public field of a returned instance is non-null.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class FragmentGroupListBinding implements ViewBinding {
  /**
   * Top view returned by getRoot. bind casts the given view to RelativeLayout, which fails for any
   * other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView groupListBoardingDescription;

  @NonNull
  public final LinearLayout groupListBoardingLayout;

  @NonNull
  public final Button groupListCreateGroup;

  @NonNull
  public final RecyclerView groupListRecyclerView;

  private FragmentGroupListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView groupListBoardingDescription,
      @NonNull LinearLayout groupListBoardingLayout, @NonNull Button groupListCreateGroup,
      @NonNull RecyclerView groupListRecyclerView) {
    this.rootView = rootView;
    this.groupListBoardingDescription = groupListBoardingDescription;
    this.groupListBoardingLayout = groupListBoardingLayout;
    this.groupListCreateGroup = groupListCreateGroup;
    this.groupListRecyclerView = groupListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is the layout's top view. The parent is
    // passed only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_group_list, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupListBinding bind(@NonNull View rootView) {
    int id;
    // Storing each resource ID into id before its lookup means the break leaves the failing ID
    // there. Lookups follow field order, starting with group_list_boarding_description.
    missingId: {
      id = R.id.group_list_boarding_description;
      TextView groupListBoardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupListBoardingDescription == null) {
        break missingId;
      }

      id = R.id.group_list_boarding_layout;
      LinearLayout groupListBoardingLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupListBoardingLayout == null) {
        break missingId;
      }

      id = R.id.group_list_create_group;
      Button groupListCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupListCreateGroup == null) {
        break missingId;
      }

      id = R.id.group_list_recycler_view;
      RecyclerView groupListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupListRecyclerView == null) {
        break missingId;
      }

      return new FragmentGroupListBinding((RelativeLayout) rootView, groupListBoardingDescription,
          groupListBoardingLayout, groupListCreateGroup, groupListRecyclerView);
    }
    // The ID is converted to its resource name so the message reads as a layout element rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
