/*
 * Lets the user choose a start and end day for a daily attendance report, keeps both choices in
 * shared preferences as UTC-midnight millisecond strings, and holds them in memory as a seconds
 * range covering whole days. fillViews restores the saved days or defaults both to today, each
 * date picker callback updates the label, the preference and the seconds bound, and the continue
 * button queries FirebaseUtil for that range and opens GeneralReportActivity with the result or
 * shows an error line. The options menu leads to help or to a settings fragment.
 */
package com.belriro.attendancemanager.presentation.fragment.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.SharePrefUtils;
import com.belriro.attendancemanager.Util.Utils;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.firebase_manager.FirebaseUtil;
import com.belriro.attendancemanager.interfaces.IDateSelectorListener;
import com.belriro.attendancemanager.presentation.activities.GeneralReportActivity;
import com.belriro.attendancemanager.presentation.activities.HelpActivity;
import com.belriro.attendancemanager.presentation.fragment.AMFragment;
import com.belriro.attendancemanager.presentation.fragment.DatePickerFragment;
import com.belriro.attendancemanager.presentation.fragment.settings.SettingsFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class ReportsFragment extends AMFragment {

    private LinearLayout startDateLayout;
    private LinearLayout endDateLayout;
    private TextView startTv;
    private TextView endTv;
    private Button continueBtn;
    View rootView;
    /**
     * Inclusive range bounds in seconds: the start is midnight UTC of the start day and the end is
     * the last second of the end day.
     */
    private long startDateSeconds;
    private long endDateSeconds;
    private TextView errorMsg;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        title = getString(R.string.daily_reports_title);
        rootView = inflater.inflate(R.layout.fragment_reports, container, false);
        setUpViews();
        fillViews();
        setUpListeners();
        setUpToolbar();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.INSTANCE.setScreen(getActivity(), "daily_report_sc");
    }

    private void setUpViews() {
        continueBtn = rootView.findViewById(R.id.general_report_continue);
        startDateLayout = rootView.findViewById(R.id.general_report_start_date_layout);
        endDateLayout = rootView.findViewById(R.id.general_report_end_date_layout);
        startTv = rootView.findViewById(R.id.general_report_start_date);
        endTv = rootView.findViewById(R.id.general_report_end_date);
        errorMsg = rootView.findViewById(R.id.daily_report_error);
    }

    private void fillViews() {
        // GMT is used here and in both pickers so the stored midnight values agree wherever the
        // device is.
        Calendar ca = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        /** setting hours setMinutes setSeconds to 0*/
        ca.set(Calendar.HOUR_OF_DAY, 0);
        ca.set(Calendar.SECOND, 0);
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.MILLISECOND, 0);
        long dateMillisecondStart;
        long dateMillisecondEnd;
        // When nothing is saved both bounds default to today's UTC midnight; Long.valueOf would
        // throw if a stored string were not a number, and this fragment only ever stores digit
        // strings.
        String startRange = SharePrefUtils.getString(getContext(), "shared_pref_daily_report_start1", String.valueOf(ca.getTimeInMillis()));
        String endRange = SharePrefUtils.getString(getContext(), "shared_pref_daily_report_end1", String.valueOf(ca.getTimeInMillis()));
        dateMillisecondStart = Long.valueOf(startRange);
        dateMillisecondEnd = Long.valueOf(endRange);

        startTv.setText(Utils.convertMillisecondsToDate(dateMillisecondStart));
        // Range bounds are held in seconds; the report query takes seconds.
        startDateSeconds = dateMillisecondStart / 1000;

        endTv.setText(Utils.convertMillisecondsToDate(dateMillisecondEnd));
        // Stretches the end day to its last second: for a saved value of 172800000 ms the bound
        // becomes 172800 + 86400 - 1 = 259199 s.
        endDateSeconds = dateMillisecondEnd / 1000 + (60 * 60 * 24) - 1;
    }

    private void setUpListeners() {
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.INSTANCE.sendEvent(getActivity(), "cont_btn_pr");
                // A start after the end gets the same message as a range with no data, without
                // querying.
                if (startDateSeconds > endDateSeconds) {
                    showNoDataForDateRangeError();
                } else {
                    // A null or empty result means nothing to show, so the error is shown instead
                    // of opening the report.
                    Map<String, Object> reportMap = FirebaseUtil.getAttendanceForDateRange(startDateSeconds, endDateSeconds);
                    if (reportMap != null && reportMap.size() > 0) {
                        Intent intent = new Intent(getContext(), GeneralReportActivity.class);
                        // putExtra needs a Serializable value, so the map is passed as a HashMap.
                        intent.putExtra("extra_general_report_map", (HashMap) reportMap);
                        startActivity(intent);
                    } else {
                        showNoDataForDateRangeError();
                    }
                }
            }
        });

        startDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.INSTANCE.sendEvent(getActivity(), "start_date_pr");
                DatePickerFragment fragment = new DatePickerFragment();
                // Opens the picker at the current start so the user sees the day already chosen.
                fragment.setSelectedSeconds(startDateSeconds);
                fragment.setListener(new IDateSelectorListener() {
                    @Override
                    public void onDateSelected(DatePicker view, int year, int month, int day) {
                        Calendar ca = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                        // This set call leaves the millisecond field as it was, so the saved value
                        // may carry up to 999 extra milliseconds; the integer division by 1000
                        // below drops them from the seconds bound.
                        ca.set(year, month, day, 0, 0, 0);
                        startTv.setText(Utils.convertMillisecondsToDate(ca.getTimeInMillis()));
                        SharePrefUtils.saveString(getContext(), "shared_pref_daily_report_start1", ca.getTimeInMillis() + "");
                        startDateSeconds = ca.getTimeInMillis() / 1000;
                        // A new choice clears any earlier error, since the range has changed.
                        errorMsg.setText("");

                    }
                });
                fragment.show(getChildFragmentManager(), "datePicker");
            }
        });

        endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.INSTANCE.sendEvent(getActivity(), "end_date_pr");
                DatePickerFragment fragment = new DatePickerFragment();
                // The picker gets the end-of-day value, which still falls on the chosen end day.
                fragment.setSelectedSeconds(endDateSeconds);
                fragment.setListener(new IDateSelectorListener() {
                    @Override
                    public void onDateSelected(DatePicker view, int year, int month, int day) {
                        Calendar ca = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                        ca.set(year, month, day, 0, 0, 0);
                        endTv.setText(Utils.convertMillisecondsToDate(ca.getTimeInMillis()));
                        SharePrefUtils.saveString(getContext(), "shared_pref_daily_report_end1", ca.getTimeInMillis() + "");
                        endDateSeconds = ca.getTimeInMillis() / 1000 + (60 * 60 * 24) - 1; /** last second of the selected day */
                        errorMsg.setText("");
                    }
                });
                fragment.show(getChildFragmentManager(), "datePicker");
            }
        });


    }

    private void showNoDataForDateRangeError() {
        errorMsg.setText(getString(R.string.no_data_for_date_range_message));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.help_icon) {
            AnalyticsManager.INSTANCE.sendEvent(getActivity(), "help_btn_pr");
            Intent helpIntent = new Intent(getContext(), HelpActivity.class);
            helpIntent.putExtra("com.attendancemanager.help.type", 2);
            startActivity(helpIntent);
            return true;
        }
        if (id == R.id.settings_icon) {
            AnalyticsManager.INSTANCE.sendEvent(getActivity(), "settings_btn_pr");
            // The settings screen gets this fragment's navigation listener so it can open further
            // screens the same way.
            SettingsFragment fragment = new SettingsFragment();
            fragment.title = getString(R.string.settings_settings);
            fragment.setNavigationListener(getNavigationListener());
            onLoadNextFragment(fragment);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        MenuInflater menuInflater = inflater;
        menuInflater.inflate(R.menu.settings_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }


    /**
     * setHasOptionsMenu is what makes onCreateOptionsMenu get called; menuId records the same menu
     * for AMFragment.
     */
    private void setUpToolbar() {
        setHasOptionsMenu(true);
        menuId = R.menu.settings_menu;
    }


}
