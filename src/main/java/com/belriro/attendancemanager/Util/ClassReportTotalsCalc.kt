package com.belriro.attendancemanager.Util

import com.belriro.attendancemanager.models.reports.ClassReportRow

/**
 * Sums the six attendance marks over all rows once at construction; later changes to the rows are
 * not reflected.
 */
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
                presentTotal += row.attendanceTotal(0)
                absentTotal += row.attendanceTotal(1)
                lateTotal += row.attendanceTotal(2)
                medical += row.attendanceTotal(3)
                thumbUp += row.attendanceTotal(4)
                thumbDown += row.attendanceTotal(5)
            }
        }
    }

    /**
     * Marks 0 to 5 map to present, absent, late, medical, thumb up and thumb down; any other value
     * gives 0.
     */
    fun getTotal(attendanceMark: Int) : Int {
        if (attendanceMark >= 0 && attendanceMark < 6) {
            return when(attendanceMark) {
                0 -> presentTotal
                1 -> absentTotal
                2 -> lateTotal
                3 -> medical
                4 -> thumbUp
                5 -> thumbDown
                else -> 0
            }

        } else {
            return 0
        }
    }
}
