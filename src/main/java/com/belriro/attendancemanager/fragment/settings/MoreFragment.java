/*
 * Builds the settings hub: rows that send feedback by email, open the store listing, or open the
 * settings, about, debug and workspace screens, plus an options menu with a logout item.
 * onCreateView sets the title, turns on the options menu, then looks up views and attaches
 * listeners in that order. Each screen opened from a row gets a title and this fragment's
 * navigation listener before onLoadNextFragment shows it. Logout clears local preferences and
 * in-memory repositories, signs out of Firebase, starts LogInActivity and finishes the current
 * activity.
 */
package com.belriro.attendancemanager.fragment.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.SharePrefUtils;
import com.belriro.attendancemanager.Util.Utils;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.attendance.repo.AttendanceRepo;
import com.belriro.attendancemanager.classes.ClassRepo;
import com.belriro.attendancemanager.collaboration.workspace.WorkspaceFragment;
import com.belriro.attendancemanager.collaboration.workspaceswitch.WorkspaceSwitchFragment;
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage;
import com.belriro.attendancemanager.firebase_manager.FirebaseManager;
import com.belriro.attendancemanager.fragment.AMFragment;
import com.belriro.attendancemanager.login.LogInActivity;
import com.belriro.attendancemanager.notes.NotesRepo;
import com.belriro.attendancemanager.students.StudentRepo;

public class MoreFragment extends AMFragment {

    View rootView;

    /**
     * Each layout is a whole clickable row. All six are looked up in setUpViews and used only in
     * setUpListeners.
     */
    private LinearLayout feedbackLayout, rateLayout, settingsLayout, aboutLayout, debugLayout, collaborationLayout;
    private TextView copyright;

    public MoreFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.INSTANCE.setScreen(getActivity(), "more_sc");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        title = getString(R.string.settings_title);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_more, container, false);

        // Without this call the host never asks the fragment to create its options menu, so the
        // logout item would not appear.
        setHasOptionsMenu(true);

        setUpViews();
        setUpListeners();
        return rootView;
    }

    private void setUpViews() {
        feedbackLayout = rootView.findViewById(R.id.settings_feedback_layout);
        collaborationLayout = rootView.findViewById(R.id.collaboration_layout);
        rateLayout = rootView.findViewById(R.id.settings_rate_layout);
        settingsLayout = rootView.findViewById(R.id.settings_settings_layout);
        aboutLayout = rootView.findViewById(R.id.settings_about_layout);
        debugLayout = rootView.findViewById(R.id.settings_debug_layout);
        copyright = rootView.findViewById(R.id.more_copyright);
        copyright.setText(getString(R.string.app_copyright, Utils.getAppVersion(getContext())));
    }

    private void setUpListeners() {

        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsManager.INSTANCE.sendEvent(getActivity(),"send_feedback_pr");

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare mailto: URI matches only email apps. The recipient,
                // subject and body are passed as extras.
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.settings_feedback_email)});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.settings_feedback_subject));
                // Fills the message body with the device model and OS release so that feedback
                // arrives with that context.
                emailIntent.putExtra(Intent.EXTRA_TEXT, Build.MODEL + ", OS " + Build.VERSION.RELEASE + ", App 3.8.1");

                // resolveActivity returns null when no installed app can handle the intent; in
                // that case the tap does nothing instead of throwing ActivityNotFoundException.
                if (emailIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(emailIntent);
                }
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.INSTANCE.sendEvent(getActivity(),"rate_us_pr");

                // Opens the store listing through the market scheme; without a store app the tap
                // does nothing.
                Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.belriro.attendancemanager"));

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsManager.INSTANCE.sendEvent(getActivity(),"settings_pr");

                SettingsFragment dailogFragment = new SettingsFragment();
                dailogFragment.title = getString(R.string.settings_settings);
                dailogFragment.setNavigationListener(MoreFragment.this.getNavigationListener());
                MoreFragment.this.onLoadNextFragment(dailogFragment);
            }
        });
        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.INSTANCE.sendEvent(getActivity(),"about_pr");

                AboutFragment fragment = new AboutFragment();
                fragment.title = MoreFragment.this.getString(R.string.settings_about);
                fragment.setNavigationListener(getNavigationListener());
                 onLoadNextFragment(fragment);
            }
        });
        debugLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugFragment fragment = new DebugFragment();
                fragment.title = "Debug";
                fragment.setNavigationListener(getNavigationListener());
                onLoadNextFragment(fragment);
            }
        });
        // Unlike the feedback, rate, settings and about rows, the workspace row sends no analytics
        // event.
        collaborationLayout.setOnClickListener(view -> {

            WorkspaceFragment fragment = new WorkspaceFragment();
            fragment.title = getString(R.string.workspace_title);
            fragment.setNavigationListener(getNavigationListener());
            onLoadNextFragment(fragment);
        });
    }

    /**
     * Opens the workspace switch screen the same way the rows open theirs: set the title, pass on
     * the navigation listener, then load it.
     */
    public void openWorkspaceSwitch() {
        WorkspaceSwitchFragment workspaceSwitchFragment = new WorkspaceSwitchFragment();
        workspaceSwitchFragment.title = getString(R.string.switch_workspace_title);
        workspaceSwitchFragment.setNavigationListener(getNavigationListener());
        onLoadNextFragment(workspaceSwitchFragment);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.logout_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the logout item is handled here. Any other item goes to the superclass, and its
        // result is returned unchanged.
        switch (item.getItemId()) {
            case R.id.logout_icon:

                AnalyticsManager.INSTANCE.sendEvent(getActivity(),"logout_pr");

                // The email is read before signOut, because getCurrentUser returns null after
                // sign-out. It stays empty when no user is signed in, and it is passed to
                // LogInActivity as an extra.
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                String email = "";
                if(user != null) {
                    email = user.getEmail();
                }
                // Local state is cleared while still signed in: the chosen workspace, the
                // onboarding flags, cached Firebase data and the repositories, so the next account
                // does not start with the previous user's data in memory.
                SharePrefUtils.removePreference(getContext(), "shared_pref_selected_workspace");

                removeOnboardingBooleans();
                // Called before FirebaseAuth.signOut, while the current user is still signed in.
                FirebaseManager.getInstance().setLatOnline();
                FirebaseDataStorage.clearData();
                clearData();
                FirebaseAuth.getInstance().signOut();

                Intent intent = new Intent(getContext(), LogInActivity.class);
                intent.putExtra("extra_user_email", email);
                startActivity(intent);
                // Finishing the activity takes it off the back stack, so pressing back on the
                // login screen does not return to the signed-out session.
                getActivity().finish();

                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Resets the four in-memory repositories. It changes no preferences and no remote data.
     */
    public void clearData() {
        ClassRepo.INSTANCE.clearData();
        StudentRepo.INSTANCE.reset();
        AttendanceRepo.INSTANCE.reset();
        NotesRepo.getInstance().reset();
    }

    /**
     * Removes the same four onboarding keys that DebugFragment's force-onboarding action sets, so
     * each goes back to its unset default.
     */
    public void removeOnboardingBooleans(){
        SharePrefUtils.removePreference(getContext(), "shared_pref_boarding_in_progress");
        SharePrefUtils.removePreference(getContext(), "shared_pref_boarding_first_step");
        SharePrefUtils.removePreference(getContext(), "shared_pref_boarding_second_step");
        SharePrefUtils.removePreference(getContext(), "shared_pref_boarding_third_step");
    }
}
