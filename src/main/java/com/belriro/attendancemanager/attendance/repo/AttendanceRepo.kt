/*
 * Keeps one in-memory copy of a workspace's attendance tree in timestamps. fetchTimestamps
 * attaches a live listener that refreshes it, and the day queries answer by scanning its keys, so
 * they return nothing until fetchTimestamps has run. Writes go straight to the database and come
 * back only through that listener, which then sets attendanceChanged. A single class session is
 * loaded separately by a one-time read into mAttendanceList. It is joined with StudentRepo for the
 * students and with NotesRepo for the note flags, and reset empties the loaded state.
 */
package com.belriro.attendancemanager.attendance.repo

import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.firebase_manager.BaseFirebaseRepo
import com.belriro.attendancemanager.firebase_manager.FirebaseConstants
import com.belriro.attendancemanager.models.AMAttendance
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.notes.NotesRepo
import com.belriro.attendancemanager.presentation.students.StudentRepo

/**
 * Reads and writes attendance at timestamps/<workspaceId>/<timestamp>/<classId>/<studentId> = mark.
 * A timestamp is the start of the day in GMT, in seconds, as a string; marks are Longs 0 to 5.
 */
object AttendanceRepo : BaseFirebaseRepo() {

    /**
     * The whole workspace node: timestamp, then class id, then student id, then mark.
     */
    val timestamps: HashMap<String, Any> = HashMap()

    /**
     * Set to true on every update of timestamps.
     */
    val attendanceChanged = MutableLiveData<Boolean>()

    /**
     * The list getAttendanceOnce loads, sorted like the student lists.
     */
    val mAttendanceList = MutableLiveData<MutableList<AMAttendance>>()

    /**
     * Whether the last loaded list came from stored attendance rather than from the class's
     * students.
     */
    var isFromTimestamp = false

    /**
     * Both forms return the singleton for Java callers. The JvmName keeps the property getter from
     * clashing with the getInstance function.
     */
    @get:JvmName("instance")
    val instance: AttendanceRepo
        get() = this

    @JvmStatic
    fun getInstance(): AttendanceRepo {
        return this
    }

    /**
     * Listens to the workspace's attendance and keeps timestamps in step with it.
     */
    fun fetchTimestamps() {
        // The workspace id is captured when the listener is attached, so onDataChange can tell a
        // listener on an old workspace from the current one.
        val workspace = workspaceId
        rootRef.child(FirebaseConstants.TIMESTAMP_PATH)
            .child(workspace)
            .addValueEventListener(object : ValueEventListener {
                @Suppress("UNCHECKED_CAST")
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // A listener left on a workspace the user has switched away from is ignored.
                    if (workspace != workspaceId) return
                    // Clearing before copying drops timestamps that were removed from the
                    // database. A snapshot that is not a map, such as a missing node, leaves
                    // timestamps empty.
                    timestamps.clear()
                    (dataSnapshot.value as? HashMap<String, Any>)?.let { timestamps.putAll(it) }
                    // Firebase delivers this callback on the main thread, so setting value
                    // directly is allowed.
                    attendanceChanged.value = true
                }

                override fun onCancelled(databaseError: DatabaseError) {}
            })
    }

    /**
     * Class id to student marks of every timestamp within the GMT day starting at dayTimestamp
     * (seconds).
     */
    @Suppress("UNCHECKED_CAST")
    fun getAttendanceForDay(dayTimestamp: Long): Map<String, Any?> {
        // If a class has marks under two timestamps of the same day, putAll keeps only the map
        // from whichever timestamp is visited later.
        val result = HashMap<String, Any?>()
        for (timestamp in getTimestampsOfDay(dayTimestamp)) {
            (timestamps[timestamp] as? Map<String, Any?>)?.let { result.putAll(it) }
        }
        return result
    }

    fun getClassIdsWithAttendnace(dayTimestamp: Long): Collection<String> {
        // One id per class marked at any time that day. For example, two classes marked that
        // morning give two ids.
        return getAttendanceForDay(dayTimestamp).keys
    }

    /**
     * The stored timestamp holding the class's attendance within that day, or "" when none does.
     */
    fun getClassAttendanceTimestamp(amClass: AMClass, dayTimestamp: Long): String {
        // If several timestamps of the day hold this class, the first one in the map's key order
        // is returned.
        return getTimestampsOfDay(dayTimestamp).firstOrNull {
            (timestamps[it] as? Map<*, *>)?.containsKey(amClass.id) == true
        } ?: ""
    }

    private fun getTimestampsOfDay(dayTimestamp: Long): List<String> {
        return timestamps.keys.filter {
            val timestamp = it.toLongOrNull()
            // The range is half-open and in seconds: a day starting at 0 matches keys 0 to 86399.
            // Keys that are not numbers are skipped.
            timestamp != null && timestamp >= dayTimestamp && timestamp < dayTimestamp + 24 * 60 * 60
        }
    }

    /**
     * The number of sessions taken: each class under each timestamp counts once.
     */
    fun totalAttendanceTaken(): Int {
        // For example, one timestamp with two classes and another with one class give 3. Entries
        // that are not maps count 0.
        return timestamps.values.sumOf { (it as? Map<*, *>)?.size ?: 0 }
    }

    /**
     * Replaces the class's marks for that timestamp with the given student id to mark map.
     */
    fun saveAttendance(classId: String, timestamp: Long, attendance: Map<String?, Long>) {
        // The change reaches timestamps only through the listener that fetchTimestamps attached,
        // not directly here.
        rootRef.child(FirebaseConstants.TIMESTAMP_PATH)
            .child(workspaceId)
            .child(timestamp.toString())
            .child(classId)
            .setValue(attendance)
    }

    fun removeFromTimestamp(classId: String, timestamp: Long) {
        // Removing the last class under a timestamp also removes the timestamp node, because the
        // database keeps no empty nodes.
        rootRef.child(FirebaseConstants.TIMESTAMP_PATH)
            .child(workspaceId)
            .child(timestamp.toString())
            .child(classId)
            .removeValue()
    }

    /**
     * Loads the class's attendance for the timestamp once into mAttendanceList. With nothing
     * stored, the class's students are listed as present (0) and isFromTimestamp is false.
     * Students StudentRepo does not know, or that are deleted, are left out.
     */
    fun getAttendanceOnce(amClass: AMClass?, timestamp: String) {
        // A null class loads nothing and leaves mAttendanceList as it was.
        amClass ?: return
        rootRef.child(FirebaseConstants.TIMESTAMP_PATH)
            .child(workspaceId)
            .child(timestamp)
            .child(amClass.id)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // A missing node gives null here, which buildAttendance handles like an empty
                    // map.
                    mAttendanceList.value = buildAttendance(amClass, timestamp, dataSnapshot.value as? Map<*, *>)
                }

                override fun onCancelled(databaseError: DatabaseError) {}
            })
    }

    /**
     * The stored marks, or the class's students at 0 when none are stored, with their note flags.
     */
    private fun buildAttendance(amClass: AMClass, timestamp: String, stored: Map<*, *>?): MutableList<AMAttendance> {
        val marks = HashMap<String, Long>()
        // Set before the list is built, so it describes the list that is posted next.
        isFromTimestamp = !stored.isNullOrEmpty()
        if (stored != null && stored.isNotEmpty()) {
            for ((studentId, mark) in stored) {
                // Entries whose id is not a String, or whose mark is not a number, are skipped.
                // toLong brings any numeric type to Long.
                if (studentId is String && mark is Number) marks[studentId] = mark.toLong()
            }
        } else {
            // Only the keys of classStudents are used; their values are never read.
            amClass.classStudents.keys.forEach { marks[it] = 0L }
        }
        val list = mutableListOf<AMAttendance>()
        for ((studentId, mark) in marks) {
            val student = StudentRepo.getStudentById(studentId, false) ?: continue
            // Note text made only of whitespace counts as no note.
            val hasNote = NotesRepo.getNotes(studentId, amClass.id, timestamp).isNotBlank()
            list.add(AMAttendance(student, mark, hasNote))
        }
        // Sorting after the loop gives a fixed name order, because HashMap iteration order is
        // arbitrary.
        Utils.sortAttendance(list)
        return list
    }

    /**
     * Clears the loaded data; listeners stay, but one on another workspace is ignored.
     */
    fun reset() {
        timestamps.clear()
        isFromTimestamp = false
        // Observers receive a new empty list rather than null. Setting value must happen on the
        // main thread, so reset has to be called there.
        mAttendanceList.value = mutableListOf()
    }
}
