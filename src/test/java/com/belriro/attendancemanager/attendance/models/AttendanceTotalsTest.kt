/*
 * Checks how AttendanceTotals counts marks and turns one mark's count into a percentage of all
 * counted marks.
 */
package com.belriro.attendancemanager.attendance.models

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class AttendanceTotalsTest {
    @Test
    fun countsEachMarkAndEveryMarkInTheTotal() {
        val totals = AttendanceTotals()
        listOf(0L, 0L, 1L, 2L, 3L, 4L, 5L, 9L).forEach { totals.increaseCount(it) }
        // Marks 0–5 each get their own count. Mark 9 adds only to the total, which is 8.
        assertEquals(AttendanceTotals(2, 1, 1, 1, 1, 1, 8), totals)
    }

    @Test
    fun percentageOfAMarkOverTheTotal() {
        val totals = AttendanceTotals()
        // With a total of zero, the result is "0%" and no division happens.
        assertEquals("0%", totals.getAttendancePercentage(0))
        Locale.setDefault(Locale.US)
        listOf(0L, 0L, 1L).forEach { totals.increaseCount(it) }
        // 2 of 3 marks at 0 gives 66.666…, shown with two decimals as 66.67%.
        assertEquals("66.67%", totals.getAttendancePercentage(0))
        assertEquals("0.00%", totals.getAttendancePercentage(7))
    }
}
