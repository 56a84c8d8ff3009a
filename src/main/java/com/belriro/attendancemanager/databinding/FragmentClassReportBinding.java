/*
 * Declares the class-report screen's binding: eleven non-null view fields, each assigned once in
 * the constructor, and static inflate and bind helpers that all target the fragment_class_report
 * layout. The overloads without a component pass DataBindingUtil.getDefaultComponent() and then
 * follow the same path as the deprecated ones. Those hand the work to ViewDataBinding and cast the
 * result to this type.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

/**
 * Abstract; a subclass supplies the views through the protected constructor.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentClassReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView classReportClassInfo;

  @NonNull
  public final LinearLayout classReportClassInfoLayout;

  @NonNull
  public final TextView classReportClassName;

  @NonNull
  public final RelativeLayout classReportClassSelectionLayout;

  @NonNull
  public final Button classReportContinue;

  @NonNull
  public final TextView classReportEndDate;

  @NonNull
  public final LinearLayout classReportEndDateLayout;

  @NonNull
  public final TextView classReportError;

  @NonNull
  public final TextView classReportPrompt;

  @NonNull
  public final TextView classReportStartDate;

  @NonNull
  public final LinearLayout classReportStartDateLayout;

  /**
   * The view parameters follow the field order, and _localFieldCount tells ViewDataBinding how
   * many observed slots to reserve.
   */
  protected FragmentClassReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classReportClassInfo, LinearLayout classReportClassInfoLayout,
      TextView classReportClassName, RelativeLayout classReportClassSelectionLayout,
      Button classReportContinue, TextView classReportEndDate,
      LinearLayout classReportEndDateLayout, TextView classReportError, TextView classReportPrompt,
      TextView classReportStartDate, LinearLayout classReportStartDateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classReportClassInfo = classReportClassInfo;
    this.classReportClassInfoLayout = classReportClassInfoLayout;
    this.classReportClassName = classReportClassName;
    this.classReportClassSelectionLayout = classReportClassSelectionLayout;
    this.classReportContinue = classReportContinue;
    this.classReportEndDate = classReportEndDate;
    this.classReportEndDateLayout = classReportEndDateLayout;
    this.classReportError = classReportError;
    this.classReportPrompt = classReportPrompt;
    this.classReportStartDate = classReportStartDate;
    this.classReportStartDateLayout = classReportStartDateLayout;
  }

  @NonNull
  public static FragmentClassReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and no attach.
    return ViewDataBinding.<FragmentClassReportBinding>inflateInternal(inflater, R.layout.fragment_class_report, null, false, component);
  }

  @NonNull
  public static FragmentClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as part of inflation.
    return ViewDataBinding.<FragmentClassReportBinding>inflateInternal(inflater, R.layout.fragment_class_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassReportBinding bind(@NonNull View view) {
    // Uses the default component so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for an already inflated view of this layout. The cast assumes the view
    // came from fragment_class_report.
    return (FragmentClassReportBinding)bind(component, view, R.layout.fragment_class_report);
  }
}
