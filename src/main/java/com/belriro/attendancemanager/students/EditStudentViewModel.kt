/*
 * Holds the student being edited and exposes its fields to data binding. Change callbacks write
 * straight into currentStudent and clear the error flags that isInputValid raises. initialize
 * should run first; otherwise an empty AMStudent is edited. Date of birth is kept in seconds:
 * setDob divides milliseconds by 1000, and dobString multiplies by 1000 again. fetchPermissions
 * starts a load in MembersRepo, member mirrors its results, and hasWritePermission reads member's
 * current value.
 */
package com.belriro.attendancemanager.students

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.collaboration.members.MembersRepo
import com.belriro.attendancemanager.collaboration.models.Member
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.viewmodels.BaseViewModel

class EditStudentViewModel: BaseViewModel() {

    /**
     * initialize replaces this object, and every edit mutates it in place until saveStudent hands
     * it to the repository.
     */
    var currentStudent: AMStudent = AMStudent()

    val memberRepo = MembersRepo()

    val studRepo = StudentRepo.getInstance()

    /**
     * True means the error should show. The change handler only ever sets it to false, so blank
     * input leaves the earlier value in place.
     */
    val firstNameError = MutableLiveData<Boolean>()

    val lastNameError = MutableLiveData<Boolean>()

    val member: LiveData<Member>

    init {
        // Re-emit each permissions update as a fresh LiveData
        member = Transformations.switchMap(memberRepo.getMemberPermissions()) {
            val data = MutableLiveData<Member>()
            data.value = it
            data
        }
    }

    fun fetchPermissions() {
        memberRepo.fetchPermissionsOfWorkspace()
    }

    /**
     * Both names are checked without stopping early, so both flags can be raised in one call; a
     * blank first name with "Lee" as the last name returns false and sets only firstNameError.
     */
    fun isInputValid(): Boolean {
        var isValid = true
        if (currentStudent.firstName.isBlank()) {
            isValid = false
            firstNameError.value = true
        }
        if (currentStudent.lastName.isBlank()) {
            isValid = false
            lastNameError.value = true
        }
        return isValid
    }

    fun initialize(bundle: Bundle?) {
        // A null bundle or a missing key gives a fresh empty AMStudent.
        currentStudent = bundle?.getParcelable("attendancemanager.student.parcelable.extra") ?: AMStudent()
    }

    @get:Bindable
    val dobString: String
        get() = when {
            // Zero or negative means unset; 86400 seconds becomes 86,400,000 ms before formatting.
            currentStudent.dob > 0 -> Utils.convertMillisecondsToDate(currentStudent.dob * 1000)
            else -> ""
        }
    var phoneNumber: String
        get() = currentStudent.phone ?: ""
        set(number) {
            currentStudent.phone = number
        }
    val email
        get() = currentStudent.email ?: ""
    fun saveStudent() {
        studRepo.updateStudent(currentStudent)
    }
    fun setDob(year: Int, month: Int, day: Int) {
        // Integer division drops any sub-second milliseconds.
        val dob = Utils.convertDateToMilliseconds(year, month, day) / 1000
        currentStudent.dob = dob
    }

    fun onFirstNameChange(text: CharSequence) {
        if (text.toString().isNotBlank()) {
            firstNameError.value = false
        }
        currentStudent.firstName = text.toString()
    }

    fun onLastNameChange(text: CharSequence) {
        if (text.toString().isNotBlank()) {
            lastNameError.value = false
        }
        currentStudent.lastName = text.toString()
    }

    fun onEmailChanged(text: CharSequence) {
        currentStudent.email = text.toString()
    }

    fun onNoteChange(text: CharSequence) {
        currentStudent.notes = text.toString()
    }

    /**
     * A null member or permission compares unequal to "write", so before permissions load the
     * result depends only on whether the repository is in a workspace.
     */
    fun hasWritePermission(): Boolean = member.value?.permissions?.students.equals("write") || !studRepo.isInWorkspace()
}
