/*
 * Single-callback contract that passes implementers an AMAttendance, its integer position and an
 * anchor View.
 */
package com.belriro.attendancemanager.interfaces

import android.view.View
import com.belriro.attendancemanager.models.AMAttendance

interface MoreAttendnaceListener {
    fun onMoreClicked(
        attendance: AMAttendance,
        position: Int,
        anchorView: View
    )
}
