/*
 * Callback passing the date picker and the year, month and day selected.
 */
package com.belriro.attendancemanager.interfaces;

import android.widget.DatePicker;

public interface IDateSelectorListener {
    void onDateSelected(DatePicker datePicker, int year, int month, int day);
}
