/*
 * Wraps the class_cell layout, a LinearLayout root with two text views for class info and class
 * name. inflate builds the tree from the layout and then calls bind, while bind alone can wrap a
 * tree built elsewhere. The class can only be constructed through bind, which checks that both
 * views exist before creating it.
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

public final class ClassCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classReportCellClassInfo;

  @NonNull
  public final TextView classReportCellClassName;

  private ClassCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classReportCellClassInfo, @NonNull TextView classReportCellClassName) {
    this.rootView = rootView;
    this.classReportCellClassInfo = classReportCellClassInfo;
    this.classReportCellClassName = classReportCellClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout parameters without adding the
    // view; addView below does the attaching, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.class_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassCellBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The lookups run in field order, and each one sets id first, so a break always leaves id
    // naming the view that was missing.
    missingId: {
      id = R.id.class_report_cell_class_info;
      TextView classReportCellClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (classReportCellClassInfo == null) {
        break missingId;
      }

      id = R.id.class_report_cell_class_name;
      TextView classReportCellClassName = ViewBindings.findChildViewById(rootView, id);
      if (classReportCellClassName == null) {
        break missingId;
      }

      return new ClassCellBinding((LinearLayout) rootView, classReportCellClassInfo,
          classReportCellClassName);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
