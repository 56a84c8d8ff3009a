/*
 * Declares typed fields for the invite form in the fragment_invite_member layout. The form has an
 * email field in its own row, three access rows each paired with a CheckedTextView, and a remove
 * button. The class extends the data binding base class and leaves the binding logic to a concrete
 * subclass. Overloads without a component supply DataBindingUtil's default component. They then
 * forward to the deprecated forms, which pass this layout's ID to the base class.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

public abstract class FragmentInviteMemberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attendanceAccess;

  @NonNull
  public final CheckedTextView attendanceAccessText;

  @NonNull
  public final LinearLayout classesAccess;

  @NonNull
  public final CheckedTextView classesAccessText;

  @NonNull
  public final EditText memberEmail;

  @NonNull
  public final LinearLayout memberEmailLl;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final LinearLayout studentAccess;

  @NonNull
  public final CheckedTextView studentAccessText;

  /**
   * Stores the nine views in parameter order. Because they are all the same few types, the caller
   * must pass them in exactly the declared order or fields end up swapped without a compile error.
   */
  protected FragmentInviteMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attendanceAccess, CheckedTextView attendanceAccessText,
      LinearLayout classesAccess, CheckedTextView classesAccessText, EditText memberEmail,
      LinearLayout memberEmailLl, Button removeButton, LinearLayout studentAccess,
      CheckedTextView studentAccessText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceAccess = attendanceAccess;
    this.attendanceAccessText = attendanceAccessText;
    this.classesAccess = classesAccess;
    this.classesAccessText = classesAccessText;
    this.memberEmail = memberEmail;
    this.memberEmailLl = memberEmailLl;
    this.removeButton = removeButton;
    this.studentAccess = studentAccess;
    this.studentAccessText = studentAccessText;
  }

  @NonNull
  public static FragmentInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID decides which concrete binding the data binding library constructs for the
    // inflated view.
    return ViewDataBinding.<FragmentInviteMemberBinding>inflateInternal(inflater, R.layout.fragment_invite_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, using the given component.
    return ViewDataBinding.<FragmentInviteMemberBinding>inflateInternal(inflater, R.layout.fragment_invite_member, null, false, component);
  }

  @NonNull
  public static FragmentInviteMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that the base class creates for this layout ID is a
    // FragmentInviteMemberBinding.
    return (FragmentInviteMemberBinding)bind(component, view, R.layout.fragment_invite_member);
  }
}
