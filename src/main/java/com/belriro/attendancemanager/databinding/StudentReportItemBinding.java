/*
 * Binds the student report item layout: a LinearLayout root with an attendance mark ImageView,
 * class info, class name and date TextViews, and a notes ImageView. inflate loads the layout and
 * passes its root to bind; bind may also take an already inflated view. bind checks the five
 * children in order and throws for the first one missing. A returned instance has every field
 * non-null.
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

public final class StudentReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both ImageView fields are looked up as ImageView, so a view of another type under the same id
   * would fail at assignment.
   */
  @NonNull
  public final ImageView studentReportRowAttendanceMark;

  @NonNull
  public final TextView studentReportRowClassInfo;

  @NonNull
  public final TextView studentReportRowClassName;

  @NonNull
  public final TextView studentReportRowDate;

  @NonNull
  public final ImageView studentReportRowNotesIcon;

  /**
   * Private; bind is the only caller, after all five null checks.
   */
  private StudentReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView studentReportRowAttendanceMark,
      @NonNull TextView studentReportRowClassInfo, @NonNull TextView studentReportRowClassName,
      @NonNull TextView studentReportRowDate, @NonNull ImageView studentReportRowNotesIcon) {
    this.rootView = rootView;
    this.studentReportRowAttendanceMark = studentReportRowAttendanceMark;
    this.studentReportRowClassInfo = studentReportRowClassInfo;
    this.studentReportRowClassName = studentReportRowClassName;
    this.studentReportRowDate = studentReportRowDate;
    this.studentReportRowNotesIcon = studentReportRowNotesIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller decides where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the inflated row, not parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.student_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentReportItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id set to that child. For example, if both
    // the date and the notes icon are missing, only the date is reported, because it is checked
    // first.
    missingId: {
      id = R.id.student_report_row_attendance_mark;
      ImageView studentReportRowAttendanceMark = ViewBindings.findChildViewById(rootView, id);
      if (studentReportRowAttendanceMark == null) {
        break missingId;
      }

      id = R.id.student_report_row_class_info;
      TextView studentReportRowClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (studentReportRowClassInfo == null) {
        break missingId;
      }

      id = R.id.student_report_row_class_name;
      TextView studentReportRowClassName = ViewBindings.findChildViewById(rootView, id);
      if (studentReportRowClassName == null) {
        break missingId;
      }

      id = R.id.student_report_row_date;
      TextView studentReportRowDate = ViewBindings.findChildViewById(rootView, id);
      if (studentReportRowDate == null) {
        break missingId;
      }

      id = R.id.student_report_row_notes_icon;
      ImageView studentReportRowNotesIcon = ViewBindings.findChildViewById(rootView, id);
      if (studentReportRowNotesIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout; it is reached only
      // when all five lookups succeed.
      return new StudentReportItemBinding((LinearLayout) rootView, studentReportRowAttendanceMark,
          studentReportRowClassInfo, studentReportRowClassName, studentReportRowDate,
          studentReportRowNotesIcon);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
