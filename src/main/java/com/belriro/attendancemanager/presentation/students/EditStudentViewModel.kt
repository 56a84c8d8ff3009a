/*
 * Holds the editing state for one student. initialize replaces currentStudent with the bundle's
 * parcelable, or a blank AMStudent, so edits made before it are lost. The on…Change callbacks
 * write input into it, isInputValid flags blank names through the two error LiveData, and
 * saveStudent hands the student to StudentRepo. fetchPermissions triggers a workspace permission
 * load whose result reaches member, which hasWritePermission reads.
 */
package com.belriro.attendancemanager.presentation.students

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.common.viewmodels.BaseViewModel
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.presentation.collaboration.members.MembersRepo
import com.belriro.attendancemanager.presentation.collaboration.models.Member

class EditStudentViewModel : BaseViewModel(){

    var currentStudent = AMStudent()

    val memberRepo = MembersRepo()
    val studRepo = StudentRepo.instance

    val firstNameError = MutableLiveData<Boolean>()
    val lastNameError = MutableLiveData<Boolean>()

    /**
     * switchMap wraps each emitted member in a fresh LiveData; as a mediator its value only
     * updates while observed, and it stays null until then.
     */
    val member = memberRepo.memberPermissions
        .switchMap { member ->
            val data = MutableLiveData<Member>()
            data.value = member
            data
        }

    fun fetchPermissions() {
        memberRepo.fetchPermissionsOfWorkspace()
    }

    fun isInputValid(): Boolean {
        // Both checks run even after the first fails, so both fields can show errors at once.
        var isValid = true
        if(currentStudent.firstName.isBlank()) {
            firstNameError.value = true
            isValid = false
        }
        if (currentStudent.lastName.isBlank()) {
            lastNameError.value = true
            isValid = false
        }
        return isValid
    }

    fun initialize(intent: Bundle?) {
        currentStudent = intent?.getParcelable("attendancemanager.student.parcelable.extra") ?: AMStudent()
    }

    // The student's dob is stored in seconds
    @get:Bindable
    val dobString: String
        get() {
            // dob is in seconds and is multiplied to milliseconds, e.g. 86400 becomes 86,400,000;
            // zero or negative counts as unset and gives an empty string.
            return if (currentStudent.dob > 0)
                Utils.convertMillisecondsToDate(currentStudent.dob * 1000)
            else ""
        }

    var phoneNumber: String
        get() = currentStudent.phone ?: ""
        set(number) {
            currentStudent.phone = number
        }

    val email: String
        get() = currentStudent.email ?: ""

    fun saveStudent() {
        StudentRepo.updateStudent(currentStudent)
    }

    fun setDob(year: Int, month: Int, day: Int) {
        // Milliseconds are integer-divided by 1000 to store seconds, dropping any sub-second part.
        currentStudent.dob = Utils.convertDateToMilliseconds(year, month, day) / 1000
    }

    fun onFirstNameChange(text: CharSequence) {
        // Only clears the error; a blank value doesn't set it, since that is left to isInputValid.
        if (!text.toString().isBlank())
            firstNameError.value = false
        currentStudent.firstName = text.toString()
    }

    fun onLastNameChange(text: CharSequence) {
        if (!text.toString().isBlank())
            lastNameError.value = false
        currentStudent.lastName = text.toString()
    }

    fun onEmailChanged(text: CharSequence){
        currentStudent.email = text.toString()
    }

    fun onNoteChange(text: CharSequence) {
        currentStudent.notes = text.toString()
    }

    fun hasWritePermission(): Boolean {
        // A null member or null permissions makes the first test false, so only being outside a
        // workspace grants write.
        return member.value?.permissions?.students == "write" || !studRepo.isInWorkspace
    }
}
