/*
 * Holds typed references to the views of the general_report_class_header layout: a LinearLayout
 * root with ten TextViews and one nested LinearLayout. inflate builds the view tree detached, adds
 * it to the parent when asked, and hands the root to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when all eleven are found. The first missing child ends
 * the search with a NullPointerException that names its resource id. Callers then read the public
 * fields, and getRoot returns the root.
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

public final class GeneralReportClassHeaderBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the given view to LinearLayout, so any
   * other root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a child found by bind under the root, and none is null once the holder
   * exists.
   */
  @NonNull
  public final TextView classHeaderAdditionalInfo;

  @NonNull
  public final TextView classHeaderName;

  @NonNull
  public final LinearLayout generalReportHeaderLayout;

  @NonNull
  public final TextView generalReportHeaderText;

  @NonNull
  public final TextView headerAbsentCount;

  @NonNull
  public final TextView headerLateCount;

  @NonNull
  public final TextView headerMedicalCount;

  @NonNull
  public final TextView headerPresentCount;

  @NonNull
  public final TextView headerThumbdownCount;

  @NonNull
  public final TextView headerThumbupCount;

  @NonNull
  public final TextView headerTotalCount;

  /**
   * Only bind calls this, after every lookup has succeeded, so all fields are set and non-null.
   */
  private GeneralReportClassHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classHeaderAdditionalInfo, @NonNull TextView classHeaderName,
      @NonNull LinearLayout generalReportHeaderLayout, @NonNull TextView generalReportHeaderText,
      @NonNull TextView headerAbsentCount, @NonNull TextView headerLateCount,
      @NonNull TextView headerMedicalCount, @NonNull TextView headerPresentCount,
      @NonNull TextView headerThumbdownCount, @NonNull TextView headerThumbupCount,
      @NonNull TextView headerTotalCount) {
    this.rootView = rootView;
    this.classHeaderAdditionalInfo = classHeaderAdditionalInfo;
    this.classHeaderName = classHeaderName;
    this.generalReportHeaderLayout = generalReportHeaderLayout;
    this.generalReportHeaderText = generalReportHeaderText;
    this.headerAbsentCount = headerAbsentCount;
    this.headerLateCount = headerLateCount;
    this.headerMedicalCount = headerMedicalCount;
    this.headerPresentCount = headerPresentCount;
    this.headerThumbdownCount = headerThumbdownCount;
    this.headerThumbupCount = headerThumbupCount;
    this.headerTotalCount = headerTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralReportClassHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params against, so the root's XML
    // layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralReportClassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attaching is deferred to the
    // check below; this keeps the returned root the layout's own root.
    View root = inflater.inflate(R.layout.general_report_class_header, parent, false);
    // If attachToParent is true while parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralReportClassHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so with both class_header_additional_info and class_header_name
      // missing, the error names class_header_additional_info.
      id = R.id.class_header_additional_info;
      TextView classHeaderAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (classHeaderAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.class_header_name;
      TextView classHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (classHeaderName == null) {
        break missingId;
      }

      id = R.id.general_report_header_layout;
      LinearLayout generalReportHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalReportHeaderLayout == null) {
        break missingId;
      }

      id = R.id.general_report_header_text;
      TextView generalReportHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (generalReportHeaderText == null) {
        break missingId;
      }

      id = R.id.header_absent_count;
      TextView headerAbsentCount = ViewBindings.findChildViewById(rootView, id);
      if (headerAbsentCount == null) {
        break missingId;
      }

      id = R.id.header_late_count;
      TextView headerLateCount = ViewBindings.findChildViewById(rootView, id);
      if (headerLateCount == null) {
        break missingId;
      }

      id = R.id.header_medical_count;
      TextView headerMedicalCount = ViewBindings.findChildViewById(rootView, id);
      if (headerMedicalCount == null) {
        break missingId;
      }

      id = R.id.header_present_count;
      TextView headerPresentCount = ViewBindings.findChildViewById(rootView, id);
      if (headerPresentCount == null) {
        break missingId;
      }

      id = R.id.header_thumbdown_count;
      TextView headerThumbdownCount = ViewBindings.findChildViewById(rootView, id);
      if (headerThumbdownCount == null) {
        break missingId;
      }

      id = R.id.header_thumbup_count;
      TextView headerThumbupCount = ViewBindings.findChildViewById(rootView, id);
      if (headerThumbupCount == null) {
        break missingId;
      }

      id = R.id.header_total_count;
      TextView headerTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (headerTotalCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root itself is cast rather than looked
      // up.
      return new GeneralReportClassHeaderBinding((LinearLayout) rootView, classHeaderAdditionalInfo,
          classHeaderName, generalReportHeaderLayout, generalReportHeaderText, headerAbsentCount,
          headerLateCount, headerMedicalCount, headerPresentCount, headerThumbdownCount,
          headerThumbupCount, headerTotalCount);
    }
    // id still holds the id of the lookup that failed, because every break follows its assignment;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a half-filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
