/*
 * Binds the student info cell layout: a LinearLayout root with one TextView, held as
 * classReportCellClassInfo. inflate loads the layout and passes the root to bind, which looks up
 * that TextView and throws if it is absent. A returned instance holds both views non-null.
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

public final class StudentInfoCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only from bind, after its null check.
   */
  @NonNull
  public final TextView classReportCellClassInfo;

  private StudentInfoCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classReportCellClassInfo) {
    this.rootView = rootView;
    this.classReportCellClassInfo = classReportCellClassInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentInfoCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the cell itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentInfoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the inflated cell; attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.student_info_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentInfoCellBinding bind(@NonNull View rootView) {
    // A single child, so the check is inline; the lookup searches the root's descendants, not the
    // root itself.
    TextView classReportCellClassInfo = ViewBindings.findChildViewById(rootView, R.id.class_report_cell_class_info);
    if (classReportCellClassInfo == null) {
      // Names the missing view by resource name in the exception.
      String missingId = rootView.getResources().getResourceName(R.id.class_report_cell_class_info);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new StudentInfoCellBinding((LinearLayout) rootView, classReportCellClassInfo);
  }
}
