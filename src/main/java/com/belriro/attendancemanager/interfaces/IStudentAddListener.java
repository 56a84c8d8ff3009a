package com.belriro.attendancemanager.interfaces;

/**
 * relays the name of a student to be added
 */
public interface IStudentAddListener {
    /**
     * Only the name is passed; building the student is left to the receiver.
     */
    void onStudentAdded(String name);
}
