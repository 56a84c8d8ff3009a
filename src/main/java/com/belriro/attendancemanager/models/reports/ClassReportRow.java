package com.belriro.attendancemanager.models.reports;

import com.belriro.attendancemanager.models.AMStudent;

import java.util.HashMap;
import java.util.Map;

/**
 * Class Report row
 */

public class ClassReportRow {

    private AMStudent student;
    /**
     * Keys are date keys in seconds and values are attendance codes; getAttendanceByDate returns
     * this same map, so callers add to it directly.
     */
    private Map<Long, Long> attendanceByDate = new HashMap<Long, Long>();

    /**
     * Get total for given attendance value
     * @param attendance attendance value to count
     * @return number of dates with the given attendance value
     */
    public int attendanceTotal(int attendance) {
        int result = 0;

        // The setter can replace the map with null, so this guard keeps the total at zero instead
        // of throwing.
        if (attendanceByDate != null && attendanceByDate.size() > 0) {

            for (Map.Entry entry : attendanceByDate.entrySet()) {
                // Values must be Long; the cast unboxes them and a null value would throw here.
                long data = (long) entry.getValue();

                if (data == attendance) {
                    result += 1;
                }
            }

        }
        return result;

    }

    public Map<Long, Long> getAttendanceByDate() {
        return attendanceByDate;
    }

    public AMStudent getStudent() {
        return student;
    }

    public void setAttendanceByDate(Map<Long, Long> attendanceByDate) {
        this.attendanceByDate = attendanceByDate;
    }

    public void setStudent(AMStudent student) {
        this.student = student;
    }
}
