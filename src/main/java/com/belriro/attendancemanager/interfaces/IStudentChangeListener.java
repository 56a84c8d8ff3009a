/*
 * Callback signalling that a student changed, without passing any details.
 */
package com.belriro.attendancemanager.interfaces;

public interface IStudentChangeListener {
    void onStudentChanged();
}
