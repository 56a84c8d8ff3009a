/*
 * Binds the student host layout: a FrameLayout container, a RadioGroup and its two RadioButtons,
 * all under a RelativeLayout root. inflate always leads to bind. bind finds the four views in a
 * fixed order and either returns a binding holding all of them or throws an exception that names
 * the first view it could not find. Callers switch between the two buttons through the group and
 * place content in the container through the public fields.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class FragmentStudentHostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RadioButton groupRadioButton;

  @NonNull
  public final RadioGroup studentsGroupSwitcher;

  @NonNull
  public final RadioButton studentsRadioButton;

  /**
   * Private, so only bind creates instances, and only once all four views are non-null.
   */
  private FragmentStudentHostBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RadioButton groupRadioButton,
      @NonNull RadioGroup studentsGroupSwitcher, @NonNull RadioButton studentsRadioButton) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.groupRadioButton = groupRadioButton;
    this.studentsGroupSwitcher = studentsGroupSwitcher;
    this.studentsRadioButton = studentsRadioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentHostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the inflated root; the optional
    // addView below attaches it, so bind always gets the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_student_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentHostBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw can name whichever one failed.
    int id;
    // A null result from any of the four lookups breaks out of this block to the throw, skipping
    // the return.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.group_radio_button;
      RadioButton groupRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (groupRadioButton == null) {
        break missingId;
      }

      id = R.id.students_group_switcher;
      RadioGroup studentsGroupSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (studentsGroupSwitcher == null) {
        break missingId;
      }

      id = R.id.students_radio_button;
      RadioButton studentsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (studentsRadioButton == null) {
        break missingId;
      }

      // Requires the layout's top view to be a RelativeLayout, or this cast throws a
      // ClassCastException.
      return new FragmentStudentHostBinding((RelativeLayout) rootView, fragmentContainer,
          groupRadioButton, studentsGroupSwitcher, studentsRadioButton);
    }
    // For example, if students_group_switcher is missing, the container and group_radio_button
    // lookups succeed and id holds the switcher's id. The exception message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
