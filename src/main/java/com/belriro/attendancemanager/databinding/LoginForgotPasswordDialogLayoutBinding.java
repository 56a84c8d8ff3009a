/*
 * Binds login_forgot_password_dialog_layout, exposing its LinearLayout root plus a cancel
 * TextView, an EditText and an OK TextView. bind looks up each child by ID in a fixed order and
 * builds the binding only when all three exist. The inflate overloads just produce the root view
 * and call bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class LoginForgotPasswordDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgotDialogCancel;

  @NonNull
  public final EditText forgotDialogEditText;

  @NonNull
  public final TextView forgotDialogOk;

  private LoginForgotPasswordDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgotDialogCancel, @NonNull EditText forgotDialogEditText,
      @NonNull TextView forgotDialogOk) {
    this.rootView = rootView;
    this.forgotDialogCancel = forgotDialogCancel;
    this.forgotDialogEditText = forgotDialogEditText;
    this.forgotDialogOk = forgotDialogOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginForgotPasswordDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginForgotPasswordDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_forgot_password_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginForgotPasswordDialogLayoutBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the ID of the first child
    // that was not found.
    int id;
    // The labeled block works as an early exit: any failed lookup breaks out to the error path
    // below, while full success returns from inside the block.
    missingId: {
      id = R.id.forgot_dialog_cancel;
      TextView forgotDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (forgotDialogCancel == null) {
        break missingId;
      }

      id = R.id.forgot_dialog_edit_text;
      EditText forgotDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (forgotDialogEditText == null) {
        break missingId;
      }

      id = R.id.forgot_dialog_ok;
      TextView forgotDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (forgotDialogOk == null) {
        break missingId;
      }

      return new LoginForgotPasswordDialogLayoutBinding((LinearLayout) rootView,
          forgotDialogCancel, forgotDialogEditText, forgotDialogOk);
    }
    // Turns the numeric ID into its resource name, such as one ending in id/forgot_dialog_ok if
    // only that lookup failed, so the exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
