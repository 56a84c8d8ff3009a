/*
 * Developer screen whose switches and actions write or clear SharedPreferences flags. Two toggles
 * start from stored boolean flags, which read as false when absent, and write the switch state
 * back on each click. The onboarding action sets the in-progress flag and resets its three step
 * flags to false. The rating action removes the stored interaction and last-rating timestamp keys
 * and clears the attendance count kept by RatingPromptManager. The crash button throws on the main
 * thread. The what's-new action shows the dialog with this fragment as its listener.
 */
package com.belriro.attendancemanager.presentation.fragment.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.SharePrefUtils;
import com.belriro.attendancemanager.interfaces.IBoardingNextActionListener;
import com.belriro.attendancemanager.models.AMStudent;
import com.belriro.attendancemanager.presentation.dialogs.ratings.RatingPromptManager;
import com.belriro.attendancemanager.presentation.dialogs.whatsnew.WhatsNewDialog;
import com.belriro.attendancemanager.presentation.fragment.AMFragment;

public class DebugFragment extends AMFragment implements IBoardingNextActionListener {

    View rootView;

    private Button crashButton;
    private Button addStudents;
    private SwitchCompat subscriptionToggle;
    private SwitchCompat analyticsToggle;
    private TextView showWhatsNew;
    private TextView forceOnboarding;
    private TextView showRating;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_debug, container, false);
        setUpViews();
        setUpListeners();
        return rootView;    }

    private void setUpViews(){
        crashButton = (Button)rootView.findViewById(R.id.debug_crash);
        addStudents = (Button)rootView.findViewById(R.id.debug_add_students);
        subscriptionToggle = (SwitchCompat) rootView.findViewById(R.id.debug_subscription);
        analyticsToggle = (SwitchCompat) rootView.findViewById(R.id.debug_analytics);
        // Restores each stored flag, and a missing key reads as false, so both switches start off
        // on first use. setChecked does not fire OnClickListener, so restoring never writes the
        // value back.
        subscriptionToggle.setChecked(SharePrefUtils.getBoolean(getContext(), "shared_pref_subscription_debug",false));
        analyticsToggle.setChecked(SharePrefUtils.getBoolean(getContext(), "shared_pref_analytics_debug",false));
        showWhatsNew = (TextView) rootView.findViewById(R.id.debug_whats_new);
        forceOnboarding = (TextView) rootView.findViewById(R.id.debug_force_onboarding);
        showRating = (TextView) rootView.findViewById(R.id.debug_show_rating_dialog);
    }


    private void setUpListeners(){
        crashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws an unchecked exception from a click handler on the main thread; nothing
                // catches it, so the process ends with an uncaught exception.
                throw new RuntimeException();
            }
        });

        addStudents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i=0; i<100; i++){

                    AMStudent student = new AMStudent();
                    student.setFirstName("Test");
                    student.setLastName(""+i);
                }
            }
        });

        subscriptionToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already reflects the new position when onClick runs, because a switch
                // toggles itself before calling its click listener. Turning the switch on
                // therefore saves true.
                if(subscriptionToggle.isChecked()){
                    SharePrefUtils.saveBoolean(getContext(), "shared_pref_subscription_debug", true);

                }else{
                    SharePrefUtils.saveBoolean(getContext(), "shared_pref_subscription_debug", false);
                }
            }
        });

        analyticsToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(analyticsToggle.isChecked()){
                    SharePrefUtils.saveBoolean(getContext(), "shared_pref_analytics_debug", true);

                }else{
                    SharePrefUtils.saveBoolean(getContext(), "shared_pref_analytics_debug", false);
                }
            }
        });

        showWhatsNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WhatsNewDialog dialog = new WhatsNewDialog();
                // Passing this fragment as the listener routes the dialog's dismiss and
                // next-action callbacks to the two empty methods below.
                dialog.setListener(DebugFragment.this);
                // The child fragment manager ties the dialog's lifetime to this fragment; the
                // "whatsnew" tag identifies it within that manager.
                dialog.show(getChildFragmentManager(), "whatsnew");
            }
        });

        forceOnboarding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes all four onboarding keys together, so any reader sees onboarding in
                // progress with none of the three steps done.
                SharePrefUtils.saveBoolean(getContext(), "shared_pref_boarding_in_progress", true);
                SharePrefUtils.saveBoolean(getContext(), "shared_pref_boarding_first_step", false);
                SharePrefUtils.saveBoolean(getContext(), "shared_pref_boarding_second_step", false);
                SharePrefUtils.saveBoolean(getContext(), "shared_pref_boarding_third_step", false);
            }
        });

        showRating.setOnClickListener((v) -> {
            // Removes the stored interaction key and the last-rating timestamp, and clears the
            // attendance count held by RatingPromptManager. This returns all three rating inputs
            // to their absent state.
            SharePrefUtils.removePreference(getContext(), "user_INTERACTION_to_rate");
            RatingPromptManager.INSTANCE.clearAttendanceCount(getContext());
            SharePrefUtils.removePreference(getContext(), "preference_last_rating_timestamp_key");
        });
    }

    @Override
    public void onDialogDismiss() {

    }

    @Override
    public void onNextActionClicked(int buttonType) {

    }
}
