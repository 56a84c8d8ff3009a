package com.belriro.attendancemanager.students

import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belriro.attendancemanager.firebase_manager.BaseFirebaseRepo
import com.belriro.attendancemanager.firebase_manager.FirebaseConstants
import com.belriro.attendancemanager.models.AMStudent

/**
 * Single shared holder of the current workspace's students; studentList includes soft-deleted
 * entries.
 */
object StudentRepo : BaseFirebaseRepo() {
    val studentList = MutableLiveData<MutableList<AMStudent>>()
    fun getInstance(): StudentRepo {
        return this
    }

    /*
     * Listens for the students of the current workspace
     */
    @JvmStatic
    fun getStudents() {
        // Each call registers another persistent listener on the workspace branch, and every
        // change replaces the whole list.
        rootRef
                .child(FirebaseConstants.STUDENT_PATH)
                .child(workspaceId)
                .addValueEventListener(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        val studentList: MutableList<AMStudent> = ArrayList()
                        for (snapshot in dataSnapshot.children) {
                            val student = snapshot.getValue(AMStudent::class.java)
                            // The deletion flag is read from the raw snapshot because it may be
                            // stored as a number or a boolean.
                            val deleteSnapshot = snapshot.child("isDeleted")
                            val isDeleted: Boolean = convertDeleteFlag(deleteSnapshot.getValue())
                            // Entries without a non-empty id are skipped, so every listed student
                            // can be updated by id later.
                            if (student != null && student.id != null && student.id!!.isNotEmpty()
                            ) {
                                student.setDeleted(isDeleted)
                                studentList.add(student)
                            }
                        }
                        this@StudentRepo.studentList.setValue(studentList)
                    }

                    override fun onCancelled(databaseError: DatabaseError) {}
                })
    }

    fun getStudentById(studId: String): AMStudent? {
        if (studentList.getValue() != null) {
            for (student in studentList.getValue()!!) {
                if (student.id == studId) {
                    return student
                }
            }
        }
        return null
    }

    @JvmStatic
    fun getStudents(showDeleted: Boolean): List<AMStudent> {
        val newStudentList: MutableList<AMStudent> = ArrayList()
        if (studentList.getValue() != null) {
            for (student in studentList.getValue()!!) {
                // Returns either only deleted or only non-deleted students, never both.
                if (student.isDeleted() == showDeleted) {
                    newStudentList.add(student)
                }
            }
        } else {
            return emptyList()
        }
        return newStudentList
    }

    @JvmStatic
    fun getStudentById(studId: String, showDeleted: Boolean): AMStudent? {
        if (studentList.getValue() != null) {
            for (student in studentList.getValue()!!) {
                if (student.id == studId) {
                    // Deleted students are returned only when showDeleted is true.
                    if (!student.isDeleted) {
                        return student
                    } else if (showDeleted) {
                        return student
                    }
                }
            }
        }
        return null
    }

    /**
     * Saves a new student to the database. As it saves it, it updates the student's ID with
     * the key of the saved object so it can update it later.
     *
     * @param student AMStudent object to be written to the database
     * @return id of student in the database
     */
    fun createStudent(student: AMStudent): String? {
        //Reserves a new child under the workspace's students branch
        val studentRef = rootRef.child(FirebaseConstants.STUDENT_PATH).child(workspaceId).push()
        // push() generates the key locally, so the id is set before the write reaches the server.
        val studentId = studentRef.key
        student.id = studentId
        updateStudent(student)
        return studentId
    }

    /*
     * Updates a student by taking the object passed in, converting to HashMap and updating the existing
     * student. If no students exists then it creates a new one.
     */
    fun updateStudent(student: AMStudent) {
        val childUpdates: MutableMap<String, Any> = HashMap()
        // The path "students/<workspace>/<id>" overwrites the whole student node, creating it if
        // absent.
        val studentPath: String = FirebaseConstants.STUDENT_PATH + "/" + workspaceId + "/" + student.id
        childUpdates[studentPath] = student.toMap()
        rootRef.updateChildren(childUpdates)
    }

    /**
     * The deletion flag may be stored either as 1 or 0 or as a boolean value.
     *
     * @param deleteObject deletion flag retrieved from DataSnapshot
     * @return boolean representing whether or not the child was deleted.
     */
    private fun convertDeleteFlag(deleteObject: Any?): Boolean {
        return if (deleteObject is Long) {
            // Only 1 counts as deleted; 0 or any other number counts as not deleted, as do null
            // and other types.
            deleteObject != 0L && deleteObject == 1L
        } else deleteObject is Boolean && deleteObject
    }

    /**
     * Clears the cached list, e.g. 0 students until the listener delivers again.
     */
    fun reset() {
        studentList.value = ArrayList()
    }
}
