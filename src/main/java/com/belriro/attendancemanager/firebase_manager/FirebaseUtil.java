/*
 * Queries the attendance tree from AttendanceRepo, whose keys are numeric timestamp strings
 * mapping to class ids, each mapping to student ids. All three methods reject a reversed range or
 * a zero bound, and treat both bounds as inclusive. getAttendanceForDateRange returns the matching
 * timestamp entries; the hasDataForStudent overloads answer whether a student has any entry in
 * range, in any class or in one class.
 */
package com.belriro.attendancemanager.firebase_manager;

import com.belriro.attendancemanager.attendance.repo.AttendanceRepo;

import java.util.HashMap;
import java.util.Map;

public class FirebaseUtil {
    /**
     * Returns null for an invalid range or no data, but an empty map when data exists and nothing
     * falls in range; e.g. keys "100","200","300" with range 150..300 keep 200 and 300.
     */
    public static Map<String, Object> getAttendanceForDateRange(long firstDate, long endDate) {
        if (firstDate > endDate || firstDate == 0 || endDate == 0) {
            return null;
        }

        Map<String, Object> timestamps = AttendanceRepo.INSTANCE.getTimestamps();
        Map<String, Object> filteredData = new HashMap<>();

        if (timestamps != null && timestamps.size() > 0) {
            for (Map.Entry<String, Object> entry : timestamps.entrySet()) {
                // Keys are parsed as longs; a non-numeric key throws NumberFormatException.
                long currentTimestamp = Long.valueOf(entry.getKey());
                if (currentTimestamp >= firstDate && currentTimestamp <= endDate) {
                    filteredData.put(entry.getKey(), entry.getValue());
                }
            }

            return filteredData;
        } else {
            return null;
        }
    }

    public static boolean hasDataForStudent(long firstDate, long endDate, String studentId) {
        if (firstDate > endDate || firstDate == 0 || endDate == 0) {
            return false;
        }

        // first check timestamp is between dates
        // check for child in class with | timestamp | classId | and studentId

        Map<String, Object> timestamps = AttendanceRepo.INSTANCE.getTimestamps();
        // Unlike getAttendanceForDateRange, this expects getTimestamps to return a map, not null.
        for (Map.Entry<String, Object> timestamp : timestamps.entrySet()) {
            long currentTimestamp = Long.valueOf(timestamp.getKey());
            if (currentTimestamp >= firstDate && currentTimestamp <= endDate) {
                Map<String, Object> classes = (Map<String, Object>) timestamp.getValue();
                for (Map.Entry<String, Object> clsOrStudent : classes.entrySet()) {
                    // Every value under a timestamp is taken as a student map; this lookup returns
                    // the same value as clsOrStudent.getValue().
                    Map<String, Object> studentData = (Map<String, Object>) classes.get(clsOrStudent.getKey());
                    if (studentData.get(studentId) != null) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static boolean hasDataForStudent(long firstDate, long endDate, String classId, String studentId) {
        if (firstDate > endDate || firstDate == 0 || endDate == 0) {
            return false;
        }

        // first check timestamp is between dates
        // check for child in class with | timestamp | classId | and studentId

        Map<String, Object> timestamps = AttendanceRepo.INSTANCE.getTimestamps();
        for (Map.Entry<String, Object> timestamp : timestamps.entrySet()) {
            long currentTimestamp = Long.valueOf(timestamp.getKey());
            if (currentTimestamp >= firstDate && currentTimestamp <= endDate) {
                Map<String, Object> classes = (Map<String, Object>) timestamp.getValue();
                // Only the given class is checked, so a student present in a different class at
                // the same timestamp yields false.
                if (classes.get(classId) != null) {
                    Map<String, Object> studentData = (Map<String, Object>) classes.get(classId);
                    if (studentData.get(studentId) != null) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
