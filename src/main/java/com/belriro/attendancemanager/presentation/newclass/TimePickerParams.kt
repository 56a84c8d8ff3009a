/*
 * Immutable value holding hours, minutes and whether 24-hour format applies.
 */
package com.belriro.attendancemanager.presentation.newclass

data class TimePickerParams(val hours: Int, val minutes: Int, val is24Hours: Boolean)
