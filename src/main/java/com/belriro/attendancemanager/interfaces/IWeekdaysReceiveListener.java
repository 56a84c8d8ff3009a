/*
 * Callback delivering received AMWeekdays, or a descriptor string when receiving fails.
 */
package com.belriro.attendancemanager.interfaces;

import com.belriro.attendancemanager.models.AMWeekdays;

public interface IWeekdaysReceiveListener {
    void onWeekdaysReceived(AMWeekdays weekdays);
    void onWeekdaysFailed(String descriptor);
}
