/*
 * Binds the calendar_day_layout. bind treats the passed view as the LinearLayout root, exposed
 * both through getRoot and as calendarDateRoot, and looks up a FrameLayout container, a date
 * TextView and two plain View indicators by id. The result is an immutable holder; if any
 * looked-up view is missing, bind throws instead of returning.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class CalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind casts the root into it and does not look it up.
   */
  @NonNull
  public final LinearLayout calendarDateRoot;

  /**
   * Typed only as View, so callers get no widget-specific methods; bind still requires both
   * indicators to exist.
   */
  @NonNull
  public final View completeIndicator;

  @NonNull
  public final FrameLayout dateContainer;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View incompleteIndicator;

  private CalendarDayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarDateRoot, @NonNull View completeIndicator,
      @NonNull FrameLayout dateContainer, @NonNull TextView dateText,
      @NonNull View incompleteIndicator) {
    this.rootView = rootView;
    this.calendarDateRoot = calendarDateRoot;
    this.completeIndicator = completeIndicator;
    this.dateContainer = dateContainer;
    this.dateText = dateText;
    this.incompleteIndicator = incompleteIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Cast rather than looked up, so it can never trigger the missing-view exception. A root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout calendarDateRoot = (LinearLayout) rootView;

      id = R.id.complete_indicator;
      View completeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (completeIndicator == null) {
        break missingId;
      }

      id = R.id.date_container;
      FrameLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.incomplete_indicator;
      View incompleteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (incompleteIndicator == null) {
        break missingId;
      }

      // The first two arguments are the same object.
      return new CalendarDayLayoutBinding((LinearLayout) rootView, calendarDateRoot,
          completeIndicator, dateContainer, dateText, incompleteIndicator);
    }
    // id is the last one tried. For example, if date_container exists but date_text is missing, id
    // equals R.id.date_text here and the message names date_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
