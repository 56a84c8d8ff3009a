/*
 * Binds the student report layout: fifteen views under a LinearLayout root. They cover the
 * student's first and last name texts and avatar image, a prompt, a classes text with its info
 * text, start and end date texts, an error text, a continue button, and the LinearLayouts that
 * group them. Both inflate overloads lead to bind. bind resolves all fifteen ids in a fixed order
 * and returns a binding only if every view is found; the first id that cannot be found is named in
 * the exception it throws. The views are then reached through final public fields, and the root
 * through getRoot.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

/**
 * Instances are immutable view holders: every field is final and set once from views that bind has
 * already found.
 */
public final class FragmentStudentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView studentReportClasses;

  @NonNull
  public final TextView studentReportClassesInfo;

  @NonNull
  public final LinearLayout studentReportClassesLayout;

  @NonNull
  public final Button studentReportContinue;

  @NonNull
  public final TextView studentReportEndDate;

  @NonNull
  public final LinearLayout studentReportEndDateLayout;

  @NonNull
  public final TextView studentReportError;

  @NonNull
  public final TextView studentReportFirstName;

  @NonNull
  public final TextView studentReportLastName;

  @NonNull
  public final ImageView studentReportProfileAvatar;

  @NonNull
  public final TextView studentReportPrompt;

  @NonNull
  public final TextView studentReportStartDate;

  @NonNull
  public final LinearLayout studentReportStartDateLayout;

  @NonNull
  public final LinearLayout studentReportStudInfoLayout;

  @NonNull
  public final LinearLayout studentReportStudSelectionLayout;

  /**
   * Private, and bind is its only caller, so every argument has been checked for null beforehand.
   * The parameter order matches the order in which bind looks the views up, which keeps the call
   * at the end of bind aligned with this list.
   */
  private FragmentStudentReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView studentReportClasses, @NonNull TextView studentReportClassesInfo,
      @NonNull LinearLayout studentReportClassesLayout, @NonNull Button studentReportContinue,
      @NonNull TextView studentReportEndDate, @NonNull LinearLayout studentReportEndDateLayout,
      @NonNull TextView studentReportError, @NonNull TextView studentReportFirstName,
      @NonNull TextView studentReportLastName, @NonNull ImageView studentReportProfileAvatar,
      @NonNull TextView studentReportPrompt, @NonNull TextView studentReportStartDate,
      @NonNull LinearLayout studentReportStartDateLayout,
      @NonNull LinearLayout studentReportStudInfoLayout,
      @NonNull LinearLayout studentReportStudSelectionLayout) {
    this.rootView = rootView;
    this.studentReportClasses = studentReportClasses;
    this.studentReportClassesInfo = studentReportClassesInfo;
    this.studentReportClassesLayout = studentReportClassesLayout;
    this.studentReportContinue = studentReportContinue;
    this.studentReportEndDate = studentReportEndDate;
    this.studentReportEndDateLayout = studentReportEndDateLayout;
    this.studentReportError = studentReportError;
    this.studentReportFirstName = studentReportFirstName;
    this.studentReportLastName = studentReportLastName;
    this.studentReportProfileAvatar = studentReportProfileAvatar;
    this.studentReportPrompt = studentReportPrompt;
    this.studentReportStartDate = studentReportStartDate;
    this.studentReportStartDateLayout = studentReportStartDateLayout;
    this.studentReportStudInfoLayout = studentReportStudInfoLayout;
    this.studentReportStudSelectionLayout = studentReportStudSelectionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which callers attach or hand to a fragment as
    // its view.
    return rootView;
  }

  @NonNull
  public static FragmentStudentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params from the XML root are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, because inflate with attach true would
    // return the parent instead of the layout root; addView below does the attaching, and bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_student_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentReportBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the fifteen lookups, so after a break it holds the id of
    // the view that was missing.
    int id;
    // Any null lookup breaks to the throw after this block; only when all fifteen succeed does
    // control reach the return.
    missingId: {
      id = R.id.student_report_classes;
      // Each lookup is typed by the local variable's declared type. The returned view is assigned
      // to that type, so a view of an incompatible class under the same id fails here rather than
      // later.
      TextView studentReportClasses = ViewBindings.findChildViewById(rootView, id);
      if (studentReportClasses == null) {
        break missingId;
      }

      id = R.id.student_report_classes_info;
      TextView studentReportClassesInfo = ViewBindings.findChildViewById(rootView, id);
      if (studentReportClassesInfo == null) {
        break missingId;
      }

      id = R.id.student_report_classes_layout;
      LinearLayout studentReportClassesLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentReportClassesLayout == null) {
        break missingId;
      }

      id = R.id.student_report_continue;
      Button studentReportContinue = ViewBindings.findChildViewById(rootView, id);
      if (studentReportContinue == null) {
        break missingId;
      }

      id = R.id.student_report_end_date;
      TextView studentReportEndDate = ViewBindings.findChildViewById(rootView, id);
      if (studentReportEndDate == null) {
        break missingId;
      }

      id = R.id.student_report_end_date_layout;
      LinearLayout studentReportEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentReportEndDateLayout == null) {
        break missingId;
      }

      id = R.id.student_report_error;
      TextView studentReportError = ViewBindings.findChildViewById(rootView, id);
      if (studentReportError == null) {
        break missingId;
      }

      // The name, avatar and prompt lookups follow the error text; a missing first-name view still
      // stops the whole bind, even though the earlier date and class views were found.
      id = R.id.student_report_first_name;
      TextView studentReportFirstName = ViewBindings.findChildViewById(rootView, id);
      if (studentReportFirstName == null) {
        break missingId;
      }

      id = R.id.student_report_last_name;
      TextView studentReportLastName = ViewBindings.findChildViewById(rootView, id);
      if (studentReportLastName == null) {
        break missingId;
      }

      id = R.id.student_report_profile_avatar;
      ImageView studentReportProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (studentReportProfileAvatar == null) {
        break missingId;
      }

      id = R.id.student_report_prompt;
      TextView studentReportPrompt = ViewBindings.findChildViewById(rootView, id);
      if (studentReportPrompt == null) {
        break missingId;
      }

      id = R.id.student_report_start_date;
      TextView studentReportStartDate = ViewBindings.findChildViewById(rootView, id);
      if (studentReportStartDate == null) {
        break missingId;
      }

      id = R.id.student_report_start_date_layout;
      LinearLayout studentReportStartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentReportStartDateLayout == null) {
        break missingId;
      }

      id = R.id.student_report_stud_info_layout;
      LinearLayout studentReportStudInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentReportStudInfoLayout == null) {
        break missingId;
      }

      // The last lookup; passing it means all fifteen views are present.
      id = R.id.student_report_stud_selection_layout;
      LinearLayout studentReportStudSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentReportStudSelectionLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type raises a
      // ClassCastException here instead of the missing-view error.
      return new FragmentStudentReportBinding((LinearLayout) rootView, studentReportClasses,
          studentReportClassesInfo, studentReportClassesLayout, studentReportContinue,
          studentReportEndDate, studentReportEndDateLayout, studentReportError,
          studentReportFirstName, studentReportLastName, studentReportProfileAvatar,
          studentReportPrompt, studentReportStartDate, studentReportStartDateLayout,
          studentReportStudInfoLayout, studentReportStudSelectionLayout);
    }
    // For example, if student_report_error is absent, the six lookups before it succeed and the
    // seventh leaves id at that view's id. getResourceName expands it to the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
