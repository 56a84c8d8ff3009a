package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

/**
 * View binding for fragment_more: the copyright line and the clickable entries of the more menu.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it, and every other field is a descendant found from
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View collaborationLayout;

  @NonNull
  public final TextView moreCopyright;

  @NonNull
  public final View settingsAboutLayout;

  @NonNull
  public final View settingsDebugLayout;

  @NonNull
  public final View settingsDeleteAccount;

  @NonNull
  public final View settingsFeedbackLayout;

  @NonNull
  public final View settingsRateLayout;

  @NonNull
  public final View settingsSettingsLayout;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private FragmentMoreBinding(@NonNull View rootView, @NonNull View collaborationLayout,
      @NonNull TextView moreCopyright, @NonNull View settingsAboutLayout,
      @NonNull View settingsDebugLayout, @NonNull View settingsDeleteAccount,
      @NonNull View settingsFeedbackLayout, @NonNull View settingsRateLayout,
      @NonNull View settingsSettingsLayout) {
    this.rootView = rootView;
    this.collaborationLayout = collaborationLayout;
    this.moreCopyright = moreCopyright;
    this.settingsAboutLayout = settingsAboutLayout;
    this.settingsDebugLayout = settingsDebugLayout;
    this.settingsDeleteAccount = settingsDeleteAccount;
    this.settingsFeedbackLayout = settingsFeedbackLayout;
    this.settingsRateLayout = settingsRateLayout;
    this.settingsSettingsLayout = settingsSettingsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned standalone, without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A given parent only supplies layout params and attaching is
    // done below, so attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was not found. Ids
    // are tried in field order, starting with collaboration_layout.
    missingId: {
      id = R.id.collaboration_layout;
      View collaborationLayout = ViewBindings.findChildViewById(rootView, id);
      if (collaborationLayout == null) {
        break missingId;
      }

      id = R.id.more_copyright;
      // Typed as TextView, so the view with id more_copyright must be a TextView or the assignment
      // fails with a cast error.
      TextView moreCopyright = ViewBindings.findChildViewById(rootView, id);
      if (moreCopyright == null) {
        break missingId;
      }

      id = R.id.settings_about_layout;
      View settingsAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutLayout == null) {
        break missingId;
      }

      id = R.id.settings_debug_layout;
      View settingsDebugLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugLayout == null) {
        break missingId;
      }

      id = R.id.settings_delete_account;
      View settingsDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsDeleteAccount == null) {
        break missingId;
      }

      id = R.id.settings_feedback_layout;
      View settingsFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.settings_rate_layout;
      View settingsRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsRateLayout == null) {
        break missingId;
      }

      id = R.id.settings_settings_layout;
      View settingsSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsSettingsLayout == null) {
        break missingId;
      }

      return new FragmentMoreBinding(rootView, collaborationLayout, moreCopyright, settingsAboutLayout, settingsDebugLayout, settingsDeleteAccount, settingsFeedbackLayout, settingsRateLayout, settingsSettingsLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
