/*
 * Pairs a class with whether attendance was taken and its running attendance totals.
 */
package com.belriro.attendancemanager.attendance.models

import com.belriro.attendancemanager.models.AMClass

class CalendarClass(var isAttendanceTaken: Boolean = false,
                    var amClass: AMClass = AMClass(),
                    var attendanceTotals: AttendanceTotals = AttendanceTotals()) {
    fun getStudentsCount(): Int = amClass.studentCount
}
