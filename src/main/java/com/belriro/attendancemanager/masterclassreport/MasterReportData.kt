/*
 * Holds one student's report row, which is their classes with attendance by date plus totals that
 * callers increase.
 */
package com.belriro.attendancemanager.masterclassreport

import com.belriro.attendancemanager.attendance.models.AttendanceTotals
import com.belriro.attendancemanager.models.AMStudent

class MasterReportData(
        val student: AMStudent,
        val classWithAttendance: MutableList<AttendanceClass>,
        val totals: AttendanceTotals = AttendanceTotals()
) {

    /**
     * Sorts the stored list in place by class name, so later reads keep that order.
     */
    fun getSortedClasses(): List<AttendanceClass> {
        if (classWithAttendance.size > 1) classWithAttendance.sortBy { it.amClass.name }
        return classWithAttendance
    }
}
