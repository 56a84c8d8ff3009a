/*
 * Enumerates four status values, one of them success and the others named for absent data.
 */
package com.belriro.attendancemanager.models;

public enum MailError {
    not_all_with_email, no_student, no_attendance_email, success
}
