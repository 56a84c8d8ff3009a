/*
 * Binds master_report_class_cell, exposing its LinearLayout root twice, as rootView and as
 * classCellRoot, plus class-name and additional-info TextViews. bind checks the two TextViews by
 * ID and throws naming the first one missing. inflate only supplies the root.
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

public final class MasterReportClassCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classAdditionalInfo;

  @NonNull
  public final LinearLayout classCellRoot;

  @NonNull
  public final TextView className;

  private MasterReportClassCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classAdditionalInfo, @NonNull LinearLayout classCellRoot,
      @NonNull TextView className) {
    this.rootView = rootView;
    this.classAdditionalInfo = classAdditionalInfo;
    this.classCellRoot = classCellRoot;
    this.className = className;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterReportClassCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterReportClassCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.master_report_class_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterReportClassCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.class_additional_info;
      TextView classAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (classAdditionalInfo == null) {
        break missingId;
      }

      // classCellRoot needs no lookup because it is the root itself, so this step sets no id and
      // cannot fail. getRoot and classCellRoot return the same object.
      LinearLayout classCellRoot = (LinearLayout) rootView;

      // The name is checked after the additional info, so a layout missing both reports
      // class_additional_info.
      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      return new MasterReportClassCellBinding((LinearLayout) rootView, classAdditionalInfo,
          classCellRoot, className);
    }
    // Reached only when class_additional_info or class_name is absent; id holds whichever of the
    // two was checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
