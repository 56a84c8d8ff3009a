/*
 * Resolves a string resource id through the stored app Resources, giving an empty string for a
 * null id or unset Resources.
 */
package com.belriro.attendancemanager.Util

import com.belriro.attendancemanager.AttendanceManagerApplication

object AloraResources {
    @JvmStatic
    fun grabString(stringResourceId: Int?): String {
        return stringResourceId?.let {
            AttendanceManagerApplication.getAppResources()?.getString(it)
        } ?: ""
    }
}
