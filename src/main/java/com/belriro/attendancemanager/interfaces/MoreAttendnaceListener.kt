package com.belriro.attendancemanager.interfaces

import android.view.View
import com.belriro.attendancemanager.models.AMAttendance

interface MoreAttendnaceListener {
    /**
     * Attendance and anchor view may be null.
     */
    fun onMoreClicked(
        attendance: AMAttendance?,
        position: Int,
        anchorView: View?
    )
}
