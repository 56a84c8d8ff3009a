package com.belriro.attendancemanager.notes

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.firebase_manager.BaseFirebaseRepo
import com.belriro.attendancemanager.firebase_manager.FirebaseConstants
import com.belriro.attendancemanager.models.AMNote

/**
 * Responsible for getting and updating notes.
 */
object NotesRepo : BaseFirebaseRepo() {

    private val notesList: MutableLiveData<HashMap<String, Any>> = MutableLiveData()

    private var notesRef: DatabaseReference? = null
    private var notesListener: ValueEventListener? = null

    /**
     * Returns the list of notes wrapped inside a liveData
     */
    fun getNotesList(): MutableLiveData<HashMap<String, Any>> {
        return notesList
    }

    @JvmStatic
    fun getInstance(): NotesRepo {
        return this
    }

    /**
     * Each call removes the previously added listener before adding a new one for the current
     * workspace.
     */
    fun getNotes() {
        notesListener?.let { notesRef?.removeEventListener(it) }
        val note = rootRef.child(FirebaseConstants.NOTES_PATH)
            .child(workspaceId)

        val listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // An empty node leaves the previous value in place rather than clearing it.
                if (dataSnapshot.key != null && dataSnapshot.value != null) {
                    // The workspace node is a map keyed studentId, then classId, then timestamp,
                    // then note text.
                    notesList.value = dataSnapshot.value as HashMap<String, Any>
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.i("_TAG", "Error")
            }
        }
        notesRef = note
        notesListener = listener
        note.addValueEventListener(listener)
    }

    /**
     * Returns the note the class and timestamp. An empty string if not available.
     * @param studId Student Id.
     * @param classId Class Id.
     * @param timestamp Timestamp.
     * @return Available note or empty string.
     */
    @JvmStatic
    fun getNotes(
        studId: String,
        classId: String,
        timestamp: String
    ): String {

        // A missing student yields an empty map so lookups below return an empty string.
        val studentObject = notesList.value?.get(studId) as HashMap<*, Any>? ?: HashMap<String, Any>()
        val classObject = studentObject[classId] as Map<String, Any>?
        return if (classObject != null && classObject[timestamp] != null) {
            classObject[timestamp] as String
        } else {
            ""
        }
    }

    /**
     * Save note for student in a particular class and timestamp.
     * @param note Note being added.
     * @param studId Student Id.
     * @param classId Class Id.
     * @param timestamp Timestamp.
     */
    fun saveNote(
        studId: String,
        classId: String,
        timestamp: String,
        note: String
    ) {
        // Writes to notes/workspaceId/studId/classId/timestamp; the listener from getNotes then
        // refreshes notesList.
        val noteLiveData = rootRef.child(FirebaseConstants.NOTES_PATH)
            .child(workspaceId)
            .child(studId)
            .child(classId)
            .child(timestamp)
        noteLiveData.setValue(note)
    }

    /**
     * Returns all notes for a student.
     * @param studId String for Unique ID for student.
     * @return List of [AMNote] with all notes for a student.
     */
    fun getNotesForStudent(studId: String): List<AMNote> {
        val notes: MutableList<AMNote> = ArrayList()
        // Blank ids return an empty list without reading the map.
        if (studId.isBlank()) {
            return notes
        }

        val studentMap = notesList.value?.get(studId) as HashMap<String, Any>? ?: HashMap<String, Any>()
        var key: String
        var innerMap: Map<String, Any>
        var innerKey: String
        var note: String
        for (classKey in studentMap.keys) {
            key = classKey
            // Class entries that are not maps are skipped.
            innerMap = studentMap[key] as Map<String, Any>? ?: continue
            for (timestampKey in innerMap.keys) {
                innerKey = timestampKey
                // Each value at the timestamp level must be a string, or the cast throws.
                note = innerMap[innerKey] as String
                val amNote = AMNote()
                amNote.noteClass = ClassRepo.getClassById(key)
                amNote.setTimestamp(innerKey)
                amNote.setNote(note)
                notes.add(amNote)
            }
        }

        return notes
    }

    /**
     * Reset all data.
     */
    fun reset() {
        // Empties the map instead of setting null, so lookups keep working after sign-out.
        notesList.value = HashMap()
    }
}
