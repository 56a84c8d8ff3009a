/*
 * Reads a date range from the launching Bundle and loads the report rows for it through the repo.
 * It then derives grand totals and a range label from that state. setArgs must run before
 * getOverAllTotal, because attendanceData is lateinit.
 */
package com.belriro.attendancemanager.presentation.masterclassreport

import android.os.Bundle

import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.attendance.models.AttendanceTotals
import com.belriro.attendancemanager.common.viewmodels.BaseViewModel

class MasterClassReportViewModel(val repo: MasterClassReportRepo = MasterClassReportRepo()) : BaseViewModel() {
    lateinit var attendanceData: List<MasterReportData>

    var startDate: Long = 0
    var endDate: Long = 0

    fun setArgs(args: Bundle?) {
        //get the data from the passed in args
        startDate = args?.getLong("extra_student_report_start_date") ?: 0
        // A null Bundle leaves both dates at 0.
        endDate = args?.getLong("extra_student_report_end_date") ?: 0
        attendanceData = repo.getData(startDate, endDate)
    }

    /**
     * Sums every row's six counters into a fresh AttendanceTotals.
     */
    fun getOverAllTotal(): AttendanceTotals {
        val attendanceTotals = AttendanceTotals()
        for (x in attendanceData) {
            with (attendanceTotals) {
                presentCount += x.totals.presentCount
                absentCount += x.totals.absentCount
                lateCount += x.totals.lateCount
                medicalCount += x.totals.medicalCount
                thumbUpCount += x.totals.thumbUpCount
                thumbDownCount += x.totals.thumbDownCount
            }
        }
        return attendanceTotals
    }

    fun getDateRangeString(): String {
        // Stored dates are in seconds and are scaled to milliseconds for formatting, so 60 becomes
        // 60000.
        val s = startDate * 1000
        val start = Utils.convertMillisecondsToDate(s)
        val end = Utils.convertMillisecondsToDate(endDate * 1000)
        // A single label is shown when both ends format to the same text.
        return if (start == end) start
        else "$start - $end"
    }
}
