/*
 * Shows a debug screen whose controls write or clear shared-preference flags, throw a crash, or
 * show the what's-new dialog. onCreateView inflates the layout, setUpViews finds the controls and
 * sets both switches from their stored flags, and setUpListeners then wires each control, so those
 * two calls must run in that order. Each switch saves its state through SharePrefUtils on every
 * click, under a fixed key. The fragment is also the dialog's listener, and both of its callbacks
 * do nothing.
 */
package com.belriro.attendancemanager.fragment.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.SharePrefUtils;
import com.belriro.attendancemanager.fragment.AMFragment;
import com.belriro.attendancemanager.interfaces.IBoardingNextActionListener;
import com.belriro.attendancemanager.models.AMStudent;
import com.belriro.attendancemanager.ratings.RatingPromptManager;
import com.belriro.attendancemanager.whatsnew.WhatsNewDialog;

public class DebugFragment extends AMFragment implements IBoardingNextActionListener {

    View rootView;
    private Button addStudents;
    private Button crashButton;
    private SwitchCompat subscriptionToggle;
    private SwitchCompat analyticsToggle;
    private TextView showWhatsNew;
    private TextView forceOnboarding;
    private TextView showRating;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_debug, container, false);

        setUpViews();
        setUpListeners();

        return rootView;
    }


    private void setUpViews() {
        crashButton = (Button)rootView.findViewById(R.id.debug_crash);
        addStudents = (Button)rootView.findViewById(R.id.debug_add_students);
        subscriptionToggle = (SwitchCompat) rootView.findViewById(R.id.debug_subscription);
        analyticsToggle = (SwitchCompat) rootView.findViewById(R.id.debug_analytics);
        // A key that was never written reads as false. setChecked does not fire the click
        // listeners added later, so setting the switches here writes nothing back.
        subscriptionToggle.setChecked(SharePrefUtils.getBoolean(getContext(),"shared_pref_subscription_debug",false));
        analyticsToggle.setChecked(SharePrefUtils.getBoolean(getContext(),"shared_pref_analytics_debug",false));
        showWhatsNew = (TextView)rootView.findViewById(R.id.debug_whats_new);
        forceOnboarding = (TextView)rootView.findViewById(R.id.debug_force_onboarding);
        showRating = (TextView)rootView.findViewById(R.id.debug_show_rating_dialog);

    }

    private void setUpListeners() {
        crashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing catches this exception on the main thread, so tapping the button ends
                // the app with an uncaught RuntimeException.
                throw new RuntimeException();
            }
        });

        addStudents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for( int i=0;i<100;i++) {
                    AMStudent student = new AMStudent();
                    student.setFirstName("Test");
                    student.setLastName(i+"");
                }
            }
        });

        subscriptionToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler runs after the switch has already toggled, so isChecked returns the
                // new position and the stored flag matches what the user sees.
                if(subscriptionToggle.isChecked()){
                    SharePrefUtils.saveBoolean(getContext(),"shared_pref_subscription_debug",true);
                }else{
                    SharePrefUtils.saveBoolean(getContext(),"shared_pref_subscription_debug",false);
                }
            }
        });
        analyticsToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same rule applies here: the stored analytics flag follows the state after
                // the toggle.
                if(analyticsToggle.isChecked()){
                    SharePrefUtils.saveBoolean(getContext(),"shared_pref_analytics_debug",true);
                }else{
                    SharePrefUtils.saveBoolean(getContext(),"shared_pref_analytics_debug",false);
                }
            }
        });
        showWhatsNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WhatsNewDialog dialog = new WhatsNewDialog();
                // With this fragment as the listener, any dismiss or next-action callback from the
                // dialog reaches the empty overrides below, so showing the dialog here starts no
                // follow-up flow.
                dialog.setListener(DebugFragment.this);
                dialog.show(getChildFragmentManager(),"whatsnew");
            }
        });

        forceOnboarding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // Marks onboarding as in progress with all three steps unset, which matches the
              // stored state of a fresh start. MoreFragment's logout removes these same four keys.
              SharePrefUtils.saveBoolean(getContext(),"shared_pref_boarding_in_progress",true);
              SharePrefUtils.saveBoolean(getContext(),"shared_pref_boarding_first_step",false);
              SharePrefUtils.saveBoolean(getContext(),"shared_pref_boarding_second_step",false);
              SharePrefUtils.saveBoolean(getContext(),"shared_pref_boarding_third_step",false);

            }
        });

        showRating.setOnClickListener( view -> {
            // Removes the stored interaction marker and the last-rating timestamp and resets the
            // attendance count kept by RatingPromptManager. Nothing is shown right away; only the
            // stored prompt state changes.
            SharePrefUtils.removePreference(getContext(), "user_INTERACTION_to_rate");
            RatingPromptManager.INSTANCE.clearAttendanceCount(getContext());
            SharePrefUtils.removePreference(getContext(), "preference_last_rating_timestamp_key");
        });
    }

    /**
     * Left empty: the debug screen does nothing when the dialog closes or when its action is
     * pressed.
     */
    @Override
    public void onDialogDismiss() {

    }

    @Override
    public void onNextActionClicked(int control) {

    }
}
