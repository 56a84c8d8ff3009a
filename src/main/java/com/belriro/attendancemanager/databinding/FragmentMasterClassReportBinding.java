/*
 * Abstract holder for the master class report layout, with a single typed reference: the
 * LinearLayout used as the report table. It has no bindable variables, so the constructor only
 * forwards the binding component, root and observed field count to ViewDataBinding. The static
 * helpers use the default component when none is given and end in inflateInternal or bind with the
 * fragment_master_class_report layout id.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

/**
 * Data-binding base for fragment_master_class_report; the fragment adds the header and student
 * rows to the table in code.
 */
public abstract class FragmentMasterClassReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout masterReportTable;

  /**
   * masterReportTable is kept exactly as passed; subclasses supply it from their own view lookup.
   */
  protected FragmentMasterClassReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout masterReportTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.masterReportTable = masterReportTable;
  }

  @NonNull
  public static FragmentMasterClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMasterClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_master_class_report under root, attaching only when attachToRoot is true,
    // and returns its binding typed as this class.
    return ViewDataBinding.<FragmentMasterClassReportBinding>inflateInternal(inflater, R.layout.fragment_master_class_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMasterClassReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMasterClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned unattached.
    return ViewDataBinding.<FragmentMasterClassReportBinding>inflateInternal(inflater, R.layout.fragment_master_class_report, null, false, component);
  }

  public static FragmentMasterClassReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMasterClassReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_master_class_report.
    return (FragmentMasterClassReportBinding)bind(component, view, R.layout.fragment_master_class_report);
  }
}
