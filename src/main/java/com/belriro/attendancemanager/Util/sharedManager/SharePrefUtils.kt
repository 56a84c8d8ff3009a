/*
 * Preference operations that Hilt-injected classes use instead of the static helpers: read a
 * boolean with a default, save one, remove a key.
 */
package com.belriro.attendancemanager.Util.sharedManager

/**
 * Injectable access to the app's preferences file; SharePrefModule binds it to SharePrefUtilsImpl.
 */
interface SharePrefUtils {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun saveBoolean(key: String, value: Boolean)

    fun removePreference(key: String)
}
