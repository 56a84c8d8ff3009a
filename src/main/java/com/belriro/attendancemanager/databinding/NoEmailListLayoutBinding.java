/*
 * Binds no_email_list_layout, a LinearLayout holding a cancel Button, a ListView and a proceed
 * Button. Both inflate overloads end in bind, which looks up the cancel button, the list view and
 * the proceed button in that order. It throws a NullPointerException naming the first id it cannot
 * find, so any binding it returns has all three references set.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class NoEmailListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button attendanceMailErrorCancel;

  @NonNull
  public final ListView attendanceMailErrorListview;

  @NonNull
  public final Button attendanceMailErrorProceed;

  private NoEmailListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button attendanceMailErrorCancel, @NonNull ListView attendanceMailErrorListview,
      @NonNull Button attendanceMailErrorProceed) {
    this.rootView = rootView;
    this.attendanceMailErrorCancel = attendanceMailErrorCancel;
    this.attendanceMailErrorListview = attendanceMailErrorListview;
    this.attendanceMailErrorProceed = attendanceMailErrorProceed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoEmailListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoEmailListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens next and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.no_email_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoEmailListLayoutBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // Order matters only for the error: with both buttons absent, the message names
    // attendance_mail_error_cancel because it is checked first.
    missingId: {
      id = R.id.attendance_mail_error_cancel;
      Button attendanceMailErrorCancel = ViewBindings.findChildViewById(rootView, id);
      if (attendanceMailErrorCancel == null) {
        break missingId;
      }

      id = R.id.attendance_mail_error_listview;
      // A child with this id that is not a ListView throws ClassCastException at this assignment
      // rather than the missing-view error.
      ListView attendanceMailErrorListview = ViewBindings.findChildViewById(rootView, id);
      if (attendanceMailErrorListview == null) {
        break missingId;
      }

      id = R.id.attendance_mail_error_proceed;
      Button attendanceMailErrorProceed = ViewBindings.findChildViewById(rootView, id);
      if (attendanceMailErrorProceed == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new NoEmailListLayoutBinding((LinearLayout) rootView, attendanceMailErrorCancel,
          attendanceMailErrorListview, attendanceMailErrorProceed);
    }
    // Resolves the failing id to its package:type/name form; an id the resources cannot resolve
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
