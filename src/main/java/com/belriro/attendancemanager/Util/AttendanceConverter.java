/*
 * Flattens a nested attendance map into an ordered list of report sections, one per class per
 * date. The outer keys are timestamp strings, each mapping class ids to maps of student id to a
 * Long attendance value. Dates are visited newest first, and classes that ClassRepo reports as
 * deleted are dropped. Only students that StudentRepo resolves are attached, each with its note.
 * Within each date, only the first kept section carries the date header flag.
 */
package com.belriro.attendancemanager.Util;

import com.belriro.attendancemanager.classes.ClassRepo;
import com.belriro.attendancemanager.models.AMStudent;
import com.belriro.attendancemanager.models.reports.GeneralReportSection;
import com.belriro.attendancemanager.models.reports.StudentAttendanceInfo;
import com.belriro.attendancemanager.notes.NotesRepo;
import com.belriro.attendancemanager.presentation.students.StudentRepo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AttendanceConverter {

    /**
     * Returns an empty list, not null, when data is null or empty. Every outer key must parse as a
     * long and every student value must be a Long, or the parsing and casts throw.
     */
    public static List<GeneralReportSection> convertAttendanceMapToList(Map<String, Object> data) {
        List<GeneralReportSection> resultList = new ArrayList<>();

        if (data != null && data.size() > 0) {
            Object[] keys = sortMapKeys(data);

            if (keys != null) {
                for (Object item : keys) {
                    // item is getting timestamp string here which is the key of our map/json
                    Map<String, Object> attendanceByClass = (Map<String, Object>) data.get(item);
                    if (attendanceByClass != null && attendanceByClass.size() > 0) {
                        // Reset for each date and cleared only once a section is actually built,
                        // so if the first class of a date is deleted the next kept class still
                        // gets the header.
                        boolean isFirstByDate = true;
                        boolean isClassDeleted;

                        for (Map.Entry<String, Object> classEntry : attendanceByClass.entrySet()) {
                            isClassDeleted = ClassRepo.isClassDeleted(classEntry.getKey());
                            if (!isClassDeleted) {
                                GeneralReportSection attendance = new GeneralReportSection();
                                if (isFirstByDate) {
                                    // we need header only for first item by date
                                    attendance.setShowDateHeader(true);
                                    isFirstByDate = false;
                                }
                                attendance.setTimestamp(Long.valueOf((String) item));
                                attendance.setClassId(classEntry.getKey());
                                Map<String, Object> studentMap = ( Map<String, Object>) classEntry.getValue();
                                // A class with no students still yields a section, just with no
                                // attendance info and untouched totals.
                                if (studentMap != null && studentMap.size() > 0) {
                                    for (Map.Entry<String, Object> attendanceEntry : studentMap.entrySet()) {
                                        AMStudent attendanceStudent = StudentRepo.getStudentById(attendanceEntry.getKey(), false);
                                        if (attendanceStudent != null) {
                                            StudentAttendanceInfo studentAttendance = new StudentAttendanceInfo();
                                            studentAttendance.setStudent(attendanceStudent);
                                            studentAttendance.setStudId(attendanceEntry.getKey());
                                            studentAttendance.setAttendance((Long) attendanceEntry.getValue());
                                            NotesRepo.getInstance();
                                            studentAttendance.setNote(NotesRepo.getNotes(attendanceEntry.getKey(), classEntry.getKey(), (String) item));
                                            // Totals are counted only for students that resolved,
                                            // so an unknown student id adds nothing.
                                            attendance.getTotals().increaseCount((Long) attendanceEntry.getValue());
                                            attendance.addAttendanceInfo(studentAttendance);
                                        }
                                    }
                                }
                                resultList.add(attendance);
                            }
                        }
                    }
                }
            }
        }
        return resultList;
    }

    /**
     * Sorts numerically and descending rather than as strings: keys "900", "20", "1000" give 1000,
     * 900, 20, whereas reversed string order would give 900, 20, 1000. Returns null for a null or
     * empty map.
     */
    private static Object[] sortMapKeys(Map<String, Object> map) {
        if (map != null && map.size() > 0) {
            Object[] keys = map.keySet().toArray();
            Arrays.sort(keys, Collections.reverseOrder(new Comparator<Object>() {
                @Override
                public int compare(Object o1, Object o2) {
                    return (Long.valueOf((String)o1)).compareTo(Long.valueOf((String)o2));
                }
            }));

            return keys;
        }

        return null;
    }
}
