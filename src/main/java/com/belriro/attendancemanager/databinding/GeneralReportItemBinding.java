/*
 * Holds typed references to the general_report_item layout: a LinearLayout root with two
 * ImageViews and three TextViews. inflate creates the tree detached, adds it to the parent when
 * attachToParent is true, and passes the root to bind. bind finds each child by id and stops at
 * the first absent one with a NullPointerException that names it. generalReportItem is not looked
 * up; it is the root itself, so that field and getRoot return the same view.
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

public final class GeneralReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView generalReportAttendanceMark;

  @NonNull
  public final TextView generalReportFirstName;

  /**
   * The same object as rootView; bind assigns it by casting the root rather than by searching the
   * children.
   */
  @NonNull
  public final LinearLayout generalReportItem;

  @NonNull
  public final TextView generalReportLastName;

  @NonNull
  public final TextView generalReportNotes;

  @NonNull
  public final ImageView generalReportProfileAvatar;

  /**
   * Called only from bind, once every child lookup has returned a view.
   */
  private GeneralReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView generalReportAttendanceMark, @NonNull TextView generalReportFirstName,
      @NonNull LinearLayout generalReportItem, @NonNull TextView generalReportLastName,
      @NonNull TextView generalReportNotes, @NonNull ImageView generalReportProfileAvatar) {
    this.rootView = rootView;
    this.generalReportAttendanceMark = generalReportAttendanceMark;
    this.generalReportFirstName = generalReportFirstName;
    this.generalReportItem = generalReportItem;
    this.generalReportLastName = generalReportLastName;
    this.generalReportNotes = generalReportNotes;
    this.generalReportProfileAvatar = generalReportProfileAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller gets a detached root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below, so the returned binding
    // always wraps the layout's own root.
    View root = inflater.inflate(R.layout.general_report_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralReportItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Children are checked in this order, so if the attendance mark and the notes were both
      // missing, the message would name general_report_attendance_mark.
      id = R.id.general_report_attendance_mark;
      ImageView generalReportAttendanceMark = ViewBindings.findChildViewById(rootView, id);
      if (generalReportAttendanceMark == null) {
        break missingId;
      }

      id = R.id.general_report_first_name;
      TextView generalReportFirstName = ViewBindings.findChildViewById(rootView, id);
      if (generalReportFirstName == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is cast directly, so a root that is not a
      // LinearLayout fails with a ClassCastException instead of the missing-view error.
      LinearLayout generalReportItem = (LinearLayout) rootView;

      id = R.id.general_report_last_name;
      TextView generalReportLastName = ViewBindings.findChildViewById(rootView, id);
      if (generalReportLastName == null) {
        break missingId;
      }

      id = R.id.general_report_notes;
      TextView generalReportNotes = ViewBindings.findChildViewById(rootView, id);
      if (generalReportNotes == null) {
        break missingId;
      }

      id = R.id.general_report_profile_avatar;
      ImageView generalReportProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (generalReportProfileAvatar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as generalReportItem.
      return new GeneralReportItemBinding((LinearLayout) rootView, generalReportAttendanceMark,
          generalReportFirstName, generalReportItem, generalReportLastName, generalReportNotes,
          generalReportProfileAvatar);
    }
    // id holds the id of the failing lookup; getResourceName turns it into a full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
