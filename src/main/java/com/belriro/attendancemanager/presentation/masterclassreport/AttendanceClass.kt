/*
 * Pairs one class with its attendance values, keyed and sorted by date.
 */
package com.belriro.attendancemanager.presentation.masterclassreport

import com.belriro.attendancemanager.models.AMClass

import java.util.SortedMap

class AttendanceClass(val amClass: AMClass, val attendanceByDate: SortedMap<Long, Long>)
