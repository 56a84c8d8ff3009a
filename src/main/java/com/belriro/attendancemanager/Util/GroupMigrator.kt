/*
 * Copies students from each class's linked group into the class's own student map. For each class
 * from ClassRepo.getClasses(0) not already flagged as migrated, it either flags it when no group
 * is set or copies the group's student ids. Every such class is then written back through
 * FirebaseManager.
 */
package com.belriro.attendancemanager.Util

import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.firebase_manager.FirebaseManager
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.presentation.students.StudentRepo

import java.util.HashMap

class GroupMigrator {

    fun copyStudentsToClass() {
        val classes = ClassRepo.getClasses(0)
        for (amClass : AMClass in classes) {
            if (amClass.isGroupStudentsMigrated() == 1) {
                continue
            }
            if (amClass.getGroup().isEmpty()) {
                amClass.setGroupStudentsMigrated(1)

            } else {
                val studentsGroup = FirebaseDataStorage.getGroupById(amClass.getGroup())
                // When the group comes back with an empty id, nothing is copied and the flag is
                // not set, so a later run handles this class again.
                if (studentsGroup.getId().isNotEmpty()) {
                    val studentIds = studentsGroup.listOfStudentsIds

                    val studentMap = HashMap<String,String>()
                    studentIds.forEach { id ->
                        val student = StudentRepo.getStudentById(id, false)
                        // Ids whose student lookup returns null are dropped, so the map keeps only
                        // resolvable students, each stored as id to id.
                        if (student != null) {
                            studentMap[id] = id
                        }
                    }

                    amClass.setClassStudents(studentMap)

                    amClass.setGroupStudentsMigrated(1)
                }
            }
            FirebaseManager.getInstance().updateClass(amClass)
        }
    }
}
