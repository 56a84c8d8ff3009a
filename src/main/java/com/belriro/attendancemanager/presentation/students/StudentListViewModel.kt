/*
 * Exposes the workspace's non-deleted students to a bound list screen, together with a search
 * subset and the member's permissions. The first fetchStudents call goes through
 * fetchPermissionsOfWorkspace, and when permissions reach an observed member, its switchMap starts
 * StudentRepo.getStudents. After that, the repo listener keeps feeding originalStudList, and later
 * calls go straight to getStudents. The visibility getters and menu checks read the latest
 * filtered list, and notifyChange in the mapping makes the bindings re-read them.
 */
package com.belriro.attendancemanager.presentation.students

import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.belriro.attendancemanager.common.viewmodels.BaseViewModel
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.presentation.collaboration.members.MembersRepo
import com.belriro.attendancemanager.presentation.collaboration.models.Member

class StudentListViewModel : BaseViewModel() {
    val studentsRepo = StudentRepo.instance
    val membersRepo = MembersRepo()
    val searchList = MutableLiveData<List<AMStudent>>()
    val originalStudList: MutableLiveData<List<AMStudent>> =
        StudentRepo.studentList.switchMap {
            val data = MutableLiveData<List<AMStudent>>()
            // Deleted students are dropped here, so every reader of originalStudList, including
            // search, sees only live ones.
            val filteredList = it.filter { !it.isDeleted }.toMutableList()
            data.value = filteredList
            notifyChange()
            data
        } as MutableLiveData<List<AMStudent>>
    // Students are loaded only after the workspace permissions arrive for the first time
    val member: LiveData<Member?> = membersRepo.memberPermissions.switchMap {

        // The lambda runs only once member has an active observer, after construction, so by then
        // initialDataLoad already holds true.
        if (initialDataLoad) {
            initialDataLoad = false
            StudentRepo.getStudents()
        }
        val data = MutableLiveData<Member?>()
        data.value = it
        data
    }
    var initialDataLoad = true

    fun fetchStudents() {
        if (initialDataLoad) membersRepo.fetchPermissionsOfWorkspace()else StudentRepo.getStudents()
    }

    @Bindable
    fun getNoStudentVisibility() =  if (originalStudList.value?.isNullOrEmpty() == false) View.GONE else View.VISIBLE

    @Bindable
    fun getStudentListVisibility() = if (originalStudList.value?.isNullOrEmpty() == false) View.VISIBLE else View.GONE

    /**
     * Typing filters by full name, ignoring case. Clearing the text re-posts the full list to
     * observers.
     */
    fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (charSequence.isNotEmpty()) {
            originalStudList.value?.let {
                // With an empty list, searchList keeps whatever it held before.
                if (!it.isNullOrEmpty()) {
                    // For the text "an", a student named "Ann Lee" matches; results go to
                    // searchList and originalStudList is left unchanged.
                    val filteredList = it.filter { amStudent -> amStudent.fullName.lowercase().contains(charSequence, ignoreCase = true) }
                    searchList.value = filteredList
                }
            }
        } else {
            val value = originalStudList.value
            // searchList is not cleared here, so observers must switch back to the full list
            // themselves.
            originalStudList.value = value
        }
    }

    fun hasWritePermission(): Boolean {
        // Outside a workspace writing is always allowed; inside, the member's students permission
        // must equal "write", and a missing member denies it.
        return (member.value?.permissions?.students == "write") || !studentsRepo.isInWorkspace
    }

    fun shouldShowMenu(): Boolean {
        // A null list counts as non-empty here, so before the first load the menu shows whenever
        // writing is allowed.
        return (originalStudList.value?.isEmpty() != true) && hasWritePermission()
    }

    fun updateStudent(amStudent: AMStudent) {
        StudentRepo.updateStudent(amStudent)
    }
}
