/*
 * Declares the typed view holder for the calendar screen layout, with one final field per view
 * that has an id and the calendar view model those views are bound to. Instances come only from
 * the static inflate and bind factories, which hand the fragment_new_calendar layout to the data
 * binding base class. The concrete subclass fills these fields and supplies setViewModel. Callers
 * inflate or bind first and then set the view model, after which the fields and getViewModel are
 * ready.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.CalendarView;
import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.attendance.calendar.CalendarViewModel;
import com.belriro.attendancemanager.custom_views.ViewModeView;

public abstract class FragmentNewCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView attCalendar;

  @NonNull
  public final MotionLayout calendarListContainer;

  @NonNull
  public final MotionLayout calendarMotionLayout;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final TextView doneIndicator;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final ConstraintLayout headerContent;

  @NonNull
  public final TextView listHeader;

  @NonNull
  public final View monthDivider;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final TextView noClassError;

  @NonNull
  public final TextView sessionCount;

  @NonNull
  public final LinearLayout sessionCountContainer;

  @NonNull
  public final ImageView slideIndicator;

  @NonNull
  public final ViewModeView viewModeLabel;

  /**
   * Binding of the included week header layout, so its views are reached through this nested
   * object rather than as fields of this class.
   */
  @NonNull
  public final CalendarHeaderBinding weekHeader;

  /**
   * Written only by the subclass's setViewModel and returned as is by getViewModel, so it stays
   * null until a view model has been set.
   */
  @Bindable
  protected CalendarViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the view arguments
   * arrive already located in the inflated tree and are stored unchanged.
   */
  protected FragmentNewCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView attCalendar, MotionLayout calendarListContainer,
      MotionLayout calendarMotionLayout, RecyclerView calendarRecyclerView, TextView doneIndicator,
      FrameLayout errorContainer, ConstraintLayout headerContent, TextView listHeader,
      View monthDivider, TextView monthName, TextView noClassError, TextView sessionCount,
      LinearLayout sessionCountContainer, ImageView slideIndicator, ViewModeView viewModeLabel,
      CalendarHeaderBinding weekHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attCalendar = attCalendar;
    this.calendarListContainer = calendarListContainer;
    this.calendarMotionLayout = calendarMotionLayout;
    this.calendarRecyclerView = calendarRecyclerView;
    this.doneIndicator = doneIndicator;
    this.errorContainer = errorContainer;
    this.headerContent = headerContent;
    this.listHeader = listHeader;
    this.monthDivider = monthDivider;
    this.monthName = monthName;
    this.noClassError = noClassError;
    this.sessionCount = sessionCount;
    this.sessionCountContainer = sessionCountContainer;
    this.slideIndicator = slideIndicator;
    this.viewModeLabel = viewModeLabel;
    this.weekHeader = weekHeader;
  }

  public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

  @Nullable
  public CalendarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned binding's root view itself.
   */
  @NonNull
  public static FragmentNewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewCalendarBinding>inflateInternal(inflater, R.layout.fragment_new_calendar, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the layout is inflated detached and no parent
   * layout parameters are applied.
   */
  @NonNull
  public static FragmentNewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewCalendarBinding>inflateInternal(inflater, R.layout.fragment_new_calendar, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_new_calendar instead of inflating a new one.
   */
  public static FragmentNewCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call returns a general binding; the cast relies on this layout id resolving to
    // this class's concrete subclass.
    return (FragmentNewCalendarBinding)bind(component, view, R.layout.fragment_new_calendar);
  }
}
