/*
 * Binds the student_section_header layout, a LinearLayout with one TextView, to a typed field.
 * Both inflate overloads route through bind, which either returns an instance with the header view
 * found or throws an exception naming the missing id.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class StudentSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView studentListHeader;

  private StudentSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView studentListHeader) {
    this.rootView = rootView;
    this.studentListHeader = studentListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done afterward by addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.student_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentSectionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.student_list_header;
      TextView studentListHeader = ViewBindings.findChildViewById(rootView, id);
      if (studentListHeader == null) {
        break missingId;
      }

      // Reached only once student_list_header was found; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new StudentSectionHeaderBinding((LinearLayout) rootView, studentListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
