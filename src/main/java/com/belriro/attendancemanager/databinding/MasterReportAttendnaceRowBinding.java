/*
 * Wraps the TableRow at the root of master_report_attendnace_row, which this binding exposes
 * without any child views. inflate produces the row, optionally adds it to a parent, and passes it
 * to bind for the null check and cast.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belriro.attendancemanager.R;

public final class MasterReportAttendnaceRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  private MasterReportAttendnaceRowBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterReportAttendnaceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterReportAttendnaceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.master_report_attendnace_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterReportAttendnaceRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a TableRow, and getRoot then returns it typed as
    // TableRow.
    return new MasterReportAttendnaceRowBinding((TableRow) rootView);
  }
}
