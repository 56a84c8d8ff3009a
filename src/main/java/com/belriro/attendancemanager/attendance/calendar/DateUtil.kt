package com.belriro.attendancemanager.attendance.calendar

import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.WeekFields

object DateUtil {
    fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        // Follows the device locale, so the order can change when the locale changes.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        val daysOfWeek = DayOfWeek.values()
        // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
        // Only necessary if firstDayOfWeek != DayOfWeek.MONDAY which has ordinal 0.
        if (firstDayOfWeek != DayOfWeek.MONDAY) {
            // For a Sunday start (ordinal 6), rhs is [SUNDAY] and lhs is MONDAY..SATURDAY, giving
            // SUNDAY first.
            val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.lastIndex)
            val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            return rhs + lhs
        }
        return daysOfWeek
    }
}
