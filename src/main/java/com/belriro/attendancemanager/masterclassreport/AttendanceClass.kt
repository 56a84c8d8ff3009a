/*
 * Pairs one class with its attendance values, kept in ascending date order.
 */
package com.belriro.attendancemanager.masterclassreport

import com.belriro.attendancemanager.models.AMClass
import java.util.SortedMap

class AttendanceClass(
        val amClass: AMClass,
        val attendanceByDate: SortedMap<Long, Long>
)
