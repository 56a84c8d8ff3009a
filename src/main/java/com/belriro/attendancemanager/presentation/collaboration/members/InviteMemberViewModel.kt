/*
 * Holds the state of a screen that either invites a new member or edits an existing member's
 * permissions, and pushes that state to the view through LiveData. setData must run first. With
 * null it builds a blank Member with new Permissions and turns all three checks on. With an
 * existing member it hides the isVisibility view and reads the checks from the stored permission
 * strings. Each click handler flips its check and writes "write" or "read" back into the member.
 * sendInvite then checks the email and saves the member through FirebaseManager.
 */
package com.belriro.attendancemanager.presentation.collaboration.members

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.AloraResources
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.firebase_manager.FirebaseManager
import com.belriro.attendancemanager.presentation.collaboration.models.Member
import com.belriro.attendancemanager.presentation.collaboration.models.Permissions

class InviteMemberViewModel() : ViewModel() {

    /**
     * Starts true, and only setData's existing-member branch sets it to false.
     */
    var isVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    var member: Member? = null

    val editMode = MutableLiveData<Boolean>()
    val removeWarning = MutableLiveData<Boolean>()

    var attendanceCheck = MutableLiveData<Boolean>()
    var classesCheck = MutableLiveData<Boolean>()
    var studentCheck = MutableLiveData<Boolean>()

    val emailError = MutableLiveData<String>()
    val saved = MutableLiveData<Boolean>()
    /**
     * Starts true, and sendInvite clears it only after a valid save.
     */
    var sendBackButtonAnalytics = true

    fun setData(member: Member?) {
        this.member = member
        if (this.member == null) {
            this.member = Member()
            this.member?.email = ""
            this.member?.permissions = Permissions()
            attendanceCheck.value = true
            classesCheck.value = true
            studentCheck.value = true
            editMode.value = false
        } else {
            isVisibility.value = false
            // A null permission becomes an empty string through orEmpty, so it shows unchecked,
            // the same as "read".
            attendanceCheck.value = convertPermissionToCheck(this.member?.permissions?.attendance.orEmpty())
            classesCheck.value = convertPermissionToCheck(this.member?.permissions?.classes.orEmpty())
            studentCheck.value = convertPermissionToCheck(this.member?.permissions?.students.orEmpty())
            editMode.value = true
        }
    }

    /**
     * This tests objectId alone, so a member from setData(null) counts as new until it is given an
     * id.
     */
    fun isNewMember(): Boolean {
        return member?.objectId.isNullOrBlank()
    }

    fun convertPermissionToCheck(permission: String): Boolean {
        return permission == "write"
    }

    fun onAttendanceClick() {
        // If setData never ran, the check is null, value?.not() keeps it null, and the permission
        // falls back to "read".
        attendanceCheck.value = attendanceCheck.value?.not()
        if (member?.permissions != null) {
            member?.permissions?.attendance = getRealPermission(attendanceCheck.value ?: false)
        }
    }

    fun onClassesClick() {
        classesCheck.value = classesCheck.value?.not()
        if (member?.permissions != null) {
            member?.permissions?.classes = getRealPermission(classesCheck.value ?: false)
        }
    }

    fun onStudentClick() {
        studentCheck.value = studentCheck.value?.not()
        if (member?.permissions != null) {
            member?.permissions?.students = getRealPermission(studentCheck.value ?: false)
        }
    }

    /**
     * The parameters match a text-change callback, but only the text is used. Any edit clears the
     * last email error.
     */
    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        emailError.value = ""
        member?.email = s.toString()
    }

    fun onRemove() {
        removeWarning.value = true
    }

    fun removeMember() {
        FirebaseManager.getInstance().deleteMember(member)
    }

    fun sendInvite() {
        when {
            // The blank test runs before the format test, so an empty field shows the
            // required-field message and not the invalid-email one.
            member?.email.isNullOrBlank() -> emailError.value = AloraResources.grabString(R.string.add_class_hint_required)
            !Utils.isValidEmail(member?.email) -> emailError.value = AloraResources.grabString(R.string.error_invalid_email)
            else -> {
                // saved is posted before the save call starts, so observers do not wait on
                // FirebaseManager.
                saved.value = true
                FirebaseManager.getInstance().saveMember(member)
                sendBackButtonAnalytics = false
            }
        }
    }

    /**
     * Applies the same two checks as sendInvite but posts no error.
     */
    fun isInputValid(): Boolean {
        return member?.email.isNullOrBlank().not() && Utils.isValidEmail(member?.email)
    }

    /**
     * Each value is null when member or its permissions are null.
     */
    fun getAnalyticsBundle(): Bundle {
        val bundle = Bundle()

        bundle.putString("attendance", member?.permissions?.attendance)
        bundle.putString("classes", member?.permissions?.classes)
        bundle.putString("students", member?.permissions?.students)

        return bundle
    }

    fun getPermissionBundle(type: PermissionType): Bundle {
        return when (type) {
            PermissionType.ATTENDANCE -> Bundle().apply { putString("attendance", member?.permissions?.attendance) }
            PermissionType.CLASSES -> Bundle().apply { putString("classes", member?.permissions?.classes) }
            PermissionType.STUDENTS -> Bundle().apply { putString("students", member?.permissions?.students) }
        }
    }

    /**
     * Maps true to "write" and false to "read", the reverse of convertPermissionToCheck.
     */
    fun getRealPermission(check: Boolean) = when (check) {
        true -> {
            "write"
        }
        false -> {
            "read"
        }
    }

    enum class PermissionType {
        ATTENDANCE,
        CLASSES,
        STUDENTS
    }

}
