/*
 * Binds master_report_attendance_cell, a LinearLayout holding a date TextView, an attendance
 * ImageView, a note TextView and a day-name TextView. bind resolves them by ID in the order date,
 * icon, note, day name, and stops at the first one that is missing. The inflate overloads only
 * create the root and delegate to bind, so a returned instance always has all four child views
 * set.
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

public final class MasterReportAttendanceCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attendanceDate;

  @NonNull
  public final ImageView attendanceIcon;

  @NonNull
  public final TextView attendanceNote;

  @NonNull
  public final TextView dayName;

  private MasterReportAttendanceCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attendanceDate, @NonNull ImageView attendanceIcon,
      @NonNull TextView attendanceNote, @NonNull TextView dayName) {
    this.rootView = rootView;
    this.attendanceDate = attendanceDate;
    this.attendanceIcon = attendanceIcon;
    this.attendanceNote = attendanceNote;
    this.dayName = dayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterReportAttendanceCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterReportAttendanceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.master_report_attendance_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterReportAttendanceCellBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, and after a break it names the absent view. For example, if
    // attendance_icon is missing, the lookups never reach attendance_note or day_name, so id stays
    // attendance_icon.
    int id;
    missingId: {
      id = R.id.attendance_date;
      TextView attendanceDate = ViewBindings.findChildViewById(rootView, id);
      if (attendanceDate == null) {
        break missingId;
      }

      id = R.id.attendance_icon;
      ImageView attendanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (attendanceIcon == null) {
        break missingId;
      }

      id = R.id.attendance_note;
      TextView attendanceNote = ViewBindings.findChildViewById(rootView, id);
      if (attendanceNote == null) {
        break missingId;
      }

      id = R.id.day_name;
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new MasterReportAttendanceCellBinding((LinearLayout) rootView, attendanceDate,
          attendanceIcon, attendanceNote, dayName);
    }
    // Any root missing a required child ends here with a NullPointerException naming that child's
    // resource, rather than yielding a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
