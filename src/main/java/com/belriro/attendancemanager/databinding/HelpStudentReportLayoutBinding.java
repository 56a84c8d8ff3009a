/*
 * Binds the help_student_report_layout view by holding its LinearLayout root and returning it
 * through getRoot. The one-argument inflate passes a null parent and no attach, the three-argument
 * form inflates and optionally attaches, and both end in bind.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belriro.attendancemanager.R;

public final class HelpStudentReportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HelpStudentReportLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpStudentReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpStudentReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_student_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpStudentReportLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null view explicitly so the failure names rootView. A non-null root that is not a
    // LinearLayout fails the cast below with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HelpStudentReportLayoutBinding((LinearLayout) rootView);
  }
}
