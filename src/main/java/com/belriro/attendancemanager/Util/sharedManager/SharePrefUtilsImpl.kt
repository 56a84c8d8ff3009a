/*
 * Implements the injected preference interface on the application context. It opens the main
 * preferences file by name on every access and writes through apply, so values are in memory at
 * once and reach disk in the background.
 */
package com.belriro.attendancemanager.Util.sharedManager

import android.content.Context
import com.belriro.attendancemanager.Util.Constants
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Works on the same preferences file as the static Util.SharePrefUtils, so both see one set of
 * values.
 */
class SharePrefUtilsImpl @Inject constructor(@ApplicationContext private val context: Context) : SharePrefUtils {

    /**
     * A getter, not a stored value, so each call asks the context for the file; Android returns
     * the same cached instance per name.
     */
    private val preferences
        get() = context.getSharedPreferences(Constants.ATTENDANCE_MANAGER_SHARED_PREF, Context.MODE_PRIVATE)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    override fun saveBoolean(key: String, value: Boolean) {
        // Values written here are read back by the static getBoolean with the same key, and the
        // reverse also holds.
        preferences.edit().putBoolean(key, value).apply()
    }

    override fun removePreference(key: String) {
        preferences.edit().remove(key).apply()
    }
}
