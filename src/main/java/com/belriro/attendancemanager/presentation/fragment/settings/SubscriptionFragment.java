package com.belriro.attendancemanager.presentation.fragment.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.presentation.fragment.AMFragment;

public class SubscriptionFragment extends AMFragment{

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_subscription, container, false);
        WebView view = (WebView) rootView.findViewById(R.id.subscription_fragment_webview);
        view.loadUrl("file:///android_asset/Pricing.html");
        return rootView;
    }

}
