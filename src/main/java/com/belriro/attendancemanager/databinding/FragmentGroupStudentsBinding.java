/*
 * Gives typed access to the header, list and search field of the fragment_group_students layout.
 * The search field is held as a TextView. Callers inflate through either overload, which ends in
 * bind, or call bind on an existing root. bind looks up the three children by ID in order and
 * throws on the first one absent, so instances it returns carry no null fields.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class FragmentGroupStudentsBinding implements ViewBinding {
  /**
   * Root handed back by getRoot. bind's cast requires the layout's top view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupStudentListHeader;

  @NonNull
  public final RecyclerView groupStudentsRecyclerView;

  @NonNull
  public final TextView groupStudentsSearchBar;

  private FragmentGroupStudentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupStudentListHeader,
      @NonNull RecyclerView groupStudentsRecyclerView,
      @NonNull TextView groupStudentsSearchBar) {
    this.rootView = rootView;
    this.groupStudentListHeader = groupStudentListHeader;
    this.groupStudentsRecyclerView = groupStudentsRecyclerView;
    this.groupStudentsSearchBar = groupStudentsSearchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only builds layout parameters from parent and never attaches, so the attach
    // step below stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_group_students, parent, false);
    // Needs a non-null parent when true, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupStudentsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. The list uses R.id.groupStudents_recycler_view exactly as
    // that ID is declared, so a rename on either side makes bind fail here with that name.
    missingId: {
      id = R.id.group_student_list_header;
      TextView groupStudentListHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupStudentListHeader == null) {
        break missingId;
      }

      id = R.id.groupStudents_recycler_view;
      RecyclerView groupStudentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupStudentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.group_students_search_bar;
      TextView groupStudentsSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (groupStudentsSearchBar == null) {
        break missingId;
      }

      return new FragmentGroupStudentsBinding((LinearLayout) rootView, groupStudentListHeader,
          groupStudentsRecyclerView, groupStudentsSearchBar);
    }
    // The resource name is resolved from the ID that was left in id when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
