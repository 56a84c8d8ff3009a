/*
 * Callback receiving the list of strings chosen when an attendance group is selected.
 */
package com.belriro.attendancemanager.interfaces;

import java.util.List;

public interface IAttendanceGroupListener {
    void onAttendanceGroupSelected(List<String> strings);
}
