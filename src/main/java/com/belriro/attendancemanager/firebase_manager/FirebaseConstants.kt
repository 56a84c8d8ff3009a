/*
 * Database child names that the repositories join into Firebase paths, such as the notes path.
 */
package com.belriro.attendancemanager.firebase_manager

object FirebaseConstants {
    val TIMESTAMP_PATH = "timestamps"
    val STUDENT_PATH = "workgroup"
    val NOTES_PATH = "notes"
    val MEMBERS_PATH = "members"
    val USER_STATUS = "userStatus"
}
