/*
 * Settings screen with six switches that mirror boolean settings read from FirebaseDataStorage.
 * onCreateView finds the switches, fills them from stored values, then attaches click listeners.
 * Each click logs an analytics event carrying the new state as a string and saves that value under
 * the same key through FirebaseManager. A local broadcast receiver is registered in onCreate and
 * removed in onDestroy. It refills the switches when a data-update broadcast carries the settings
 * counter, so changes that arrive later show up without reopening the screen.
 */
package com.belriro.attendancemanager.presentation.fragment.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.Counters;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage;
import com.belriro.attendancemanager.firebase_manager.FirebaseManager;
import com.belriro.attendancemanager.presentation.fragment.AMFragment;

public class SettingsFragment extends AMFragment {

    View rootLayout;

    SwitchCompat sortByLastNameSwitcher;
    SwitchCompat archivedSwitch;
    SwitchCompat attendanceSwitch;

    SwitchCompat emailSwitch;
    SwitchCompat phoneSwitch;
    SwitchCompat dobSwitch;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onCreateView, so the receiver lasts for the
        // fragment's whole lifetime and pairs with the unregister in onDestroy. The action string
        // must match the one that senders broadcast.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mSettingsReceiver, new IntentFilter("local-data-update-broadcast"));
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.INSTANCE.setScreen(getActivity(), "settings_sc");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = inflater.inflate(R.layout.fragment_settings, container, false);
        setUpViews();
        // Switches are filled before listeners attach; setChecked does not fire OnClickListener,
        // so filling, whether here or from the receiver, never saves a setting back.
        fillViews();
        setUpListeners();
        setUpToolbar();
        return rootLayout;
    }

    private void setUpViews(){
        sortByLastNameSwitcher = (SwitchCompat)rootLayout.findViewById(R.id.settings_sort_by_name_switcher);
        archivedSwitch = (SwitchCompat)rootLayout.findViewById(R.id.settings_show_archived_switcher);
        attendanceSwitch = (SwitchCompat)rootLayout.findViewById(R.id.settings_attendance_date_switcher);

        emailSwitch = (SwitchCompat)rootLayout.findViewById(R.id.settings_email_switcher);
        phoneSwitch = (SwitchCompat)rootLayout.findViewById(R.id.settings_phone_switcher);
        dobSwitch = (SwitchCompat)rootLayout.findViewById(R.id.settings_date_of_birth_switcher);

    }

    private void fillViews(){
        // Each key literal here is repeated in the matching listener's save call. The two must
        // stay identical so a switch reads back what it wrote.
        sortByLastNameSwitcher.setChecked(FirebaseDataStorage.getSetting("sortByName"));
        archivedSwitch.setChecked(FirebaseDataStorage.getSetting("showArcivedClasses"));
        attendanceSwitch.setChecked(FirebaseDataStorage.getSetting("showAttendanceDates"));

        emailSwitch.setChecked(FirebaseDataStorage.getSetting("showEmail"));
        phoneSwitch.setChecked(FirebaseDataStorage.getSetting("showPhone"));
        dobSwitch.setChecked(FirebaseDataStorage.getSetting("showDoB"));
    }

    private void setUpListeners(){
        sortByLastNameSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click listener, not a checked-change listener, so only user taps save, and
                // isChecked already holds the toggled value. Turning the switch on sends "true"
                // with the event and saves true under sortByName.
                boolean sortByName = sortByLastNameSwitcher.isChecked();
                AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(), "sort_last_name_pr", String.valueOf(sortByName));
                FirebaseManager.getInstance().saveSetting("sortByName", sortByName);
            }
        });

        archivedSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean arciveClasses = archivedSwitch.isChecked();
                AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(), "show_archived_pr", String.valueOf(arciveClasses));
                // Same pattern as the sort switch: the analytics parameter is the String form of
                // the boolean that is saved.
                FirebaseManager.getInstance().saveSetting("showArcivedClasses", arciveClasses);
            }
        });

        attendanceSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean attDate = attendanceSwitch.isChecked();
                AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(), "att_date_pr", String.valueOf(attDate));
                FirebaseManager.getInstance().saveSetting("showAttendanceDates", attDate);
            }
        });

        emailSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean showEmail = emailSwitch.isChecked();
                AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(), "email_pr", String.valueOf(showEmail));
                FirebaseManager.getInstance().saveSetting("showEmail", showEmail);
            }
        });

        phoneSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean showPhone = phoneSwitch.isChecked();
                AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(), "phone_pr", String.valueOf(showPhone));
                FirebaseManager.getInstance().saveSetting("showPhone", showPhone);
            }
        });

        dobSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean showDoB = dobSwitch.isChecked();
                AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(), "dob_pr", String.valueOf(showDoB));
                FirebaseManager.getInstance().saveSetting("showDoB", showDoB);
            }
        });
    }

    private void setUpToolbar(){
    }


    private BroadcastReceiver mSettingsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without this extra gives null, which is not equal to Counters.settings.
            // Other counters are ignored too, so only settings updates redraw the switches.
            Counters flag = (Counters) intent.getSerializableExtra("local-update-broadcast-extra");
            if(flag == Counters.settings)
                fillViews();
        }
    };


    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, mirroring the registration in onCreate. Otherwise
        // LocalBroadcastManager would keep referencing the receiver and, through it, this
        // fragment.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mSettingsReceiver);
        super.onDestroy();
    }
}
