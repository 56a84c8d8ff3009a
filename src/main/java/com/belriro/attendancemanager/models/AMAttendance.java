/*
 * Pairs a student with an attendance value and a note flag, where the value steps through states
 * via increaseAttendance.
 */
package com.belriro.attendancemanager.models;

public class AMAttendance extends AMObject{
    private AMStudent student;
    private long attendance;
    private boolean haveNote = false;

    public AMAttendance() {
        student = new AMStudent();
        // The no-argument form starts at -1, a value below the 0 and 1 cycle.
        this.attendance = -1L;
    }

    public AMAttendance(AMStudent student, long attendance, boolean haveNote) {
        this.student = student;
        this.attendance = attendance;
        this.haveNote = haveNote;
    }

    //increases attendance meaning if it is -1 will be 0 and if it's 0 will be 1 and if it's 1 will be 0
    public void increaseAttendance() {
        // Any starting value of 1 or more ends at 0 after one call, for example 5 becomes 6 and
        // then 0, while values below -1 only climb by one, so -3 becomes -2.
        attendance++;
        if (attendance > 1)
            attendance = 0;
    }

    public long getAttendance() {
        return attendance;
    }

    public void setAttendance(long attendance) {
        this.attendance = attendance;
    }

    public AMStudent getStudent() {
        return student;
    }

    public void setStudent(AMStudent student) {
        this.student = student;
    }

    public boolean isHaveNote() {
        return haveNote;
    }

    public void setHaveNote(boolean haveNote) {
        this.haveNote = haveNote;
    }
}
