/*
 * Holds typed references to the onboarding progress layout: a root LinearLayout, three step icons,
 * the two lines between them and three step labels. Callers either use inflate, which loads the
 * layout and hands its root to bind, or call bind on a view that is already inflated. bind looks
 * up the required children in a fixed order and stops at the first one that is absent. A returned
 * instance therefore has every field non-null, and each field stays fixed for the life of the
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class OnboardingProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this name.
   */
  @NonNull
  public final LinearLayout boardingProgressLayout;

  @NonNull
  public final TextView firstStepText;

  @NonNull
  public final ImageView progressFirstStep;

  @NonNull
  public final View progressFirstStepLine;

  @NonNull
  public final ImageView progressSecondStep;

  @NonNull
  public final View progressSecondStepLine;

  @NonNull
  public final ImageView progressThirdStep;

  @NonNull
  public final TextView secondStepText;

  @NonNull
  public final TextView thirdStepText;

  /**
   * Private, so instances come only from bind, which has already checked each of these arguments
   * against null.
   */
  private OnboardingProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boardingProgressLayout, @NonNull TextView firstStepText,
      @NonNull ImageView progressFirstStep, @NonNull View progressFirstStepLine,
      @NonNull ImageView progressSecondStep, @NonNull View progressSecondStepLine,
      @NonNull ImageView progressThirdStep, @NonNull TextView secondStepText,
      @NonNull TextView thirdStepText) {
    this.rootView = rootView;
    this.boardingProgressLayout = boardingProgressLayout;
    this.firstStepText = firstStepText;
    this.progressFirstStep = progressFirstStep;
    this.progressFirstStepLine = progressFirstStepLine;
    this.progressSecondStep = progressSecondStep;
    this.progressSecondStepLine = progressSecondStepLine;
    this.progressThirdStep = progressThirdStep;
    this.secondStepText = secondStepText;
    this.thirdStepText = thirdStepText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. This keeps root as the
    // inflated layout itself; with true the inflater would return parent, and bind would then
    // search the wrong view. When attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.onboarding_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingProgressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, with id still holding the
    // id that failed. The return at the end of the block is reached only when all eight lookups
    // succeed.
    missingId: {
      // The cast throws ClassCastException when the root is not a LinearLayout, and it runs before
      // any child lookup.
      LinearLayout boardingProgressLayout = (LinearLayout) rootView;

      id = R.id.first_step_text;
      TextView firstStepText = ViewBindings.findChildViewById(rootView, id);
      if (firstStepText == null) {
        break missingId;
      }

      id = R.id.progress_first_step;
      ImageView progressFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (progressFirstStep == null) {
        break missingId;
      }

      id = R.id.progress_first_step_line;
      View progressFirstStepLine = ViewBindings.findChildViewById(rootView, id);
      if (progressFirstStepLine == null) {
        break missingId;
      }

      id = R.id.progress_second_step;
      ImageView progressSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (progressSecondStep == null) {
        break missingId;
      }

      id = R.id.progress_second_step_line;
      View progressSecondStepLine = ViewBindings.findChildViewById(rootView, id);
      if (progressSecondStepLine == null) {
        break missingId;
      }

      id = R.id.progress_third_step;
      ImageView progressThirdStep = ViewBindings.findChildViewById(rootView, id);
      if (progressThirdStep == null) {
        break missingId;
      }

      id = R.id.second_step_text;
      TextView secondStepText = ViewBindings.findChildViewById(rootView, id);
      if (secondStepText == null) {
        break missingId;
      }

      id = R.id.third_step_text;
      TextView thirdStepText = ViewBindings.findChildViewById(rootView, id);
      if (thirdStepText == null) {
        break missingId;
      }

      return new OnboardingProgressLayoutBinding((LinearLayout) rootView, boardingProgressLayout,
          firstStepText, progressFirstStep, progressFirstStepLine, progressSecondStep,
          progressSecondStepLine, progressThirdStep, secondStepText, thirdStepText);
    }
    // getResourceName turns the numeric id into its resource name. For example, a layout without a
    // third step label is reported by that label's name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
