/*
 * Binds the student_row_total layout, a LinearLayout holding six TextViews, to typed fields so
 * callers can reach each total without their own id lookups. Both inflate overloads end in bind.
 * Bind looks up every required child by id and either returns a fully populated instance or throws
 * an exception naming the first id it could not find.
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

/**
 * Instances come only from bind, so every field is non-null once construction succeeds.
 */
public final class StudentRowTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView studentAbsentTotal;

  @NonNull
  public final TextView studentDownTotal;

  @NonNull
  public final TextView studentLateTotal;

  @NonNull
  public final TextView studentPresentTotal;

  @NonNull
  public final TextView studentSickTotal;

  @NonNull
  public final TextView studentUpTotal;

  private StudentRowTotalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView studentAbsentTotal, @NonNull TextView studentDownTotal,
      @NonNull TextView studentLateTotal, @NonNull TextView studentPresentTotal,
      @NonNull TextView studentSickTotal, @NonNull TextView studentUpTotal) {
    this.rootView = rootView;
    this.studentAbsentTotal = studentAbsentTotal;
    this.studentDownTotal = studentDownTotal;
    this.studentLateTotal = studentLateTotal;
    this.studentPresentTotal = studentPresentTotal;
    this.studentSickTotal = studentSickTotal;
    this.studentUpTotal = studentUpTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast the root to, which is the layout's own root and not
    // any parent it was attached to.
    return rootView;
  }

  @NonNull
  public static StudentRowTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentRowTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root itself. Attaching is then done by hand, so parent
    // must be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.student_row_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentRowTotalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.student_absent_total;
      // Each lookup stores its id in id before searching, so a break carries the exact missing id
      // out of the block. For example, if student_late_total is absent, the first two lookups pass
      // and the third breaks with id equal to R.id.student_late_total.
      TextView studentAbsentTotal = ViewBindings.findChildViewById(rootView, id);
      if (studentAbsentTotal == null) {
        break missingId;
      }

      id = R.id.student_down_total;
      TextView studentDownTotal = ViewBindings.findChildViewById(rootView, id);
      if (studentDownTotal == null) {
        break missingId;
      }

      id = R.id.student_late_total;
      TextView studentLateTotal = ViewBindings.findChildViewById(rootView, id);
      if (studentLateTotal == null) {
        break missingId;
      }

      id = R.id.student_present_total;
      TextView studentPresentTotal = ViewBindings.findChildViewById(rootView, id);
      if (studentPresentTotal == null) {
        break missingId;
      }

      id = R.id.student_sick_total;
      TextView studentSickTotal = ViewBindings.findChildViewById(rootView, id);
      if (studentSickTotal == null) {
        break missingId;
      }

      id = R.id.student_up_total;
      TextView studentUpTotal = ViewBindings.findChildViewById(rootView, id);
      if (studentUpTotal == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new StudentRowTotalBinding((LinearLayout) rootView, studentAbsentTotal,
          studentDownTotal, studentLateTotal, studentPresentTotal, studentSickTotal,
          studentUpTotal);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
