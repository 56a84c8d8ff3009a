/*
 * Wraps the congrats_dialog_layout tree, a RelativeLayout root holding a title, two message texts
 * and two buttons. inflate creates the tree and passes it to bind. bind resolves all five views by
 * id before building the object, so a caller receives either a complete set of non-null views or
 * an exception that names the absent one. Click listeners and text are left to the caller, through
 * the public fields.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class CongratsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView congratsCreatedFirst;

  /**
   * The button fields give direct access for attaching click listeners; the binding itself sets
   * none.
   */
  @NonNull
  public final Button congratsLaterButton;

  @NonNull
  public final Button congratsNextButton;

  @NonNull
  public final TextView congratsNextStep;

  @NonNull
  public final TextView congratsTitle;

  private CongratsDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView congratsCreatedFirst, @NonNull Button congratsLaterButton,
      @NonNull Button congratsNextButton, @NonNull TextView congratsNextStep,
      @NonNull TextView congratsTitle) {
    this.rootView = rootView;
    this.congratsCreatedFirst = congratsCreatedFirst;
    this.congratsLaterButton = congratsLaterButton;
    this.congratsNextButton = congratsNextButton;
    this.congratsNextStep = congratsNextStep;
    this.congratsTitle = congratsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CongratsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CongratsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens in the next step, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.congrats_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CongratsDialogLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The search order is title text, later button, next button, next-step text, then title. id is
    // set before each search, so a break leaves it on the first missing view; with only
    // congrats_next_button missing, the message names congrats_next_button.
    missingId: {
      id = R.id.congrats_created_first;
      TextView congratsCreatedFirst = ViewBindings.findChildViewById(rootView, id);
      if (congratsCreatedFirst == null) {
        break missingId;
      }

      id = R.id.congrats_later_button;
      Button congratsLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (congratsLaterButton == null) {
        break missingId;
      }

      id = R.id.congrats_next_button;
      Button congratsNextButton = ViewBindings.findChildViewById(rootView, id);
      if (congratsNextButton == null) {
        break missingId;
      }

      id = R.id.congrats_next_step;
      TextView congratsNextStep = ViewBindings.findChildViewById(rootView, id);
      if (congratsNextStep == null) {
        break missingId;
      }

      id = R.id.congrats_title;
      TextView congratsTitle = ViewBindings.findChildViewById(rootView, id);
      if (congratsTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type causes a ClassCastException here.
      return new CongratsDialogLayoutBinding((RelativeLayout) rootView, congratsCreatedFirst,
          congratsLaterButton, congratsNextButton, congratsNextStep, congratsTitle);
    }
    // getResourceName turns the numeric id into its readable name for the message, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
