/*
 * Binds the calendar_class_list_item layout to typed fields. inflate builds the tree under a
 * ConstraintLayout root, and bind looks up sixteen views by id: ten text views (class name,
 * details, time and several counts), two icons, two nested ConstraintLayouts and two Barrier
 * helpers. rootLayout is not looked up; it is the root itself, so the holder exposes the same
 * object through both rootLayout and getRoot. Construction is all or nothing: the first id that
 * cannot be found stops bind with an exception naming it.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class CalendarClassListItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView absentCount;

  /**
   * barrier and barrier1 are layout helpers, yet bind requires them like the visible views, so a
   * layout without either id makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final TextView calendarClassClassName;

  @NonNull
  public final TextView calendarClassDetails;

  @NonNull
  public final ConstraintLayout classInfoBlock;

  @NonNull
  public final TextView classTime;

  @NonNull
  public final ImageView countIcon;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final TextView lateCount;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView medicalCount;

  @NonNull
  public final TextView presentCount;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView studentCount;

  @NonNull
  public final TextView thumbdownCount;

  @NonNull
  public final TextView thumbupCount;

  private CalendarClassListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView absentCount, @NonNull Barrier barrier, @NonNull Barrier barrier1,
      @NonNull TextView calendarClassClassName, @NonNull TextView calendarClassDetails,
      @NonNull ConstraintLayout classInfoBlock, @NonNull TextView classTime,
      @NonNull ImageView countIcon, @NonNull ImageView deleteView, @NonNull TextView lateCount,
      @NonNull ConstraintLayout mainContent, @NonNull TextView medicalCount,
      @NonNull TextView presentCount, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView studentCount, @NonNull TextView thumbdownCount,
      @NonNull TextView thumbupCount) {
    this.rootView = rootView;
    this.absentCount = absentCount;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.calendarClassClassName = calendarClassClassName;
    this.calendarClassDetails = calendarClassDetails;
    this.classInfoBlock = classInfoBlock;
    this.classTime = classTime;
    this.countIcon = countIcon;
    this.deleteView = deleteView;
    this.lateCount = lateCount;
    this.mainContent = mainContent;
    this.medicalCount = medicalCount;
    this.presentCount = presentCount;
    this.rootLayout = rootLayout;
    this.studentCount = studentCount;
    this.thumbdownCount = thumbdownCount;
    this.thumbupCount = thumbupCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarClassListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarClassListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false; the root is added below
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.calendar_class_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarClassListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups follow alphabetical id order, and that order decides which name is reported when
    // several views are missing. For example, with both late_count and thumbup_count absent, only
    // late_count is named.
    missingId: {
      id = R.id.absent_count;
      TextView absentCount = ViewBindings.findChildViewById(rootView, id);
      if (absentCount == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.calendar_class_class_name;
      TextView calendarClassClassName = ViewBindings.findChildViewById(rootView, id);
      if (calendarClassClassName == null) {
        break missingId;
      }

      id = R.id.calendar_class_details;
      TextView calendarClassDetails = ViewBindings.findChildViewById(rootView, id);
      if (calendarClassDetails == null) {
        break missingId;
      }

      id = R.id.class_info_block;
      ConstraintLayout classInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (classInfoBlock == null) {
        break missingId;
      }

      id = R.id.class_time;
      TextView classTime = ViewBindings.findChildViewById(rootView, id);
      if (classTime == null) {
        break missingId;
      }

      id = R.id.count_icon;
      ImageView countIcon = ViewBindings.findChildViewById(rootView, id);
      if (countIcon == null) {
        break missingId;
      }

      id = R.id.delete_view;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.late_count;
      TextView lateCount = ViewBindings.findChildViewById(rootView, id);
      if (lateCount == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.medical_count;
      TextView medicalCount = ViewBindings.findChildViewById(rootView, id);
      if (medicalCount == null) {
        break missingId;
      }

      id = R.id.present_count;
      TextView presentCount = ViewBindings.findChildViewById(rootView, id);
      if (presentCount == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step has no break. A root that is not a
      // ConstraintLayout fails here with ClassCastException, before the later lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.student_count;
      TextView studentCount = ViewBindings.findChildViewById(rootView, id);
      if (studentCount == null) {
        break missingId;
      }

      id = R.id.thumbdown_count;
      TextView thumbdownCount = ViewBindings.findChildViewById(rootView, id);
      if (thumbdownCount == null) {
        break missingId;
      }

      id = R.id.thumbup_count;
      TextView thumbupCount = ViewBindings.findChildViewById(rootView, id);
      if (thumbupCount == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order, which places rootLayout between
      // presentCount and studentCount. Several neighbours share the TextView type, so swapping two
      // would compile but show data in the wrong view.
      return new CalendarClassListItemBinding((ConstraintLayout) rootView, absentCount, barrier,
          barrier1, calendarClassClassName, calendarClassDetails, classInfoBlock, classTime,
          countIcon, deleteView, lateCount, mainContent, medicalCount, presentCount, rootLayout,
          studentCount, thumbdownCount, thumbupCount);
    }
    // id holds the first failed lookup. If class_time alone is missing, the message names
    // class_time even though the views after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
