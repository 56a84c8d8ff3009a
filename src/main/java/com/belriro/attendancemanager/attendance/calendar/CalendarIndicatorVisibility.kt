package com.belriro.attendancemanager.attendance.calendar

import android.view.View

/**
 * Holds the visibility of the day indicators to make passing it around easier
 */
data class CalendarIndicatorVisibility(val completeIndicator: Int = View.GONE,
                                       val incompleteIndicator: Int = View.GONE)
