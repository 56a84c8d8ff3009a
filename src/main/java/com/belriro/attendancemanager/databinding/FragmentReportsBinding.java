/*
 * Holds the views of the reports layout in final fields: the error text, the start and end date
 * texts with their enclosing layouts, and the continue button, all found under a LinearLayout
 * root. Both inflate overloads lead to bind. bind looks up the six ids in a fixed order and either
 * builds the binding or throws an exception that names the first id it could not find. Callers
 * reach the root through getRoot and the other views through the public fields.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class FragmentReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dailyReportError;

  @NonNull
  public final Button generalReportContinue;

  @NonNull
  public final TextView generalReportEndDate;

  @NonNull
  public final LinearLayout generalReportEndDateLayout;

  @NonNull
  public final TextView generalReportStartDate;

  @NonNull
  public final LinearLayout generalReportStartDateLayout;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentReportsBinding(@NonNull LinearLayout rootView, @NonNull TextView dailyReportError,
      @NonNull Button generalReportContinue, @NonNull TextView generalReportEndDate,
      @NonNull LinearLayout generalReportEndDateLayout, @NonNull TextView generalReportStartDate,
      @NonNull LinearLayout generalReportStartDateLayout) {
    this.rootView = rootView;
    this.dailyReportError = dailyReportError;
    this.generalReportContinue = generalReportContinue;
    this.generalReportEndDate = generalReportEndDate;
    this.generalReportEndDateLayout = generalReportEndDateLayout;
    this.generalReportStartDate = generalReportStartDate;
    this.generalReportStartDateLayout = generalReportStartDateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout params are not resolved against a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater.inflate with attach true
    // returns the parent rather than the layout root that bind needs; parent.addView does the
    // attaching afterwards.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    // Any break jumps past the return to the throw; reaching the return means all six lookups
    // found their views.
    missingId: {
      id = R.id.daily_report_error;
      TextView dailyReportError = ViewBindings.findChildViewById(rootView, id);
      if (dailyReportError == null) {
        break missingId;
      }

      id = R.id.general_report_continue;
      Button generalReportContinue = ViewBindings.findChildViewById(rootView, id);
      if (generalReportContinue == null) {
        break missingId;
      }

      id = R.id.general_report_end_date;
      TextView generalReportEndDate = ViewBindings.findChildViewById(rootView, id);
      if (generalReportEndDate == null) {
        break missingId;
      }

      id = R.id.general_report_end_date_layout;
      LinearLayout generalReportEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalReportEndDateLayout == null) {
        break missingId;
      }

      id = R.id.general_report_start_date;
      TextView generalReportStartDate = ViewBindings.findChildViewById(rootView, id);
      if (generalReportStartDate == null) {
        break missingId;
      }

      id = R.id.general_report_start_date_layout;
      LinearLayout generalReportStartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalReportStartDateLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentReportsBinding((LinearLayout) rootView, dailyReportError,
          generalReportContinue, generalReportEndDate, generalReportEndDateLayout,
          generalReportStartDate, generalReportStartDateLayout);
    }
    // For example, if general_report_end_date is absent, the first two lookups succeed and id
    // still holds that id at the break. The message then ends with its full resource name as given
    // by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
