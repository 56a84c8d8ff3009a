/*
 * Wraps the fragment_group_selection layout, whose only required child is the group selection
 * RecyclerView. Both inflate overloads inflate the layout and delegate to bind, which finds that
 * child by ID. bind throws an exception naming the ID when the child is absent, so a returned
 * instance always has the list.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class FragmentGroupSelectionBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupSelectionList;

  private FragmentGroupSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupSelectionList) {
    this.rootView = rootView;
    this.groupSelectionList = groupSelectionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so root is always the layout's own top view, and the
    // parent only shapes layout parameters.
    View root = inflater.inflate(R.layout.fragment_group_selection, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupSelectionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports group_selection_list.
    missingId: {
      id = R.id.group_selection_list;
      RecyclerView groupSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectionList == null) {
        break missingId;
      }

      return new FragmentGroupSelectionBinding((LinearLayout) rootView, groupSelectionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
