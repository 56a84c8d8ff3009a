/*
 * Exposes the current workspace's non-deleted students to a data-bound list screen, with a search
 * result list and the member's permissions. Loading starts with fetchStudents. The first call asks
 * MembersRepo for permissions, and when member's switchMap receives them it starts the StudentRepo
 * listener once; later calls go straight to the repo. Each repo update passes through
 * originalStudList, which drops deleted students and calls notifyChange so the visibility getters
 * are read again.
 */
package com.belriro.attendancemanager.students

import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.belriro.attendancemanager.collaboration.members.MembersRepo
import com.belriro.attendancemanager.collaboration.models.Member
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.viewmodels.BaseViewModel
import java.util.Locale

class StudentListViewModel : BaseViewModel() {
    val studentsRepo = StudentRepo.getInstance()
    val membersRepo = MembersRepo()

    val originalStudList: MutableLiveData<MutableList<AMStudent>?>
    val searchList = MutableLiveData<List<AMStudent>>()
    var initialDataLoad = true
    val member: LiveData<Member> =
        Transformations.switchMap(membersRepo.getMemberPermissions()) { loadedMember ->
            if (initialDataLoad){
                StudentRepo.getStudents()
                initialDataLoad = false
            }
            val memberLiveData = MutableLiveData<Member>()
            memberLiveData.value = loadedMember
            memberLiveData
        }
    val noStudentVisibility: Int
        @Bindable get() = if (originalStudList.value != null && originalStudList.value!!
                        .isNotEmpty()) View.GONE else View.VISIBLE
    val studentListVisibility: Int
        @Bindable get() = if (originalStudList.value == null || originalStudList.value!!
                        .isEmpty()) View.GONE else View.VISIBLE

    fun fetchStudents() {
        if (initialDataLoad) membersRepo.fetchPermissionsOfWorkspace()
        else StudentRepo.getStudents()
    }

    fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Empty text reassigns the unchanged list so observers of originalStudList fire again,
        // while searchList keeps its last value.
        if (charSequence.isEmpty()) originalStudList.value = originalStudList.value
        else {
            if (originalStudList.value != null && originalStudList.value!!.isNotEmpty()) {
                val filteredList: MutableList<AMStudent> = ArrayList()
                for (amStudent in originalStudList.value!!) {
                    // The match ignores case, so typing "ann" matches "Joanne Smith". Nothing is
                    // filtered while the list is null or empty.
                    if (amStudent.fullName.lowercase(Locale.getDefault()).contains(charSequence, ignoreCase = true)) {
                        filteredList.add(amStudent)
                    }
                }
                searchList.value = filteredList
            }
        }
    }

    fun hasWritePermission(): Boolean {
        // True when the member's students permission is exactly "write", or whenever the repo is
        // not in a workspace.
        return (member.value?.permissions?.students == "write" || !studentsRepo.isInWorkspace)
    }

    fun shouldShowMenu(): Boolean {
        // A null, not yet loaded list still shows the menu, but an empty loaded list hides it.
        return (originalStudList.value == null || originalStudList.value!!.isNotEmpty()) && hasWritePermission()
    }

    fun updateStudent(amStudent: AMStudent) {
        studentsRepo.updateStudent(amStudent)
    }

    init {
        originalStudList = Transformations.switchMap(
            studentsRepo
                .studentList
        ) { studentList: MutableList<AMStudent> ->
            val newListLiveData = MutableLiveData<List<AMStudent>?>()
            newListLiveData.value = studentList.filter { !it.isDeleted }.toMutableList()
            notifyChange()
            newListLiveData
        } as MutableLiveData<MutableList<AMStudent>?>
    }
}
