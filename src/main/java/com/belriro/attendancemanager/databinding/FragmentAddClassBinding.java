/*
 * Holds the add-class screen's data binding: eight typed child views plus a bindable
 * ClassViewModel reference. Because the class is abstract, a subclass must implement setViewModel.
 * The static inflate and bind methods get the concrete instance through ViewDataBinding and
 * DataBindingUtil, using the fragment_add_class layout. Non-deprecated overloads fill in the
 * default binding component, and the deprecated ones let the caller pass one.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.custom_views.ViewModeView;
import com.belriro.attendancemanager.presentation.newclass.ClassViewModel;

public abstract class FragmentAddClassBinding extends ViewDataBinding {
  @NonNull
  public final EditText addClassAdditionalInfo;

  @NonNull
  public final EditText addClassClassName;

  @NonNull
  public final TextView addClassDefaultStudents;

  @NonNull
  public final TextView classTime;

  @NonNull
  public final TextView classWeekdays;

  @NonNull
  public final LinearLayout studentsRow;

  @NonNull
  public final ViewModeView viewModeLabel;

  @NonNull
  public final LinearLayout weekdaysRow;

  /**
   * Current view model, read by getViewModel; it stays null until something assigns it, such as a
   * setViewModel implementation.
   */
  @Bindable
  protected ClassViewModel mViewModel;

  /**
   * Receives child views that were already located; the base constructor gets the binding
   * component, root view and local field count before the fields are assigned.
   */
  protected FragmentAddClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addClassAdditionalInfo, EditText addClassClassName,
      TextView addClassDefaultStudents, TextView classTime, TextView classWeekdays,
      LinearLayout studentsRow, ViewModeView viewModeLabel, LinearLayout weekdaysRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addClassAdditionalInfo = addClassAdditionalInfo;
    this.addClassClassName = addClassClassName;
    this.addClassDefaultStudents = addClassDefaultStudents;
    this.classTime = classTime;
    this.classWeekdays = classWeekdays;
    this.studentsRow = studentsRow;
    this.viewModeLabel = viewModeLabel;
    this.weekdaysRow = weekdaysRow;
  }

  /**
   * Declared abstract, so how a view model is assigned, including null, is left to the concrete
   * subclass.
   */
  public abstract void setViewModel(@Nullable ClassViewModel viewModel);

  @Nullable
  public ClassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so this matches the deprecated overload
    // below called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddClassBinding>inflateInternal(inflater, R.layout.fragment_add_class, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddClassBinding>inflateInternal(inflater, R.layout.fragment_add_class, null, false, component);
  }

  @NonNull
  public static FragmentAddClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout ID; the cast assumes it is this
    // class, as it is for a view inflated from fragment_add_class.
    return (FragmentAddClassBinding)bind(component, view, R.layout.fragment_add_class);
  }
}
