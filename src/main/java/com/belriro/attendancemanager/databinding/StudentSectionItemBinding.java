/*
 * Binds the student_section_item layout to typed references for an avatar ImageView, first-name
 * and last-name TextViews, and an inner LinearLayout row. Inflation always goes through bind,
 * which checks the four ids in order and throws on the first one missing, so a returned instance
 * has every field set.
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

public final class StudentSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView studentsListAvatar;

  @NonNull
  public final TextView studentsListFirstName;

  @NonNull
  public final TextView studentsListLastName;

  /**
   * A child LinearLayout found by its own id, separate from rootView, which is the layout's root.
   */
  @NonNull
  public final LinearLayout studentsListRow;

  private StudentSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView studentsListAvatar, @NonNull TextView studentsListFirstName,
      @NonNull TextView studentsListLastName, @NonNull LinearLayout studentsListRow) {
    this.rootView = rootView;
    this.studentsListAvatar = studentsListAvatar;
    this.studentsListFirstName = studentsListFirstName;
    this.studentsListLastName = studentsListLastName;
    this.studentsListRow = studentsListRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and addView attaches the row when asked, so a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.student_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentSectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.students_list_avatar;
      // Lookups run in a fixed order: avatar, first name, last name, row. If both name views were
      // missing, only students_list_first_name would be reported, because the break happens at the
      // first failure.
      ImageView studentsListAvatar = ViewBindings.findChildViewById(rootView, id);
      if (studentsListAvatar == null) {
        break missingId;
      }

      id = R.id.students_list_first_name;
      TextView studentsListFirstName = ViewBindings.findChildViewById(rootView, id);
      if (studentsListFirstName == null) {
        break missingId;
      }

      id = R.id.students_list_last_name;
      TextView studentsListLastName = ViewBindings.findChildViewById(rootView, id);
      if (studentsListLastName == null) {
        break missingId;
      }

      id = R.id.students_list_row;
      LinearLayout studentsListRow = ViewBindings.findChildViewById(rootView, id);
      if (studentsListRow == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, independently of the studentsListRow lookup.
      return new StudentSectionItemBinding((LinearLayout) rootView, studentsListAvatar,
          studentsListFirstName, studentsListLastName, studentsListRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
