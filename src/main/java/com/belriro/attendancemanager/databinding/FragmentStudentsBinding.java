/*
 * Declares the data-binding holder for the students screen layout. It exposes six id-bearing views
 * as final fields and keeps the bound StudentListViewModel in mViewModel, which a subclass writes
 * through setViewModel and getViewModel reads back. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_students. Where
 * the caller gives no component, DataBindingUtil's default component is used, and the returned
 * instance comes from the library's lookup for that layout.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.custom_views.ViewModeView;
import com.belriro.attendancemanager.presentation.students.StudentListViewModel;

public abstract class FragmentStudentsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout studentsLayout;

  @NonNull
  public final LinearLayout studentsListBoardingLayout;

  @NonNull
  public final Button studentsListCreateStudent;

  @NonNull
  public final RecyclerView studentsListRecycleView;

  @NonNull
  public final EditText studentsListSearchBar;

  @NonNull
  public final ViewModeView viewOnlyLabel;

  /**
   * Only getViewModel reads this and only a subclass's setViewModel writes it, so it stays null
   * until a model is set.
   */
  @Bindable
  protected StudentListViewModel mViewModel;

  /**
   * The views arrive already resolved. _localFieldCount tells the base class how many observed
   * objects the subclass tracks; the implementation passes 1, for the view model.
   */
  protected FragmentStudentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout studentsLayout, LinearLayout studentsListBoardingLayout,
      Button studentsListCreateStudent, RecyclerView studentsListRecycleView,
      EditText studentsListSearchBar, ViewModeView viewOnlyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.studentsLayout = studentsLayout;
    this.studentsListBoardingLayout = studentsListBoardingLayout;
    this.studentsListCreateStudent = studentsListCreateStudent;
    this.studentsListRecycleView = studentsListRecycleView;
    this.studentsListSearchBar = studentsListSearchBar;
    this.viewOnlyLabel = viewOnlyLabel;
  }

  /**
   * A subclass must store the model in mViewModel and schedule a rebind; null is accepted, as the
   * annotation shows.
   */
  public abstract void setViewModel(@Nullable StudentListViewModel viewModel);

  @Nullable
  public StudentListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with the default component. With attachToRoot
    // true the inflated tree is added to root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudentsBinding>inflateInternal(inflater, R.layout.fragment_students, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return ViewDataBinding.<FragmentStudentsBinding>inflateInternal(inflater, R.layout.fragment_students, null, false, component);
  }

  public static FragmentStudentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes view was inflated from fragment_students.
    return (FragmentStudentsBinding)bind(component, view, R.layout.fragment_students);
  }
}
