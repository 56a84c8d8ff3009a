/*
 * Exposes the three report cards of the landing page layout as typed fields, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * ends in a data binding library call keyed to R.layout.fragment_report_landing_page. The
 * overloads that take no component fill in DataBindingUtil's default component.
 * FragmentReportLandingPageBindingImpl does the actual view lookup and hands the three cards to
 * the protected constructor.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

public abstract class FragmentReportLandingPageBinding extends ViewDataBinding {
  @NonNull
  public final CardView classReportCard;

  @NonNull
  public final CardView dailyReportCard;

  @NonNull
  public final CardView studentReportCard;

  /**
   * Receives cards that the subclass has already located in the inflated tree, so the fields are
   * final and set only here. _localFieldCount is passed unchanged to ViewDataBinding; the Impl
   * passes 0.
   */
  protected FragmentReportLandingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView classReportCard, CardView dailyReportCard, CardView studentReportCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classReportCard = classReportCard;
    this.dailyReportCard = dailyReportCard;
    this.studentReportCard = studentReportCard;
  }

  @NonNull
  public static FragmentReportLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form, with DataBindingUtil's default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_report_landing_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentReportLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id into root, attaching only when attachToRoot is true,
    // and returns the binding the library builds for that layout, typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentReportLandingPageBinding>inflateInternal(inflater, R.layout.fragment_report_landing_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_report_landing_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentReportLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<FragmentReportLandingPageBinding>inflateInternal(inflater, R.layout.fragment_report_landing_page, null, false, component);
  }

  public static FragmentReportLandingPageBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentReportLandingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so this cast narrows it; the layout id
    // tells the library which binding to create for the view.
    return (FragmentReportLandingPageBinding)bind(component, view, R.layout.fragment_report_landing_page);
  }
}
