/*
 * Holds one dated attendance entry for a student report: the class, the mark, a note and a
 * timestamp in seconds. getFormatedDate renders the timestamp as MM.dd.yy in GMT. compareTo orders
 * rows newest first.
 */
package com.belriro.attendancemanager.models.reports;

import com.belriro.attendancemanager.models.AMClass;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Student report model
 */
public class StudentReportRow implements Comparable<StudentReportRow> {

    private long attendance;
    private String attendanceNote;
    private AMClass studClass;
    private long timestamp;


    public String getFormatedDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd.yy");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // The timestamp is in seconds, so it is scaled to milliseconds. Example: 86400 becomes
        // 86400100 ms, which formats as 01.02.70 in GMT.
        calendar.setTimeInMillis(timestamp * 1000 + 100);

        return simpleDateFormat.format(calendar.getTime());

    }

    @Override
    public int compareTo(StudentReportRow studentReportRow) {
        // Subtracting this row's value from the other's gives descending order. Example: this row
        // at 200 against one at 100 returns -100, so the row at 200 sorts first.
        return (int) (studentReportRow.getTimestamp() - this.timestamp);
    }

    public long getAttendance() {
        return attendance;
    }

    public String getAttendanceNote() {
        return attendanceNote;
    }

    public AMClass getStudClass() {
        return studClass;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAttendance(long attendance) {
        this.attendance = attendance;
    }

    public void setAttendanceNote(String attendanceNote) {
        this.attendanceNote = attendanceNote;
    }

    public void setStudClass(AMClass studClass) {
        this.studClass = studClass;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
