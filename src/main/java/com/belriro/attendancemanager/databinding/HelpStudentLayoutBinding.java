/*
 * Wraps the inflated help_student_layout view, whose root must be a LinearLayout, in a binding
 * object that exposes only that root. Both inflate overloads funnel into bind, so every instance
 * comes from one null check and one cast of the root view.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belriro.attendancemanager.R;

public final class HelpStudentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HelpStudentLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpStudentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpStudentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while passing parent lets the parent supply layout parameters.
    // Attaching happens separately below and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.help_student_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpStudentLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HelpStudentLayoutBinding((LinearLayout) rootView);
  }
}
