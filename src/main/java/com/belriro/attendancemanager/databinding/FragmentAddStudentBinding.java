/*
 * Declares the data-binding holder for the add-student layout: eleven views fixed at construction
 * plus one bindable EditStudentViewModel variable. A subclass must supply setEditViewModel, while
 * getEditViewModel returns whatever that setter stored, or null before it is called. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_add_student. When no component is given, DataBindingUtil's default component
 * is used.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.custom_views.ViewModeView;
import com.belriro.attendancemanager.presentation.students.EditStudentViewModel;

public abstract class FragmentAddStudentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView studentAvatar;

  @NonNull
  public final TextView studentDobText;

  @NonNull
  public final EditText studentEmail;

  @NonNull
  public final ImageView studentEmailIcon;

  @NonNull
  public final TextView studentEventNotes;

  @NonNull
  public final EditText studentFirstName;

  @NonNull
  public final EditText studentLastName;

  @NonNull
  public final EditText studentNotes;

  @NonNull
  public final EditText studentPhone;

  @NonNull
  public final ImageView studentPhoneIcon;

  @NonNull
  public final ViewModeView viewModeLabel;

  /**
   * Written only through the subclass's setEditViewModel; it stays null until then. Marked
   * Bindable so it can take part in property-change notifications.
   */
  @Bindable
  protected EditStudentViewModel mEditViewModel;

  /**
   * _localFieldCount sets how many observed local fields the subclass can register. The view
   * arguments arrive in the order this signature lists them, and each is stored once as a final
   * field.
   */
  protected FragmentAddStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView studentAvatar, TextView studentDobText, EditText studentEmail,
      ImageView studentEmailIcon, TextView studentEventNotes, EditText studentFirstName,
      EditText studentLastName, EditText studentNotes, EditText studentPhone,
      ImageView studentPhoneIcon, ViewModeView viewModeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.studentAvatar = studentAvatar;
    this.studentDobText = studentDobText;
    this.studentEmail = studentEmail;
    this.studentEmailIcon = studentEmailIcon;
    this.studentEventNotes = studentEventNotes;
    this.studentFirstName = studentFirstName;
    this.studentLastName = studentLastName;
    this.studentNotes = studentNotes;
    this.studentPhone = studentPhone;
    this.studentPhoneIcon = studentPhoneIcon;
    this.viewModeLabel = viewModeLabel;
  }

  public abstract void setEditViewModel(@Nullable EditStudentViewModel editViewModel);

  @Nullable
  public EditStudentViewModel getEditViewModel() {
    return mEditViewModel;
  }

  @NonNull
  public static FragmentAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads only fill in the default component and delegate to the
    // deprecated forms that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so whether the view is added to root is
    // decided inside inflateInternal.
    return ViewDataBinding.<FragmentAddStudentBinding>inflateInternal(inflater, R.layout.fragment_add_student, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<FragmentAddStudentBinding>inflateInternal(inflater, R.layout.fragment_add_student, null, false, component);
  }

  public static FragmentAddStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddStudentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_add_student, since that layout id is
    // what bind is asked to match.
    return (FragmentAddStudentBinding)bind(component, view, R.layout.fragment_add_student);
  }
}
