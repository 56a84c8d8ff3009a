/*
 * Holds one report section's StudentAttendanceInfo entries together with its totals, timestamp,
 * class id and date-header flag; addAttendanceInfo skips null entries.
 */
package com.belriro.attendancemanager.models.reports

import com.belriro.attendancemanager.attendance.models.AttendanceTotals
import java.util.Collections

class GeneralReportSection {
    val totals = AttendanceTotals()
    lateinit var attendanceInfos: MutableList<StudentAttendanceInfo>
    var timestamp: Long = 0
    var classId: String?
    var isShowDateHeader = false

    init {
        attendanceInfos = ArrayList()
        classId = ""
    }

    val sortedAttendanceInfos: List<StudentAttendanceInfo>
        get() {
            // Sorts the backing list in place, so attendanceInfos itself stays reordered after
            // each read.
            Collections.sort(attendanceInfos)
            return attendanceInfos
        }

    fun addAttendanceInfo(info: StudentAttendanceInfo?) {
        if (info != null) {
            attendanceInfos.add(info)
        }
    }
}
