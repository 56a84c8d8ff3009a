/*
 * Declares the typed view fields for the attendace_list_item layout and the static entry points
 * that create a binding for it through the data binding library. The class is abstract: inflate
 * and bind delegate to ViewDataBinding, which builds the concrete subclass, and that subclass
 * passes the located views into this constructor. The non-deprecated overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take the
 * component explicitly.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

public abstract class AttendaceListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView studentsAttandanceListAvatar;

  @NonNull
  public final ImageView studentsAttendanceIcon;

  @NonNull
  public final TextView studentsAttendanceListFirstName;

  @NonNull
  public final TextView studentsAttendanceListLastName;

  @NonNull
  public final LinearLayout studentsAttendanceListRow;

  @NonNull
  public final ImageView studentsAttendanceMore;

  @NonNull
  public final ImageView studentsAttendanceNote;

  /**
   * The view arguments arrive already located and cast by the subclass. _localFieldCount goes
   * unchanged to ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected AttendaceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView studentsAttandanceListAvatar, ImageView studentsAttendanceIcon,
      TextView studentsAttendanceListFirstName, TextView studentsAttendanceListLastName,
      LinearLayout studentsAttendanceListRow, ImageView studentsAttendanceMore,
      ImageView studentsAttendanceNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.studentsAttandanceListAvatar = studentsAttandanceListAvatar;
    this.studentsAttendanceIcon = studentsAttendanceIcon;
    this.studentsAttendanceListFirstName = studentsAttendanceListFirstName;
    this.studentsAttendanceListLastName = studentsAttendanceListLastName;
    this.studentsAttendanceListRow = studentsAttendanceListRow;
    this.studentsAttendanceMore = studentsAttendanceMore;
    this.studentsAttendanceNote = studentsAttendanceNote;
  }

  @NonNull
  public static AttendaceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching is left to the library's inflate call and is not done by hand as in the
    // ViewBinding classes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttendaceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.attendace_list_item and returns the binding the library creates for that
    // layout; the explicit type argument fixes the generic return type.
    return ViewDataBinding.<AttendaceListItemBinding>inflateInternal(inflater, R.layout.attendace_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AttendaceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttendaceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned binding's root is detached.
    return ViewDataBinding.<AttendaceListItemBinding>inflateInternal(inflater, R.layout.attendace_list_item, null, false, component);
  }

  @NonNull
  public static AttendaceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttendaceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited static bind to get the binding for view by layout id. The cast assumes
    // view was inflated from attendace_list_item.
    return (AttendaceListItemBinding)bind(component, view, R.layout.attendace_list_item);
  }
}
