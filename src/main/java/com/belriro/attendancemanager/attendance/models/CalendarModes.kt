/*
 * Chooses whether the calendar shows a whole month or one week.
 */
package com.belriro.attendancemanager.attendance.models

enum class CalendarModes {
    MONTH, WEEK
}
