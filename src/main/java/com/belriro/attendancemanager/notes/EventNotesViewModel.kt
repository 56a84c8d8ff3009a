/*
 * Exposes one student's notes and the current member's permissions as LiveData. On the first load,
 * initialize stores the student id and only requests workspace permissions. The first permission
 * value observed through member then clears isInitialDataLoad and calls fetchNotes. Later calls to
 * initialize fetch notes directly. notesList rebuilds the student's AMNote list each time the
 * repository's notes map emits.
 */
package com.belriro.attendancemanager.notes

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.belriro.attendancemanager.common.viewmodels.BaseViewModel
import com.belriro.attendancemanager.models.AMNote
import com.belriro.attendancemanager.presentation.collaboration.members.MembersRepo
import com.belriro.attendancemanager.presentation.collaboration.models.Member

class EventNotesViewModel : BaseViewModel() {
    val notesRepo: NotesRepo
    val membersRepo: MembersRepo
    var studentId: String
    var isInitialDataLoad = true

    init {
        notesRepo = NotesRepo
        membersRepo = MembersRepo()
        studentId = ""
    }

    fun initialize(arguments: Bundle?) {
        // A missing bundle or key leaves the id empty, and notesList then yields an empty list.
        studentId = arguments?.getString("extra_student_id_key") ?: ""

        if (isInitialDataLoad) {
            membersRepo.fetchPermissionsOfWorkspace()
        } else {
            fetchNotes()
        }
    }

    fun fetchNotes() {
        notesRepo.getNotes()
    }

    val notesList: LiveData<List<AMNote>> = Transformations.switchMap(notesRepo.getNotesList()) {
        return@switchMap MutableLiveData<List<AMNote>>().apply {
            this.value = notesRepo.getNotesForStudent(studentId)
        }
    }

    fun hasWritePermission(): Boolean {
        val permissions = member.value?.permissions?.students
        // Write access is granted for a "write" students permission, or whenever the user is
        // outside a workspace, even while member has no value yet.
        return permissions == "write" || !notesRepo.isInWorkspace
    }

    val member: LiveData<Member> = Transformations.switchMap(membersRepo.memberPermissions) {
        if (isInitialDataLoad) {
            isInitialDataLoad = false
            fetchNotes()
        }

        return@switchMap MutableLiveData<Member>().apply {
            this.value = it
        }
    }
}
