/*
 * Shows six display switches whose values are read from FirebaseDataStorage and written through
 * FirebaseManager. onCreateView looks up the switches, fills them from the stored values, then
 * attaches click listeners. A local broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, fills the switches again whenever a settings update is announced, so changes from
 * elsewhere appear while the screen is open. Each click logs the new value to analytics and saves
 * it under a fixed key.
 */
package com.belriro.attendancemanager.fragment.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.Counters;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage;
import com.belriro.attendancemanager.firebase_manager.FirebaseManager;
import com.belriro.attendancemanager.fragment.AMFragment;

public class SettingsFragment extends AMFragment {


    /**
     * Each switch shows one boolean setting key, and fillViews lists which key belongs to which
     * switch.
     */
    SwitchCompat sortByLastNameSwitcher;
    SwitchCompat archivedSwitch;
    SwitchCompat attendanceSwitch;
    SwitchCompat emailSwitch;
    SwitchCompat phoneSwitch;
    SwitchCompat dobSwitch;
    View rootLayout;
    /**
     * Only an extra equal to Counters.settings fills the switches again. Any other Counters value,
     * or a missing extra that reads as null, is ignored.
     */
    private BroadcastReceiver mSettingsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Counters counter = (Counters) intent.getSerializableExtra("local-update-broadcast-extra");

            if (counter == Counters.settings)
                fillViews();
        }
    };
    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the receiver for the fragment's
        // whole lifetime, not only while its view exists.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mSettingsReceiver,
                new IntentFilter("local-data-update-broadcast"));
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.INSTANCE.setScreen(getActivity(),"settings_sc");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootLayout = inflater.inflate(R.layout.fragment_settings, container, false);

        setUpViews();
        // fillViews needs the switch fields that setUpViews assigns. Its setChecked calls do not
        // fire the click listeners, so filling the switches never saves anything back.
        fillViews();
        setUpListeners();
        setUpToolbar();

        return rootLayout;
    }

    private void setUpViews() {
        sortByLastNameSwitcher = (SwitchCompat) rootLayout.findViewById(R.id.settings_sort_by_name_switcher);
        archivedSwitch = (SwitchCompat) rootLayout.findViewById(R.id.settings_show_archived_switcher);
        attendanceSwitch = (SwitchCompat) rootLayout.findViewById(R.id.settings_attendance_date_switcher);
        emailSwitch = (SwitchCompat) rootLayout.findViewById(R.id.settings_email_switcher);
        phoneSwitch = (SwitchCompat) rootLayout.findViewById(R.id.settings_phone_switcher);
        dobSwitch = (SwitchCompat) rootLayout.findViewById(R.id.settings_date_of_birth_switcher);
    }

    /**
     * Reads each switch's boolean from FirebaseDataStorage by key. Each key must match the one
     * passed to saveSetting below exactly, character for character, or a switch would save to one
     * key and read from another.
     */
    private void fillViews() {

        sortByLastNameSwitcher.setChecked(FirebaseDataStorage.getSetting("sortByName"));
        archivedSwitch.setChecked(FirebaseDataStorage.getSetting("showArcivedClasses"));
        attendanceSwitch.setChecked(FirebaseDataStorage.getSetting("showAttendanceDates"));
        emailSwitch.setChecked(FirebaseDataStorage.getSetting("showEmail"));
        phoneSwitch.setChecked(FirebaseDataStorage.getSetting("showPhone"));
        dobSwitch.setChecked(FirebaseDataStorage.getSetting("showDoB"));
    }

    private void setUpListeners() {

        sortByLastNameSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click runs after the switch toggles, so isChecked is already the new value.
                // It is sent to analytics as the text "true" or "false" and then saved.
                boolean value = sortByLastNameSwitcher.isChecked();

                AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(),"sort_last_name_pr",
                        String.valueOf(value) );

                FirebaseManager.getInstance().saveSetting("sortByName", value);
            }
        });

        archivedSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean value = archivedSwitch.isChecked();

                AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(),"show_archived_pr",
                        String.valueOf(value) );

                // This is the same key that fillViews reads, so a later refill reads back the
                // value saved here.
                FirebaseManager.getInstance().saveSetting("showArcivedClasses", value);
            }
        });

        attendanceSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean value = attendanceSwitch.isChecked();

                AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(),"att_date_pr",
                        String.valueOf(value) );

                FirebaseManager.getInstance().saveSetting("showAttendanceDates", value);
            }
        });

        emailSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean value = emailSwitch.isChecked();

                AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(),"email_pr",
                        String.valueOf(value) );

                FirebaseManager.getInstance().saveSetting("showEmail", value);
            }
        });

        phoneSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean value = phoneSwitch.isChecked();

                AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(),"phone_pr",
                        String.valueOf(value) );

                FirebaseManager.getInstance().saveSetting("showPhone", value);
            }
        });

        dobSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean value = dobSwitch.isChecked();

                AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(),"dob_pr",
                        String.valueOf(value) );

                FirebaseManager.getInstance().saveSetting("showDoB", value);
            }
        });
    }

    @Override
    public void onDestroy() {
        // This balances the registration in onCreate. Without it, LocalBroadcastManager would keep
        // this fragment's receiver registered after the fragment is destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mSettingsReceiver);
        super.onDestroy();
    }

    private void setUpToolbar() {
    }

}
