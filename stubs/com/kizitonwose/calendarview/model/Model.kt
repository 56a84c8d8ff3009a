// Stand-in for the kizitonwose CalendarView 0.x model (org.threeten.bp): the days and pages the
// stand-in CalendarView shows.
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/** Whether a shown day belongs to the page's month or pads the row before or after it. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** Which months show the previous month's days in their first row. */
enum class InDateStyle { ALL_MONTHS, FIRST_MONTH, NONE }

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int
        get() = date.dayOfMonth
}

/** One page of the calendar: up to maxRowCount weeks of the month yearMonth. */
class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
