/*
 * Wraps the class_report_total_cell layout, holding a nested background LinearLayout, a count text
 * view and an image view under a LinearLayout root. inflate creates the view tree and passes it to
 * bind. bind finds the three children by id in a fixed order, fails fast on the first one that is
 * absent, and otherwise keeps all of them in final fields for the caller to fill.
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

public final class ClassReportTotalCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child LinearLayout found by id, separate from the root, so backgrounds set here do
   * not affect the root.
   */
  @NonNull
  public final LinearLayout cellBackground;

  @NonNull
  public final TextView totalCellCount;

  @NonNull
  public final ImageView totalCellImage;

  private ClassReportTotalCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellBackground, @NonNull TextView totalCellCount,
      @NonNull ImageView totalCellImage) {
    this.rootView = rootView;
    this.cellBackground = cellBackground;
    this.totalCellCount = totalCellCount;
    this.totalCellImage = totalCellImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassReportTotalCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassReportTotalCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the inflated root correct layout parameters even though attaching
    // happens only through the explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.class_report_total_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassReportTotalCellBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups follow the order cell_background, total_cell_count, total_cell_image. Because id is
    // updated before each search, the exception names the first absent view; for example, a layout
    // lacking only the image reports total_cell_image.
    missingId: {
      id = R.id.cell_background;
      LinearLayout cellBackground = ViewBindings.findChildViewById(rootView, id);
      if (cellBackground == null) {
        break missingId;
      }

      id = R.id.total_cell_count;
      TextView totalCellCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCellCount == null) {
        break missingId;
      }

      id = R.id.total_cell_image;
      ImageView totalCellImage = ViewBindings.findChildViewById(rootView, id);
      if (totalCellImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ClassReportTotalCellBinding((LinearLayout) rootView, cellBackground,
          totalCellCount, totalCellImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
