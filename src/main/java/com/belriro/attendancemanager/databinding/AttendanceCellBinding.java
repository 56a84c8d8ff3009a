/*
 * Binds the attendance_cell layout. inflate builds it, and bind finds the image view and the
 * cell_background LinearLayout by id and stores them, with the LinearLayout root, in an immutable
 * holder. bind throws instead of returning when either child is missing.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class AttendanceCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attendanceCellImage;

  @NonNull
  public final LinearLayout cellBackground;

  private AttendanceCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attendanceCellImage, @NonNull LinearLayout cellBackground) {
    this.rootView = rootView;
    this.attendanceCellImage = attendanceCellImage;
    this.cellBackground = cellBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so bind always receives
    // the new root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.attendance_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The image is looked up first, so if both views are missing the exception names
    // attendance_cell_image.
    missingId: {
      id = R.id.attendance_cell_image;
      ImageView attendanceCellImage = ViewBindings.findChildViewById(rootView, id);
      if (attendanceCellImage == null) {
        break missingId;
      }

      id = R.id.cell_background;
      LinearLayout cellBackground = ViewBindings.findChildViewById(rootView, id);
      if (cellBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new AttendanceCellBinding((LinearLayout) rootView, attendanceCellImage,
          cellBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
