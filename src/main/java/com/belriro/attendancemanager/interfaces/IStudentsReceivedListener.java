/*
 * Callback for students received, students removed by id, and failed receives identified by
 * transaction id.
 */
package com.belriro.attendancemanager.interfaces;

import com.belriro.attendancemanager.models.AMStudent;

public interface IStudentsReceivedListener {
    void onStudentReceived(AMStudent student);
    void onStudentReceiveFailed(String transactionID);
    void onStudentRemoved(String studentId);
}
