/*
 * Holds one student's attendance mark and note, and gives instances a name order for sorting.
 * compareTo reads the "sortByName" setting on every call. When the setting is on, it compares last
 * names ignoring case and uses first names to break a tie. Otherwise it compares first names, then
 * last names. The mark starts at -1, the value the class report draws as an empty cell.
 */
package com.belriro.attendancemanager.models.reports;

import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage;
import com.belriro.attendancemanager.models.AMStudent;

/**
 * Student details
 */
public class StudentAttendanceInfo implements Comparable {

    private String studId = "";
    /**
     * Stays -1 until a mark is set, so an unset entry reads as "no mark" rather than any real mark
     * value.
     */
    private long attendance = -1;
    private String note = "";
    private AMStudent student = new AMStudent();

    @Override
    public int compareTo(Object o) {
        // The cast is unchecked, so comparing with anything other than a StudentAttendanceInfo
        // throws ClassCastException.
        StudentAttendanceInfo other = (StudentAttendanceInfo) o;

        // The setting is read on each comparison. Example: "Ann Lee" and "Bob Adams" sort Bob
        // first by last name, and Ann first by first name.
        if (FirebaseDataStorage.getSetting("sortByName")) {
            int lastNameComparison = this.student.getLastName().toLowerCase().compareTo(other.getStudent().getLastName().toLowerCase());

            return lastNameComparison == 0 ?
                    this.student.getFirstName().toLowerCase().compareTo(other.getStudent().getFirstName().toLowerCase()) : lastNameComparison;
        } else {
            int firstNameComparison = this.student.getFirstName().toLowerCase().compareTo(other.getStudent().getFirstName().toLowerCase());

            return firstNameComparison == 0 ?
                    this.student.getLastName().toLowerCase().compareTo(other.getStudent().getLastName().toLowerCase()) : firstNameComparison;
        }

    }

    public long getAttendance() {
        return attendance;
    }

    public String getNote() {
        return note;
    }

    public String getStudId() {
        return studId;
    }

    public AMStudent getStudent() {
        return student;
    }

    public void setAttendance(long attendance) {
        this.attendance = attendance;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStudId(String studId) {
        this.studId = studId;
    }

    public void setStudent(AMStudent student) {
        this.student = student;
    }
}
