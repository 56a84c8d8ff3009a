/*
 * Holds one student's report row: the attended classes with their per-date values, plus totals
 * that the repo increases as values are added.
 */
package com.belriro.attendancemanager.presentation.masterclassreport

import com.belriro.attendancemanager.attendance.models.AttendanceTotals
import com.belriro.attendancemanager.models.AMStudent

class MasterReportData(val student: AMStudent, val classWithAttendance: MutableList<AttendanceClass>, val totals: AttendanceTotals = AttendanceTotals()) {

    /**
     * Sorts the stored list in place by class name.
     */
    fun getSortedClasses(): List<AttendanceClass> {
        if (classWithAttendance.size > 1) {
            classWithAttendance.sortBy {
                it.amClass.name
            }
        }
        return classWithAttendance
    }
}
