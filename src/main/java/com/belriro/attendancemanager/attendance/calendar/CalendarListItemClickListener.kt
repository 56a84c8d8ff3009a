/*
 * Callbacks for taps and long presses on a CalendarClass item; long presses also receive an anchor
 * view, and the position may be null.
 */
package com.belriro.attendancemanager.attendance.calendar

import android.view.View

import com.belriro.attendancemanager.attendance.models.CalendarClass

interface CalendarListItemClickListener {
    fun onListItemClicked(calendarClass: CalendarClass, position: Int?)
    fun onLongListItemClicked(calendarClass: CalendarClass, anchor: View, position: Int?)
}
