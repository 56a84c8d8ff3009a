/*
 * Shows pricing information by loading an HTML page bundled in the app's assets into a WebView
 * when the view is created.
 */
package com.belriro.attendancemanager.fragment.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.fragment.AMFragment;

public class SubscriptionFragment extends AMFragment {

    View rootView;

    public SubscriptionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_subscription, container, false);

        WebView browser = (WebView)rootView.findViewById(R.id.subscription_fragment_webview);
        browser.loadUrl("file:///android_asset/Pricing.html");

        return rootView;
    }

}
