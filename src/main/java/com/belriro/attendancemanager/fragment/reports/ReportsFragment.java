/*
 * Lets the user choose a start and an end date, saves them, and opens a report of the attendance
 * recorded in that range. Dates are kept as GMT-midnight milliseconds for display and
 * SharedPreferences, and as epoch seconds for the query: the start at 00:00:00 and the end at
 * 23:59:59 of its day. fillViews restores the last saved dates (today by default), and each date
 * picker callback updates the text, the preference and the seconds field together. The continue
 * button checks the range, fetches the data through FirebaseUtil and passes it to
 * GeneralReportActivity.
 */
package com.belriro.attendancemanager.fragment.reports;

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

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.SharePrefUtils;
import com.belriro.attendancemanager.Util.Utils;
import com.belriro.attendancemanager.activities.GeneralReportActivity;
import com.belriro.attendancemanager.activities.HelpActivity;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.firebase_manager.FirebaseUtil;
import com.belriro.attendancemanager.fragment.AMFragment;
import com.belriro.attendancemanager.fragment.DatePickerFragment;
import com.belriro.attendancemanager.fragment.settings.SettingsFragment;
import com.belriro.attendancemanager.interfaces.IDateSelectorListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class ReportsFragment extends AMFragment {

  private LinearLayout startDateLayout;
  private LinearLayout endDateLayout;
  private TextView     startTv;
  private TextView     endTv;
  /**
   * Epoch seconds. The start is inclusive from midnight; the end is the last second of its day, so
   * picking the same day for both gives a full 24-hour range.
   */
  private long         startDateSeconds;
  private long         endDateSeconds;
  private TextView     errorMsg;
  private Button       continueBtn;

  View rootView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
              Bundle savedInstanceState) {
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
    continueBtn = (Button) rootView.findViewById(R.id.general_report_continue);
    startDateLayout = (LinearLayout) rootView.findViewById(
        R.id.general_report_start_date_layout);
    endDateLayout = (LinearLayout) rootView.findViewById(
        R.id.general_report_end_date_layout);
    startTv = (TextView) rootView.findViewById(R.id.general_report_start_date);
    endTv = (TextView) rootView.findViewById(R.id.general_report_end_date);
    errorMsg = (TextView) rootView.findViewById(R.id.daily_report_error);
  }

  private void fillViews() {
    // Midnight today in GMT, used as the default for both dates when nothing has been saved.
    Calendar today = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    today.set(Calendar.HOUR_OF_DAY, 0);
    today.set(Calendar.SECOND, 0);
    today.set(Calendar.MINUTE, 0);
    today.set(Calendar.MILLISECOND, 0);

    // Preferences store milliseconds as a decimal string, so they are parsed back with
    // Long.valueOf.
    long startDate = Long.valueOf(
        SharePrefUtils.getString(getContext(), "shared_pref_daily_report_start1",
            String.valueOf(today.getTimeInMillis())));

    long endDate = Long.valueOf(
        SharePrefUtils.getString(getContext(), "shared_pref_daily_report_end1",
            String.valueOf(today.getTimeInMillis())));

    startTv.setText(Utils.convertMillisecondsToDate(startDate));
    startDateSeconds = startDate / 1000;

    endTv.setText(Utils.convertMillisecondsToDate(endDate));
    // Example: a stored end of 86,400,000 ms gives 86,400 + 86,400 - 1 = 172,799 seconds, the
    // final second of that day.
    endDateSeconds = (endDate / 1000) + 86400 - 1; //set date to end of day
  }

  private void setUpListeners() {
    continueBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalyticsManager.INSTANCE.sendEvent(getActivity(), "cont_btn_pr");
        // Start equal to end is allowed because the end reaches 23:59:59. An inverted range reuses
        // the no-data message rather than a separate one.
        if (startDateSeconds > endDateSeconds) {
          showNoDataForDateRangeError();
        } else {
          // The lookup returns synchronously; a null or empty map is treated the same as an
          // inverted range.
          Map<String, Object> data = FirebaseUtil.getAttendanceForDateRange(
              startDateSeconds, endDateSeconds);
          if (data != null && data.size() > 0) {
            Intent intent = new Intent(getContext(), GeneralReportActivity.class);
            // The map is cast to HashMap so it can go through putExtra's Serializable overload.
            intent.putExtra("extra_general_report_map", (HashMap) data);
            startActivity(intent);
          } else {
            showNoDataForDateRangeError();
          }
        }
      }
    });

    startDateLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalyticsManager.INSTANCE.sendEvent(getActivity(), "start_date_pr");
        DatePickerFragment datePicker = new DatePickerFragment();
        // The picker opens at the current value, given in seconds.
        datePicker.setSelectedSeconds(startDateSeconds);
        datePicker.setListener(new IDateSelectorListener() {
          @Override
          public void onDateSelected(DatePicker view, int year, int monthOfYear,
                      int dayOfMonth) {
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            // monthOfYear is zero-based, matching Calendar. This set call does not reset
            // MILLISECOND, but the seconds value is unaffected because integer division drops the
            // leftover milliseconds.
            c.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
            startTv.setText(
                Utils.convertMillisecondsToDate(c.getTimeInMillis()));
            SharePrefUtils.saveString(getContext(),
                "shared_pref_daily_report_start1",
                c.getTimeInMillis() + "");
            startDateSeconds = c.getTimeInMillis() / (long) 1000;
            // Clears any earlier error because the range has changed.
            errorMsg.setText("");
          }
        });
        datePicker.show(getChildFragmentManager(), "datePicker");
      }
    });

    endDateLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalyticsManager.INSTANCE.sendEvent(getActivity(), "end_date_pr");
        DatePickerFragment datePicker = new DatePickerFragment();
        datePicker.setSelectedSeconds(endDateSeconds);
        datePicker.setListener(new IDateSelectorListener() {
          @Override
          public void onDateSelected(DatePicker view, int year, int monthOfYear,
                      int dayOfMonth) {
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            c.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
            endTv.setText(
                Utils.convertMillisecondsToDate(c.getTimeInMillis()));
            SharePrefUtils.saveString(getContext(),
                "shared_pref_daily_report_end1",
                c.getTimeInMillis() + "");
            // Same end-of-day adjustment as in fillViews, so a restored end date and a newly
            // picked one give the same bound.
            endDateSeconds = (c.getTimeInMillis() / (long) 1000) + 86400 - 1;
            errorMsg.setText("");
          }
        });

        datePicker.show(getChildFragmentManager(), "datePicker");
      }
    });
  }

  private void showNoDataForDateRangeError() {
    errorMsg.setText(getString(R.string.no_data_for_date_range_message));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Opens SettingsFragment with this fragment's navigation listener so it can navigate the
      // same way.
      case R.id.settings_icon:
        AnalyticsManager.INSTANCE.sendEvent(getActivity(), "settings_btn_pr");
        // Launch Settings Fragment
        SettingsFragment settingsFragment = new SettingsFragment();
        settingsFragment.title = getString(R.string.settings_settings);
        settingsFragment.setNavigationListener(getNavigationListener());
        onLoadNextFragment(settingsFragment);
        return true;
      case R.id.help_icon:
        // Launch help screen
        AnalyticsManager.INSTANCE.sendEvent(getActivity(),
            "help_btn_pr");
        // Opens the help screen with a fixed help type passed as an extra.
        Intent helpIntent = new Intent(getContext(), HelpActivity.class);
        helpIntent.putExtra("com.attendancemanager.help.type", 2);
        startActivity(helpIntent);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.settings_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  private void setUpToolbar() {
    // Without setHasOptionsMenu, onCreateOptionsMenu and onOptionsItemSelected would not be called
    // for this fragment.
    setHasOptionsMenu(true);
    menuId = R.menu.settings_menu;
  }
}
