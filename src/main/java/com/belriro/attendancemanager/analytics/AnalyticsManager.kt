/*
 * Sends analytics events to both Firebase Analytics and Amplitude, and reports revenue and user
 * properties to Amplitude alone. The screen-scoped senders prefix each event name with the last
 * screen recorded by setScreen. Every event path ends in logEvent, which passes the bundle to
 * Firebase and a JSON copy of it to Amplitude. Because currentScreen is shared mutable state,
 * event names depend on setScreen having run first. Before that the prefix is empty, so names
 * start with an underscore.
 */
package com.belriro.attendancemanager.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.amplitude.api.Amplitude
import com.amplitude.api.Revenue
import com.google.firebase.analytics.FirebaseAnalytics
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage

import java.util.TimeZone

import org.json.JSONException
import org.json.JSONObject

object AnalyticsManager {

    /**
     * Stays at its last value when setScreen gets a null name or activity.
     */
    var currentScreen : String = ""

    fun setScreen(activity : Activity?, screenName: String?) {
        if (screenName != null && activity != null) {
            currentScreen = screenName
            FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, currentScreen, null)
        }
    }

    fun sendEvent(context: Context?, eventName: String?) {
        if (context != null && eventName != null) {
            sendEventWithScreen(context, eventName, null)
        }
    }

    fun sendEventWithoutScreen(context: Context?, eventName: String?) {
        sendEventWithoutScreen(context, eventName, null)
    }

    fun sendEventWithoutScreen(context: Context?, eventName: String?, bundle: Bundle?) {
        // Unlike sendEvent, this path adds no screen prefix and logs the name unchanged.
        if (context == null  || eventName == null) return
        logEvent(context, eventName, bundle)
    }

    fun sendEventWithParam(activity: Context?, eventName: String?, param: String) {
        if (activity != null && eventName != null) {
            val bundle: Bundle = Bundle()
            // The key is derived from the value itself: param "home" is stored under key
            // "home_key".
            bundle.putString("${param}_key", param)
            sendEventWithScreen(activity, eventName, bundle)
        }
    }

    fun sendEventWithParam(activity: Context?, eventName: String?, params: Bundle) {
        if (activity != null && eventName != null) {
            sendEventWithScreen(activity, eventName, params)
        }
    }

    fun logEvent(context: Context, eventName: String, bundle: Bundle?) {
        FirebaseAnalytics.getInstance(context).logEvent(
            eventName, bundle
        )
        Amplitude.getInstance().logEvent(eventName, getPropertiesJson(bundle))
    }

    @Throws(JSONException::class)
    fun logRevenue(
        productId: String,
        price: Double,
        purchaseData: String,
        signature: String,
        previousScreen: String?
    ) {
        val eventProperties: JSONObject? = JSONObject()
        // JSONObject.put with a null value removes the key, so a null previousScreen leaves
        // fromScreen out.
        eventProperties?.put("fromScreen", previousScreen)
        val revenue =
            Revenue().setPrice(price).setProductId(productId).setQuantity(1)
                .setReceipt(purchaseData, signature).setEventProperties(eventProperties)
        Amplitude.getInstance().logRevenueV2(revenue)
    }

    fun sendEventWithScreen(context: Context, eventName: String, bundle: Bundle?) {
        // With currentScreen "settings" and eventName "save", the logged name is "settings_save".
        logEvent(context, "${currentScreen}_$eventName", bundle)
    }

    fun identifyUser(userId: String) {
        val properties : JSONObject? = JSONObject()
        properties?.put("timezone", TimeZone.getDefault().id)
        Amplitude.getInstance().setUserId(userId).setUserProperties(properties)
    }

    fun addIdentityProperty(property: String) {
        // The user id is read from the stored user on each call, so the property attaches to
        // whoever is current then.
        val userId = FirebaseDataStorage.getUser().getUserId()
        val properties : JSONObject? = JSONObject()
        properties?.put(property, true)
        Amplitude.getInstance().setUserId(userId).setUserProperties(properties)
    }

    fun addIdentityProperty(property: String, value: Any) {
        val userId = FirebaseDataStorage.getUser().getUserId()
        val properties : JSONObject? = JSONObject()
        properties?.put(property, value)
        Amplitude.getInstance().setUserId(userId).setUserProperties(properties)
    }

    fun getPropertiesJson(bundle: Bundle?) : JSONObject {
        val properties = JSONObject()
        if (bundle != null) {
            val keys = bundle.keySet()
            if (keys != null) {
                for (key in keys) {
                    // Each key is copied with its raw Bundle value; a null bundle gives an empty
                    // object.
                    properties.put(key, bundle.get(key))
                }
            }
        }
        return properties
    }

}
