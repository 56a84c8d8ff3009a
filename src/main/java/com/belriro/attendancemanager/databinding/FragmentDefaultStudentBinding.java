/*
 * Gives typed references to four child views of the fragment_default_student layout so callers
 * avoid repeated lookups. Both inflate overloads end in bind, and bind can also be called on a
 * root that is already inflated. bind resolves each child by ID and throws as soon as one is
 * absent, so every instance it returns holds all four references.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.custom_views.ViewModeView;

public final class FragmentDefaultStudentBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it is given to FrameLayout, so a root of any
   * other type fails at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout defaultStudentNoStudents;

  @NonNull
  public final RecyclerView defaultStudentRecyclerView;

  @NonNull
  public final Button defaultStudentsPickStudent;

  @NonNull
  public final ViewModeView viewModeLabel;

  private FragmentDefaultStudentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout defaultStudentNoStudents,
      @NonNull RecyclerView defaultStudentRecyclerView,
      @NonNull Button defaultStudentsPickStudent, @NonNull ViewModeView viewModeLabel) {
    this.rootView = rootView;
    this.defaultStudentNoStudents = defaultStudentNoStudents;
    this.defaultStudentRecyclerView = defaultStudentRecyclerView;
    this.defaultStudentsPickStudent = defaultStudentsPickStudent;
    this.viewModeLabel = viewModeLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching happens below through addView, while
    // passing the parent still lets the inflater build layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_default_student, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultStudentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its resource ID into id before it searches. Breaking out of this block
    // therefore leaves id naming the view that was missing. Lookups run in field order, so only
    // the first absent view is reported.
    missingId: {
      id = R.id.default_student_no_students;
      LinearLayout defaultStudentNoStudents = ViewBindings.findChildViewById(rootView, id);
      if (defaultStudentNoStudents == null) {
        break missingId;
      }

      id = R.id.default_student_recycler_view;
      RecyclerView defaultStudentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (defaultStudentRecyclerView == null) {
        break missingId;
      }

      id = R.id.default_students_pick_student;
      Button defaultStudentsPickStudent = ViewBindings.findChildViewById(rootView, id);
      if (defaultStudentsPickStudent == null) {
        break missingId;
      }

      id = R.id.view_mode_label;
      ViewModeView viewModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewModeLabel == null) {
        break missingId;
      }

      return new FragmentDefaultStudentBinding((FrameLayout) rootView, defaultStudentNoStudents,
          defaultStudentRecyclerView, defaultStudentsPickStudent, viewModeLabel);
    }
    // Turns the integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
