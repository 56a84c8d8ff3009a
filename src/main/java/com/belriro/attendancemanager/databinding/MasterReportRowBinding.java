/*
 * Binds master_report_row, a TableRow whose only exposed child is a nested TableLayout named
 * attendanceTable. bind looks that table up by ID and either builds the binding or throws naming
 * the missing ID. inflate creates the row and delegates to bind.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class MasterReportRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TableLayout attendanceTable;

  private MasterReportRowBinding(@NonNull TableRow rootView,
      @NonNull TableLayout attendanceTable) {
    this.rootView = rootView;
    this.attendanceTable = attendanceTable;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterReportRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.master_report_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterReportRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attendance_table;
      // findChildViewById searches under rootView, so the table must sit inside the row for the
      // lookup to succeed.
      TableLayout attendanceTable = ViewBindings.findChildViewById(rootView, id);
      if (attendanceTable == null) {
        break missingId;
      }

      // The root is cast to TableRow only once the table is found, so a missing table reports its
      // ID even if the root type is also wrong.
      return new MasterReportRowBinding((TableRow) rootView, attendanceTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
