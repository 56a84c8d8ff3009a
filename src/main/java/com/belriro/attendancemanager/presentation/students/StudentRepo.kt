/*
 * Keeps the workspace's students in one shared LiveData list backed by the Firebase Realtime
 * Database, and writes single students back under the student path and workspace id. The lookups
 * read only the list the listener last delivered, so they return nothing useful until getStudents
 * has run. Only one listener is kept: each getStudents call detaches the previous one from its
 * reference before attaching a new one. Creating a student pushes a new key, stores it on the
 * student, then writes it through updateStudent.
 */
package com.belriro.attendancemanager.presentation.students

import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.belriro.attendancemanager.firebase_manager.BaseFirebaseRepo
import com.belriro.attendancemanager.firebase_manager.FirebaseConstants
import com.belriro.attendancemanager.models.AMStudent

object StudentRepo : BaseFirebaseRepo() {
    val studentList = MutableLiveData<List<AMStudent>>()
    val instance: StudentRepo
        get() = this

    private var activeStudentRef: DatabaseReference? = null
    private var studentListener: ValueEventListener? = null

    @JvmStatic
    fun getStudents() {
        // Without detaching first, repeated calls would stack listeners and each change would be
        // delivered more than once.
        studentListener?.let { activeStudentRef?.removeEventListener(it) }
        val studentRef = rootRef
            .child(FirebaseConstants.STUDENT_PATH)
            .child(workspaceId)
        activeStudentRef = studentRef
        // This attaches a persistent listener in place of the previous one, and every change in
        // the workspace replaces studentList with the full set.
        studentListener = studentRef
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val students = ArrayList<AMStudent>()
                    for (snapshot in dataSnapshot.children) {
                        val student: AMStudent? = snapshot.getValue(AMStudent::class.java)
                        // The flag is read from the raw child and converted, then set on the
                        // model; entries whose id is missing or empty are skipped.
                        val isDeleteStud = convertDeleteFlag(snapshot.child("isDeleted").value)
                        if (student != null && student.id != null && !student.id.isEmpty()) {
                            student.setDeleted(isDeleteStud)
                            students.add(student)
                        }
                    }
                    studentList.value = students
                }
                override fun onCancelled(databaseError: DatabaseError) {}
            })
    }

    /**
     * Searches the cached list whatever the deleted flag is, and returns null before the first
     * load or when no id matches.
     */
    fun getStudentById(studId: String): AMStudent? {
        var foundStudent: AMStudent? = null
        studentList.value?.let {
            foundStudent = it.find { amStudent -> amStudent.id == studId }
        }
        return foundStudent
    }

    @JvmStatic
    fun getStudents(showDeleted: Boolean): List<AMStudent> {
        // With showDeleted true, only deleted students are returned, not all of them; before the
        // first load the result is an empty list.
        return studentList.value?.filter { it.isDeleted == showDeleted } ?: emptyList()
    }

    @JvmStatic
    fun getStudentById(studId: String, showDeleted: Boolean): AMStudent? {
        var foundStudent: AMStudent? = null
        studentList.value?.let {
            // A match returns straight out of the method; a deleted match with showDeleted false
            // makes the predicate false, so find keeps searching and the result is null unless a
            // later duplicate id qualifies.
            foundStudent =  it.find { amStudent ->
                if (amStudent.id == studId) {
                    if (!amStudent.isDeleted || showDeleted) {
                     return amStudent
                 } else false
             } else false
         }
     }
     return foundStudent
    }

    fun createStudent(student: AMStudent): String? {
        val key = rootRef.child(FirebaseConstants.STUDENT_PATH)
            .child(workspaceId)
            .push()
            .key
        // push().key is generated on the device, so the id is set on the student before any write
        // reaches the server.
        student.id = key
        updateStudent(student)
        return key
    }

    fun updateStudent(student: AMStudent) {
        val postValues: MutableMap<String, Any> = HashMap()
        val studentPath =
            FirebaseConstants.STUDENT_PATH + "/" + workspaceId + "/" + student.id
        postValues[studentPath] = student.toMap()
        // The path key sets the node at STUDENT_PATH/workspaceId/id to toMap as a whole, so stored
        // fields missing from the map are removed.
        rootRef.updateChildren(postValues)
    }

    // The delete flag may be stored either as a number (0/1) or as a boolean
    private fun convertDeleteFlag(deleteObject: Any?): Boolean {
        var isDelete  = false
        if (deleteObject is Long) {
            // 1L gives true, while 0L or any other number gives false; types other than Long and
            // Boolean, including null, give false.
            if (deleteObject != 0L && deleteObject == 1L) isDelete = true
        }else if (deleteObject is Boolean) isDelete = deleteObject
        return isDelete
    }

    fun reset() {
        // Posts an empty list rather than null, and the listener stays attached, so the next
        // database change refills the list.
        studentList.value = ArrayList()
    }

}
