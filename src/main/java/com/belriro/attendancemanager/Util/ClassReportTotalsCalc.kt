/*
 * Sums each attendance mark type across the given report rows once, at construction, into one
 * counter per type, which getTotal then reads back by mark constant. The counters are not
 * recomputed if the list or the public vars change afterwards.
 */
package com.belriro.attendancemanager.Util

import com.belriro.attendancemanager.models.reports.ClassReportRow

class ClassReportTotalsCalc(val reportRows: List<ClassReportRow>) {
    var presentTotal = 0
    var absentTotal = 0
    var lateTotal = 0
    var medical = 0
    var thumbUp = 0
    var thumbDown = 0

    init {
        if (reportRows.isNotEmpty()) {
            reportRows.forEach { row ->
                presentTotal += row.attendanceTotal(Constants.PRESENT)
                absentTotal += row.attendanceTotal(Constants.ABSENT)
                lateTotal += row.attendanceTotal(Constants.LATE)
                medical += row.attendanceTotal(Constants.MEDICAL)
                thumbUp += row.attendanceTotal(Constants.THUMB_UP)
                thumbDown += row.attendanceTotal(Constants.THUMB_DOWN)
            }
        }
    }

    fun getTotal(attendanceMark: Int) : Int {
        // Marks outside 0 to 5 return 0, and so does an in-range value that matches none of the
        // six constants.
        if (attendanceMark >= 0 && attendanceMark < 6) {
            return when(attendanceMark) {
                Constants.PRESENT -> presentTotal
                Constants.ABSENT -> absentTotal
                Constants.LATE -> lateTotal
                Constants.MEDICAL -> medical
                Constants.THUMB_UP -> thumbUp
                Constants.THUMB_DOWN -> thumbDown
                else -> 0
            }

        } else {
            return 0
        }
    }
}
