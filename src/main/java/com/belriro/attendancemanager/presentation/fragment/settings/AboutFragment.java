/*
 * Shows the about screen: it inflates its layout, caches three text views and wires each one to a
 * click handler that logs an analytics event before acting. The subscription entry pushes a
 * SubscriptionFragment through the navigation inherited from AMFragment. It passes this fragment's
 * navigation listener along so the next screen can navigate the same way. The terms and privacy
 * entries each read a link from string resources and open it with an implicit view intent. Screen
 * analytics are reported on every resume, not once per creation.
 */
package com.belriro.attendancemanager.presentation.fragment.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.presentation.fragment.AMFragment;

public class AboutFragment extends AMFragment {

    /**
     * Holds the inflated layout so setUpViews can look up its children; it is assigned in
     * onCreateView, so it must be set before either setup method runs.
     */
    View rootView;

    TextView subscriptionTv;
    TextView termsTv;
    TextView privacyTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the fragment comes back to the foreground, so the screen name is
        // reported again, for example after returning from the browser.
        AnalyticsManager.INSTANCE.setScreen(getActivity(), "about_sc");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_about, container, false);
        // Views must be found before listeners attach, because setUpListeners dereferences the
        // cached text view fields.
        setUpViews();
        setUpListeners();
        return rootView;
    }


    private void setUpViews(){
        subscriptionTv = (TextView)rootView.findViewById(R.id.about_fragment_subscription);
        termsTv = (TextView)rootView.findViewById(R.id.about_fragment_terms);
        privacyTv = (TextView)rootView.findViewById(R.id.about_fragment_privacy);
    }

    private void setUpListeners(){

        subscriptionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.INSTANCE.sendEvent(getActivity(), "subscription_pr");
                SubscriptionFragment subscriptionFragment = new SubscriptionFragment();
                // The title is set before the fragment is loaded so the next screen already has it
                // when it is shown.
                subscriptionFragment.title = getString(R.string.subscription_fragment_title);
                subscriptionFragment.setNavigationListener(getNavigationListener());
                onLoadNextFragment(subscriptionFragment);
            }
        });

        termsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.INSTANCE.sendEvent(getActivity(), "terms_pr");
                String strUrl = getString(R.string.terms_link);
                startBrowser(strUrl);
            }
        });

        privacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.INSTANCE.sendEvent(getActivity(), "privacy_pr");
                String strUrl = getString(R.string.privacy_link);
                startBrowser(strUrl);
            }
        });


    }

    private void startBrowser(String strUrl){
        // A missing or empty link makes the tap do nothing, instead of firing an intent with an
        // empty URI.
        if(strUrl == null || strUrl.isEmpty())
            return;
        Uri uri = Uri.parse(strUrl);
        // ACTION_VIEW with the parsed URI lets the system choose an app that handles the URI's
        // scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

}
