/*
 * Reads and writes single values in the app's main preferences file through static calls, and each
 * call opens the file by name. Every write goes through apply. The value is visible in memory at
 * once, so a read right after a save sees it, while the disk write happens in the background.
 */
package com.belriro.attendancemanager.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's preferences file, the same file AttendanceManagerApplication opens.
 * Without a context nothing is read or written, and the default comes back.
 */
public class SharePrefUtils {

    /**
     * Android keeps one SharedPreferences instance per file name in a process, so opening it on
     * every call does not read the file from disk again.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(Constants.ATTENDANCE_MANAGER_SHARED_PREF, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (context == null)
            return defaultValue;
        // A key stored with another type, such as an int read through getString, throws
        // ClassCastException instead of returning the default.
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        if (context != null)
            getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (context == null)
            return defaultValue;
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        if (context != null)
            getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null)
            return defaultValue;
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void saveInt(Context context, String key, int value) {
        if (context != null)
            getPreferences(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (context == null)
            return defaultValue;
        return getPreferences(context).getLong(key, defaultValue);
    }

    public static void saveLong(Context context, String key, long value) {
        if (context != null)
            getPreferences(context).edit().putLong(key, value).apply();
    }

    /**
     * After removal, every getter returns its default for this key until the key is saved again.
     */
    public static void removePreference(Context context, String key) {
        if (context != null)
            getPreferences(context).edit().remove(key).apply();
    }
}
