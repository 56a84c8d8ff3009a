/*
 * Shows the about screen, where three text rows either open a subscription screen in the host's
 * navigation or open a web page. onCreateView inflates the layout, setUpViews looks up the rows,
 * and setUpListeners then attaches click handlers; the lookups must run first or the handlers
 * would be set on null fields. Every tap logs an analytics event before it acts, and onResume
 * reports the screen name each time the fragment becomes visible.
 */
package com.belriro.attendancemanager.fragment.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.fragment.AMFragment;

public class AboutFragment extends AMFragment {

    View rootView;
    TextView subscriptionTv;
    TextView termsTv;
    TextView privacyTv;

    public AboutFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, not only on first creation, so coming back from the browser
        // or from the subscription screen is logged as another view of this screen.
        AnalyticsManager.INSTANCE.setScreen(getActivity(), "about_sc");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_about, container, false);

        setUpViews();
        setUpListeners();

        return rootView;
    }

    private void setUpViews() {
        subscriptionTv = (TextView)rootView.findViewById(R.id.about_fragment_subscription);
        termsTv = (TextView)rootView.findViewById(R.id.about_fragment_terms);
        privacyTv = (TextView)rootView.findViewById(R.id.about_fragment_privacy);
    }

    private void setUpListeners() {
        subscriptionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.INSTANCE.sendEvent(getActivity(), "subscription_pr");

                SubscriptionFragment fragment = new SubscriptionFragment();
                // The new fragment gets its title and this fragment's navigation listener before
                // onLoadNextFragment hands it over for display.
                fragment.title = AboutFragment.this.getString(R.string.subscription_fragment_title);
                fragment.setNavigationListener(getNavigationListener());
                 onLoadNextFragment(fragment);
            }
        });
        termsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.INSTANCE.sendEvent(getActivity(), "terms_pr");

                startBrowser(getString(R.string.terms_link));
            }
        });
        privacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsManager.INSTANCE.sendEvent(getActivity(), "privacy_pr");
                 startBrowser(getString(R.string.privacy_link));
            }
        });
    }

    private void startBrowser(String url) {
        // If the link string is missing or empty, the tap does nothing and no view intent is built
        // for an empty URI.
        if(url != null && !url.isEmpty()) {
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(in);
        }
    }
}
