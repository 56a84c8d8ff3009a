/*
 * Shows an attendance report passed in as a serialized map and lets the user share it as a CSV
 * file. onCreate reads the map from the launching intent, then setUpRecycleView hands it to a
 * GeneralReportSectionAdapter laid out with sticky section headers. The share menu item turns the
 * same map into a file through CvsReportUtil, wraps it in a content URI with FileProvider and
 * passes it to sendReport, which offers it to apps that accept multiple shared streams.
 */
package com.belriro.attendancemanager.presentation.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.CvsReportUtil;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.presentation.adapters.GeneralReportSectionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class GeneralReportActivity extends AppCompatActivity {

    RecyclerView mRecyclerView;
    GeneralReportSectionAdapter mAdapter;
    /**
     * Report data read from the intent; the list adapter and the CSV export both read this one
     * field, so they show the same map.
     */
    Map<String, Object> attendanceData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_report);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The map must be in place before setUpRecycleView runs below, since the adapter receives
        // this field when it is created.
        attendanceData = new HashMap<>();
        Intent intent = getIntent();
        if (intent != null) {
            attendanceData = (Map<String, Object>) intent.getSerializableExtra("extra_general_report_map");
        }

        // Runs after setContentView and after the data is read, because it looks up the
        // RecyclerView in the inflated layout and passes attendanceData to the adapter.
        setUpRecycleView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every return to the foreground, not only on first creation.
        AnalyticsManager.INSTANCE.setScreen(this, "daily_rprt_dtils_sc");
    }

    public void setUpRecycleView() {
        mRecyclerView = findViewById(R.id.general_report_recycler_view);
        // The sticky-header layout manager works with SectioningAdapter subclasses such as the
        // adapter set below, keeping each section's header visible while its rows scroll.
        mRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        mAdapter = new GeneralReportSectionAdapter();
        mAdapter.setData(attendanceData);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.daily_report_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, arrives as android.R.id.home and is handled
        // like a back press.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        else if (item.getItemId() == R.id.report_mail_icon) {
            AnalyticsManager.INSTANCE.sendEvent(this, "share_btn_pr");
            // The CSV file is built from attendanceData at the moment of the tap, then exposed
            // under the FileProvider authority so receiving apps get a content URI instead of a
            // raw file path.
            sendReport(FileProvider.getUriForFile(this,
                    "net.attendancemanager.fileprovider",
                    CvsReportUtil.createDailyCSVReport(this, attendanceData)));

        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Wraps the single URI in an ArrayList because ACTION_SEND_MULTIPLE expects EXTRA_STREAM as a
     * list of URIs; the wildcard type lets any handler accept it, and resolveActivity skips
     * startActivity when no app can handle the intent, which would otherwise throw.
     */
    public void sendReport(Uri fileUri) {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(fileUri);
        Intent intent= new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.class_report_email_subject));
        intent.putExtra(Intent.EXTRA_STREAM, uris);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }


    }
}
