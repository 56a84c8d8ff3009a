/*
 * Abstract holder for the class-list layout, with typed references to four views, one of them the
 * RecyclerView of classes. It declares no bindable variables, so subclasses only pass views to the
 * constructor. Every static inflate or bind helper reaches ViewDataBinding's inflateInternal or
 * bind with the fragment_list layout id. DataBindingUtil's default component is used when none is
 * passed.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;

/**
 * Data-binding base for fragment_list, the class list: no variables; the fragment sets the
 * boarding layout, the create button, the list and the view-only message itself.
 */
public abstract class FragmentListBinding extends ViewDataBinding {
  @NonNull
  public final View classListBoardingLayout;

  @NonNull
  public final View classListCreateClass;

  @NonNull
  public final RecyclerView classesListRecycleView;

  @NonNull
  public final View viewOnlyMessage;

  /**
   * Stores the four views as given. _localFieldCount goes to ViewDataBinding, which sizes its
   * table of observed fields from it.
   */
  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View classListBoardingLayout, View classListCreateClass, RecyclerView classesListRecycleView,
      View viewOnlyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classListBoardingLayout = classListBoardingLayout;
    this.classListCreateClass = classListCreateClass;
    this.classesListRecycleView = classesListRecycleView;
    this.viewOnlyMessage = viewOnlyMessage;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal created for fragment_list, typed as this class. The
    // view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no layout params from a
    // parent.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, null, false, component);
  }

  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view; the cast relies on the view
    // coming from fragment_list.
    return (FragmentListBinding)bind(component, view, R.layout.fragment_list);
  }
}
