/*
 * Gives typed access to the views of new_student_cell, a ConstraintLayout cell with fields for
 * picture, name, date of birth, phone, email and note, two barriers, and a LinearLayout holding
 * six count fields named present, absent, late, sick, up and down. The inflate overloads delegate
 * to bind, which looks up each required child id in a fixed order and either builds the binding
 * with every reference set or throws naming the first id it could not find. The root is stored
 * twice, as rootView and as studentCellRoot.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.belriro.attendancemanager.R;

public final class NewStudentCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView dob;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ConstraintLayout studentCellRoot;

  @NonNull
  public final TextView studentNote;

  @NonNull
  public final CircularImageView studentPicture;

  @NonNull
  public final LinearLayout studentTotals;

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

  /**
   * Every argument is a view already found under rootView, and studentCellRoot is the same object
   * as rootView.
   */
  private NewStudentCellBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrier2, @NonNull TextView dob, @NonNull TextView email,
      @NonNull TextView fullName, @NonNull TextView phone,
      @NonNull ConstraintLayout studentCellRoot, @NonNull TextView studentNote,
      @NonNull CircularImageView studentPicture, @NonNull LinearLayout studentTotals,
      @NonNull TextView totalAbsentCount, @NonNull TextView totalDownCount,
      @NonNull TextView totalLateCount, @NonNull TextView totalPresentCount,
      @NonNull TextView totalSickCount, @NonNull TextView totalUpCount) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.dob = dob;
    this.email = email;
    this.fullName = fullName;
    this.phone = phone;
    this.studentCellRoot = studentCellRoot;
    this.studentNote = studentNote;
    this.studentPicture = studentPicture;
    this.studentTotals = studentTotals;
    this.totalAbsentCount = totalAbsentCount;
    this.totalDownCount = totalDownCount;
    this.totalLateCount = totalLateCount;
    this.totalPresentCount = totalPresentCount;
    this.totalSickCount = totalSickCount;
    this.totalUpCount = totalUpCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewStudentCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStudentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching to it happens next and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.new_student_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStudentCellBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // Any failed lookup breaks out past the constructor to the throw below, while id still holds
    // the id being searched, e.g. if dob is absent, barrier and barrier2 succeed and the message
    // names the dob id.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the children of rootView and returns null when no view has the
      // id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The cell root needs no lookup because it is rootView itself; the cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout studentCellRoot = (ConstraintLayout) rootView;

      id = R.id.student_note;
      TextView studentNote = ViewBindings.findChildViewById(rootView, id);
      if (studentNote == null) {
        break missingId;
      }

      id = R.id.student_picture;
      // The generic lookup casts at this assignment, so a view of another type under this id
      // throws ClassCastException instead of the missing-view error.
      CircularImageView studentPicture = ViewBindings.findChildViewById(rootView, id);
      if (studentPicture == null) {
        break missingId;
      }

      id = R.id.student_totals;
      // Lookups run in this fixed order, so when several ids are absent only the earliest one in
      // the order appears in the message.
      LinearLayout studentTotals = ViewBindings.findChildViewById(rootView, id);
      if (studentTotals == null) {
        break missingId;
      }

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

      // Reached only after all fifteen lookups succeed, so every @NonNull field of the binding is
      // set.
      return new NewStudentCellBinding((ConstraintLayout) rootView, barrier, barrier2, dob, email,
          fullName, phone, studentCellRoot, studentNote, studentPicture, studentTotals,
          totalAbsentCount, totalDownCount, totalLateCount, totalPresentCount, totalSickCount,
          totalUpCount);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
