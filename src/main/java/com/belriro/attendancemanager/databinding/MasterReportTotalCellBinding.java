/*
 * Binds master_report_total_cell, a LinearLayout with six TextViews for absent, down, late,
 * present, sick and up totals. bind resolves them by ID in that alphabetical order. It returns a
 * binding only when all six exist, and otherwise throws with the name of the first absent one.
 * Both inflate overloads create the root view and route it through bind, so no instance has a
 * missing field.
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

public final class MasterReportTotalCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalAbsentCount;

  @NonNull
  public final TextView totalDownCount;

  @NonNull
  public final TextView totalLateCount;

  @NonNull
  public final TextView totalPresentCount;

  @NonNull
  public final TextView totalSickCount;

  @NonNull
  public final TextView totalUpCount;

  private MasterReportTotalCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView totalAbsentCount, @NonNull TextView totalDownCount,
      @NonNull TextView totalLateCount, @NonNull TextView totalPresentCount,
      @NonNull TextView totalSickCount, @NonNull TextView totalUpCount) {
    this.rootView = rootView;
    this.totalAbsentCount = totalAbsentCount;
    this.totalDownCount = totalDownCount;
    this.totalLateCount = totalLateCount;
    this.totalPresentCount = totalPresentCount;
    this.totalSickCount = totalSickCount;
    this.totalUpCount = totalUpCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterReportTotalCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterReportTotalCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.master_report_total_cell, parent, false);
    // With attachToParent true, the cell is added to parent after inflation. The one-argument
    // inflate passes a null parent and skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterReportTotalCellBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id first. If total_late_count and total_sick_count were both missing,
    // the third lookup would break out and the message would name total_late_count, never
    // total_sick_count.
    int id;
    missingId: {
      id = R.id.total_absent_count;
      TextView totalAbsentCount = ViewBindings.findChildViewById(rootView, id);
      if (totalAbsentCount == null) {
        break missingId;
      }

      id = R.id.total_down_count;
      TextView totalDownCount = ViewBindings.findChildViewById(rootView, id);
      if (totalDownCount == null) {
        break missingId;
      }

      id = R.id.total_late_count;
      TextView totalLateCount = ViewBindings.findChildViewById(rootView, id);
      if (totalLateCount == null) {
        break missingId;
      }

      id = R.id.total_present_count;
      TextView totalPresentCount = ViewBindings.findChildViewById(rootView, id);
      if (totalPresentCount == null) {
        break missingId;
      }

      id = R.id.total_sick_count;
      TextView totalSickCount = ViewBindings.findChildViewById(rootView, id);
      if (totalSickCount == null) {
        break missingId;
      }

      id = R.id.total_up_count;
      TextView totalUpCount = ViewBindings.findChildViewById(rootView, id);
      if (totalUpCount == null) {
        break missingId;
      }

      // Constructor arguments follow the same alphabetical order as the lookups, matching the six
      // TextView fields one for one.
      return new MasterReportTotalCellBinding((LinearLayout) rootView, totalAbsentCount,
          totalDownCount, totalLateCount, totalPresentCount, totalSickCount, totalUpCount);
    }
    // getResourceName converts the int ID to a package:type/entry string, such as one ending in
    // id/total_up_count, for the exception text. If the ID has no resource, that call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
