/*
 * Hour, minute and 24-hour-format values for configuring a time picker.
 */
package com.belriro.attendancemanager.newclass

data class TimePickerParams(
        val hours:Int,
        val minutes:Int,
        val is24Hours: Boolean
)
