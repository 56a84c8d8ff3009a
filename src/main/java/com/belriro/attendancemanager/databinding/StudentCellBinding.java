/*
 * Binds the student cell layout: a LinearLayout root holding a RoundCorneredImageView avatar, a
 * background LinearLayout, and first and last name TextViews. inflate loads the layout and hands
 * its root to bind; existing views can go straight to bind. bind checks the four children in order
 * and reports the first missing one. A returned instance has all fields non-null.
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
import com.belriro.attendancemanager.custom_views.RoundCorneredImageView;

public final class StudentCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup is typed to RoundCorneredImageView, so the view with this id must be of that type.
   */
  @NonNull
  public final RoundCorneredImageView studentCellAvatar;

  /**
   * Found by id among the root's descendants and distinct from rootView, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout studentCellBackground;

  @NonNull
  public final TextView studentCellFirstName;

  @NonNull
  public final TextView studentCellLastName;

  /**
   * Private; instances come only from bind, after the null checks.
   */
  private StudentCellBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCorneredImageView studentCellAvatar,
      @NonNull LinearLayout studentCellBackground, @NonNull TextView studentCellFirstName,
      @NonNull TextView studentCellLastName) {
    this.rootView = rootView;
    this.studentCellAvatar = studentCellAvatar;
    this.studentCellBackground = studentCellBackground;
    this.studentCellFirstName = studentCellFirstName;
    this.studentCellLastName = studentCellLastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the cell detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated view reaches bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.student_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a null lookup breaks out with id set to that child. The order is avatar, then
    // background, then first name, then last name, and only the first miss is reported.
    missingId: {
      id = R.id.student_cell_avatar;
      RoundCorneredImageView studentCellAvatar = ViewBindings.findChildViewById(rootView, id);
      if (studentCellAvatar == null) {
        break missingId;
      }

      id = R.id.student_cell_background;
      LinearLayout studentCellBackground = ViewBindings.findChildViewById(rootView, id);
      if (studentCellBackground == null) {
        break missingId;
      }

      id = R.id.student_cell_first_name;
      TextView studentCellFirstName = ViewBindings.findChildViewById(rootView, id);
      if (studentCellFirstName == null) {
        break missingId;
      }

      id = R.id.student_cell_last_name;
      TextView studentCellLastName = ViewBindings.findChildViewById(rootView, id);
      if (studentCellLastName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-LinearLayout root, after every child was
      // found.
      return new StudentCellBinding((LinearLayout) rootView, studentCellAvatar,
          studentCellBackground, studentCellFirstName, studentCellLastName);
    }
    // Looks up the resource name of the failing id so that the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
