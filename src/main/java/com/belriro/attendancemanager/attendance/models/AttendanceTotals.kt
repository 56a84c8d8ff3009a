package com.belriro.attendancemanager.attendance.models

data class AttendanceTotals(
        var presentCount: Int = 0,
        var absentCount: Int = 0,
        var lateCount: Int = 0,
        var medicalCount: Int = 0,
        var thumbUpCount: Int = 0,
        var thumbDownCount: Int = 0,
        var totalCount: Int = 0
) {
    /**
     * Returns a string such as "33.33%"; with no marks recorded it returns "0%" instead of
     * dividing by zero.
     */
    fun getAttendancePercentage(attendanceMark: Long): String {
        if (totalCount == 0) {
            return "0%"
        }
        // Marks 0 to 5 match the counters in declaration order; any other mark gives 0.0.
        val percentage = when (attendanceMark.toInt()) {
            0 -> presentCount.toDouble() / totalCount
            1 -> absentCount.toDouble() / totalCount
            2 -> lateCount.toDouble() / totalCount
            3 -> medicalCount.toDouble() / totalCount
            4 -> thumbUpCount.toDouble() / totalCount
            5 -> thumbDownCount.toDouble() / totalCount
            else -> 0.0
        }
        // Uses the default locale, so the decimal separator may be a comma.
        return String.format("%.2f", percentage * 100) + "%"
    }

    fun increaseCount(attendanceMark: Long) {
        when (attendanceMark.toInt()) {
            0 -> {
                presentCount++
            }
            1 -> {
                absentCount++
            }
            2 -> {
                lateCount++
            }
            3 -> {
                medicalCount++
            }
            4 -> {
                thumbUpCount++
            }
            5 -> {
                thumbDownCount++
            }
        }
        // Runs for every mark, even unknown ones, so totalCount can exceed the sum of the six
        // counters.
        totalCount++
    }
}
