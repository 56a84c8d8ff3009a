/*
 * Tallies attendance marks by kind and reports each kind's share of all marks as a percentage
 * string. increaseCount bumps the matching counter together with totalCount, which
 * getAttendancePercentage then divides by.
 */
package com.belriro.attendancemanager.attendance.models

import com.belriro.attendancemanager.Util.Constants

data class AttendanceTotals(
        var presentCount: Int = 0,
        var absentCount: Int = 0,
        var lateCount: Int = 0,
        var medicalCount: Int = 0,
        var thumbUpCount: Int = 0,
        var thumbDownCount: Int = 0,
        var totalCount: Int = 0
) {
    fun getAttendancePercentage(attendanceMark: Long): String {
        // Avoids dividing by zero before any mark has been counted.
        if (totalCount == 0) {
            return "0%"
        }
        // Example: presentCount 3 and totalCount 4 give 0.75, formatted as "75.00%".
        val percentage = when (attendanceMark.toInt()) {
            Constants.PRESENT -> presentCount.toDouble() / totalCount
            Constants.ABSENT -> absentCount.toDouble() / totalCount
            Constants.LATE -> lateCount.toDouble() / totalCount
            Constants.MEDICAL -> medicalCount.toDouble() / totalCount
            Constants.THUMB_UP -> thumbUpCount.toDouble() / totalCount
            Constants.THUMB_DOWN -> thumbDownCount.toDouble() / totalCount
            else -> 0.0
        }
        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("%.2f", percentage * 100) + "%"
    }

    fun increaseCount(attendanceMark: Long) {
        when (attendanceMark.toInt()) {
            Constants.PRESENT -> {
                presentCount++
            }
            Constants.ABSENT -> {
                absentCount++
            }
            Constants.LATE -> {
                lateCount++
            }
            Constants.MEDICAL -> {
                medicalCount++
            }
            Constants.THUMB_UP -> {
                thumbUpCount++
            }
            Constants.THUMB_DOWN -> {
                thumbDownCount++
            }
        }
        // totalCount grows even for a mark matching no branch, so such marks lower every kind's
        // percentage.
        totalCount++
    }
}
