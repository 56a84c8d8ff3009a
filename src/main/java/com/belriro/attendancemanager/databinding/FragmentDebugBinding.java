/*
 * Holds the debug screen's root LinearLayout and seven controls: two buttons, two switches and
 * three text views. inflate works as in the other view bindings: it inflates fragment_debug
 * unattached and adds it to the parent only when asked. bind then looks each control up by id in a
 * fixed order and builds the holder only if all seven are found.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class FragmentDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button debugAddStudents;

  @NonNull
  public final SwitchCompat debugAnalytics;

  @NonNull
  public final Button debugCrash;

  @NonNull
  public final TextView debugForceOnboarding;

  @NonNull
  public final TextView debugShowRatingDialog;

  @NonNull
  public final SwitchCompat debugSubscription;

  @NonNull
  public final TextView debugWhatsNew;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentDebugBinding(@NonNull LinearLayout rootView, @NonNull Button debugAddStudents,
      @NonNull SwitchCompat debugAnalytics, @NonNull Button debugCrash,
      @NonNull TextView debugForceOnboarding, @NonNull TextView debugShowRatingDialog,
      @NonNull SwitchCompat debugSubscription, @NonNull TextView debugWhatsNew) {
    this.rootView = rootView;
    this.debugAddStudents = debugAddStudents;
    this.debugAnalytics = debugAnalytics;
    this.debugCrash = debugCrash;
    this.debugForceOnboarding = debugForceOnboarding;
    this.debugShowRatingDialog = debugShowRatingDialog;
    this.debugSubscription = debugSubscription;
    this.debugWhatsNew = debugWhatsNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the layout root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view. If debug_add_students is found but debug_analytics
    // is not, id holds debug_analytics and the exception names it, without checking the rest.
    missingId: {
      id = R.id.debug_add_students;
      Button debugAddStudents = ViewBindings.findChildViewById(rootView, id);
      if (debugAddStudents == null) {
        break missingId;
      }

      id = R.id.debug_analytics;
      SwitchCompat debugAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (debugAnalytics == null) {
        break missingId;
      }

      id = R.id.debug_crash;
      Button debugCrash = ViewBindings.findChildViewById(rootView, id);
      if (debugCrash == null) {
        break missingId;
      }

      id = R.id.debug_force_onboarding;
      TextView debugForceOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (debugForceOnboarding == null) {
        break missingId;
      }

      id = R.id.debug_show_rating_dialog;
      TextView debugShowRatingDialog = ViewBindings.findChildViewById(rootView, id);
      if (debugShowRatingDialog == null) {
        break missingId;
      }

      id = R.id.debug_subscription;
      SwitchCompat debugSubscription = ViewBindings.findChildViewById(rootView, id);
      if (debugSubscription == null) {
        break missingId;
      }

      id = R.id.debug_whats_new;
      TextView debugWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (debugWhatsNew == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentDebugBinding((LinearLayout) rootView, debugAddStudents, debugAnalytics,
          debugCrash, debugForceOnboarding, debugShowRatingDialog, debugSubscription, debugWhatsNew);
    }
    // getResourceName gives the full resource name of the missing id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
