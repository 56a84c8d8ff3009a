// Stand-in for the Amplitude SDK's client: the key, user, user properties, events and revenue are
// kept in memory and uploaded nowhere.
package com.amplitude.api;

import android.content.Context;
import android.util.Pair;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AmplitudeClient {
    private String apiKey;
    private String userId;
    private final Map<String, Object> userProperties = new HashMap<>();
    private final List<Pair<String, JSONObject>> events = new ArrayList<>();
    private final List<Revenue> revenues = new ArrayList<>();

    /**
     * Context is ignored and the key stored unchecked; the SDK's initialize refuses a null context
     * or blank key and leaves the client uninitialized.
     */
    public synchronized AmplitudeClient initialize(Context context, String apiKey, String userId) {
        this.apiKey = apiKey;
        this.userId = userId;
        return this;
    }

    public synchronized void logEvent(String eventType, JSONObject eventProperties) {
        events.add(new Pair<>(eventType, eventProperties));
    }

    public synchronized void logRevenueV2(Revenue revenue) {
        revenues.add(revenue);
    }

    public synchronized AmplitudeClient setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /** Adds the properties to the user's, replacing those of the same name. */
    public synchronized void setUserProperties(JSONObject properties) {
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            userProperties.put(key, properties.opt(key));
        }
    }
}
