/*
 * Shows one help page, chosen by an integer in the launching intent, inside a scroll view with a
 * close button. onCreate reads the type extra, asks getLayoutForType for the matching inflated
 * layout and adds it as the scroll view's content. A type with no matching case gets an empty
 * View, so the screen then shows only the close button.
 */
package com.belriro.attendancemanager.presentation.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.HelpConstants;
import com.belriro.attendancemanager.analytics.AnalyticsManager;

public class HelpActivity extends AppCompatActivity {

    ImageView closeImage;
    private ScrollView mScrollView;
    /**
     * Stays 0 when the intent carries no type extra; whether 0 selects a page depends on the
     * HelpConstants values.
     */
    int helpType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        mScrollView = findViewById(R.id.help_scroll_view);
        closeImage = findViewById(R.id.help_close);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns the user to the screen that opened help.
                HelpActivity.this.finish();
            }
        });
        if (getIntent() != null) {
            helpType = getIntent().getIntExtra("com.attendancemanager.help.type", 0);
        }
        View view = getLayoutForType(helpType);
        // A ScrollView accepts only one direct child, so exactly one page view is added here, once
        // per creation.
        mScrollView.addView(view);



    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsManager.INSTANCE.setScreen(this, "help_sc");
    }


    /**
     * Each page is inflated with no parent, so its root's layout_ attributes are dropped and the
     * scroll view supplies default layout params when the view is added.
     */
    private View getLayoutForType(int type) {

        switch (type) {
            case HelpConstants.ADD_CLASS_HELP:
                return LayoutInflater.from(this).inflate(R.layout.help_add_class_layout, null, false);
            case HelpConstants.GROUP_STUDENTS_HELP:
                return LayoutInflater.from(this).inflate(R.layout.help_group_students_layout, null, false);
            case HelpConstants.GROUPS_HELP:
                return LayoutInflater.from(this).inflate(R.layout.help_group_layout, null, false);
            case HelpConstants.ADD_STUDENT_HELP:
                return LayoutInflater.from(this).inflate(R.layout.help_add_student_layout, null, false);
            case HelpConstants.STUDENT_HELP:
                return LayoutInflater.from(this).inflate(R.layout.help_student_layout, null, false);
            case HelpConstants.ATTENDANCE_HELP:
                return LayoutInflater.from(this).inflate(R.layout.help_attendance_layout, null, false);
            case HelpConstants.CALENDAR_HELP:
                return LayoutInflater.from(this).inflate(R.layout.help_calendar, null, false);
            case HelpConstants.CLASS_REPORT_HELP:
                return LayoutInflater.from(this).inflate(R.layout.help_class_report_layout, null, false);
            case HelpConstants.STUDENT_REPORT_HELP:
                return LayoutInflater.from(this).inflate(R.layout.help_student_report_layout, null, false);
            case HelpConstants.DAILY_REPORT_HELP:
                return LayoutInflater.from(this).inflate(R.layout.help_daily_report_layout, null, false);
                case HelpConstants.CLASS_LIST_HELP:
                return LayoutInflater.from(this).inflate(R.layout.help_class_list_layout, null, false);
        }

        // Fallback for any unmatched type, so addView never receives null.
        return new View(this);

    }
}
