/*
 * Reads the start and end timestamps from the launch arguments, loads the student report rows once
 * at construction, and derives summed totals and a printable date range from them.
 */
package com.belriro.attendancemanager.masterclassreport

import android.os.Bundle
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.attendance.models.AttendanceTotals
import com.belriro.attendancemanager.viewmodels.BaseViewModel

class MasterClassReportViewModel(
        val args: Bundle? = Bundle(),
        val repo: MasterClassReportRepo = MasterClassReportRepo()
) : BaseViewModel() {

    /**
     * Bundle.getLong already returns 0 for a missing key, so this fallback only covers a null
     * bundle.
     */
    val startDate: Long = args?.getLong("extra_student_report_start_date")
            ?: 0

    val endDate: Long = args?.getLong("extra_student_report_end_date")
            ?: 0

    val attendanceData = repo.getData(startDate, endDate)

    /**
     * Starts from a fresh total, so an empty report gives every counter zero.
     */
    fun getOverAllTotal(): AttendanceTotals {
        val total = AttendanceTotals()
        for (data in attendanceData) {
            total.apply {
                presentCount += data.totals.presentCount
                absentCount += data.totals.absentCount
                lateCount += data.totals.lateCount
                medicalCount += data.totals.medicalCount
                thumbUpCount += data.totals.thumbUpCount
                thumbDownCount += data.totals.thumbDownCount
            }
        }
        return total
    }

    fun getDateRangeString(): String {
        // The stored timestamps are in seconds, so they are scaled to milliseconds before
        // formatting.
        val start = Utils.convertMillisecondsToDate(startDate * 1000)
        val end = Utils.convertMillisecondsToDate(endDate * 1000)

        return if (start == end) start
        else "$start - $end"
    }
}
