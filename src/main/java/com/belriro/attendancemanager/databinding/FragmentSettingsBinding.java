/*
 * Binds the settings layout's six SwitchCompat toggles and its LinearLayout root into final
 * fields, so callers read and set each switch without looking it up again. inflate always leads to
 * bind. bind resolves the switch ids one after another in a fixed order and stops at the first one
 * it cannot find, raising an exception named after that id. No binding is returned unless all six
 * switches exist under the root.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat settingsAttendanceDateSwitcher;

  @NonNull
  public final SwitchCompat settingsDateOfBirthSwitcher;

  @NonNull
  public final SwitchCompat settingsEmailSwitcher;

  @NonNull
  public final SwitchCompat settingsPhoneSwitcher;

  @NonNull
  public final SwitchCompat settingsShowArchivedSwitcher;

  @NonNull
  public final SwitchCompat settingsSortByNameSwitcher;

  /**
   * Private; bind is the only caller, and it passes only switches already checked for null.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat settingsAttendanceDateSwitcher,
      @NonNull SwitchCompat settingsDateOfBirthSwitcher, @NonNull SwitchCompat settingsEmailSwitcher,
      @NonNull SwitchCompat settingsPhoneSwitcher,
      @NonNull SwitchCompat settingsShowArchivedSwitcher,
      @NonNull SwitchCompat settingsSortByNameSwitcher) {
    this.rootView = rootView;
    this.settingsAttendanceDateSwitcher = settingsAttendanceDateSwitcher;
    this.settingsDateOfBirthSwitcher = settingsDateOfBirthSwitcher;
    this.settingsEmailSwitcher = settingsEmailSwitcher;
    this.settingsPhoneSwitcher = settingsPhoneSwitcher;
    this.settingsShowArchivedSwitcher = settingsShowArchivedSwitcher;
    this.settingsSortByNameSwitcher = settingsSortByNameSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root gets no parent and the XML root's layout params are not resolved
    // against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, because inflate with attach true would return the parent
    // instead of the layout's own root; the optional addView below attaches it afterwards, and
    // bind still receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup returns null, id is exactly the id that failed.
    int id;
    // The labeled block turns each missing view into a jump to the throw after the block, so the
    // six checks share one error path.
    missingId: {
      id = R.id.settings_attendance_date_switcher;
      SwitchCompat settingsAttendanceDateSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (settingsAttendanceDateSwitcher == null) {
        break missingId;
      }

      id = R.id.settings_date_of_birth_switcher;
      SwitchCompat settingsDateOfBirthSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (settingsDateOfBirthSwitcher == null) {
        break missingId;
      }

      id = R.id.settings_email_switcher;
      SwitchCompat settingsEmailSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailSwitcher == null) {
        break missingId;
      }

      id = R.id.settings_phone_switcher;
      SwitchCompat settingsPhoneSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (settingsPhoneSwitcher == null) {
        break missingId;
      }

      id = R.id.settings_show_archived_switcher;
      SwitchCompat settingsShowArchivedSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowArchivedSwitcher == null) {
        break missingId;
      }

      // The last lookup; if the sort-by-name switch is present, every required view was found.
      id = R.id.settings_sort_by_name_switcher;
      SwitchCompat settingsSortByNameSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (settingsSortByNameSwitcher == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast; otherwise a ClassCastException is thrown
      // instead of the missing-view error.
      return new FragmentSettingsBinding((LinearLayout) rootView, settingsAttendanceDateSwitcher,
          settingsDateOfBirthSwitcher, settingsEmailSwitcher, settingsPhoneSwitcher,
          settingsShowArchivedSwitcher, settingsSortByNameSwitcher);
    }
    // For example, if settings_phone_switcher is absent, the first three lookups pass and id holds
    // the phone switcher's id. getResourceName turns that id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
