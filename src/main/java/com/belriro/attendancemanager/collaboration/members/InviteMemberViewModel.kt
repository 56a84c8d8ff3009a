/*
 * Holds the state of a screen that invites a new member or edits an existing member's permissions.
 * setData must run first: for null it builds an empty Member with all three checks on and editMode
 * false; otherwise it swaps the invite action for remove and reads the checks from the stored
 * permission strings. Each check LiveData feeds a switchMap that yields a "Full Access" or "Read
 * Only" label, and each click handler flips its check and writes "write" or "read" back into the
 * member. sendInvite checks the email before saving through FirebaseManager, and the bundle
 * methods copy the permission strings for analytics.
 */
package com.belriro.attendancemanager.collaboration.members

import android.os.Bundle
import android.view.View
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.AloraResources
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.collaboration.models.Member
import com.belriro.attendancemanager.collaboration.models.Permissions
import com.belriro.attendancemanager.firebase_manager.FirebaseManager

class InviteMemberViewModel : ViewModel()
{
    var member : Member? = null
    /**
     * Plain Ints rather than LiveData, so a view only sees these values if it reads them after
     * setData has run.
     */
    var inviteVisibility = View.VISIBLE
    var removeVisibility = View.GONE
    val editMode = MutableLiveData<Boolean>()
    val removeWarning = MutableLiveData<Boolean>()
    var attendanceCheck = MutableLiveData<Boolean>()
    var classesCheck = MutableLiveData<Boolean>()
    var studentCheck = MutableLiveData<Boolean>()
    val emailError = MutableLiveData<String>()
    val saved = MutableLiveData<Boolean>()
    /**
     * Set to false once an invite is saved.
     */
    var sendBackButtonAnalytics = true

    fun setData(m: Member?)
    {
        member = m
        // The null case means an invite; a non-null member means an edit. Blank email and fresh
        // Permissions give the form an empty starting point.
        if (member == null)
        {
            member = Member()
            member?.email = ""
            member?.permissions = Permissions()
            attendanceCheck.value = true
            classesCheck.value = true
            studentCheck.value = true
            editMode.value = false
        }
        else
        {
            inviteVisibility = View.GONE
            removeVisibility = View.VISIBLE
            // Only the exact string "write" counts as checked; "read", null (mapped to "") or any
            // other value gives false.
            attendanceCheck.value = convertPermissionToCheck(member?.permissions?.attendance?: "")
            classesCheck.value = convertPermissionToCheck(member?.permissions?.classes?: "")
            studentCheck.value = convertPermissionToCheck(member?.permissions?.students?: "")
            editMode.value = true
        }
    }

    fun isNewMember() : Boolean {
        // A member with a null or blank objectId counts as new, whichever way it reached setData.
        return member?.objectId.isNullOrBlank()
    }

    fun getPermissionText(checked: Boolean) : MutableLiveData<String> {
        val text = if(checked) "Full Access" else "Read Only"
        val live = MutableLiveData<String>()
        live.value = text
        return live
    }

    fun convertPermissionToCheck(permission: String): Boolean {
        return permission == "write"
    }
    /**
     * Each change of attendanceCheck swaps in a new one-value LiveData, so true shows "Full
     * Access" and false shows "Read Only".
     */
    var attendanceAccess = Transformations.switchMap(attendanceCheck, Function<Boolean, LiveData<String>> {
            b -> getPermissionText(b)
    })
    var classAccess = Transformations.switchMap(classesCheck, Function<Boolean, LiveData<String>> {
            b -> getPermissionText(b)
    })
    var studentAccess = Transformations.switchMap(studentCheck, Function<Boolean, LiveData<String>> {
            b -> getPermissionText(b)
    })
    fun onAttendanceClick() {
        // If the check was never set, not() gives null, the elvis falls back to false and the
        // permission becomes "read".
        attendanceCheck.value = attendanceCheck?.value?.not()
        member?.permissions?.attendance = getRealPermission(attendanceCheck?.value ?: false)
    }

    fun onClassesClick() {
        classesCheck.value = classesCheck?.value?.not()
        member?.permissions?.classes = getRealPermission(classesCheck?.value ?: false)
    }

    fun onStudentClick(){
        studentCheck.value = studentCheck?.value?.not()
        member?.permissions?.students = getRealPermission(studentCheck?.value ?: false)
    }

    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Clears any shown email error on every keystroke, so it only reappears on the next
        // sendInvite.
        emailError.value = ""
        member?.email = s.toString()
    }

    fun onRemove()
    {
        // Only raises the warning; the delete happens in removeMember.
        removeWarning.value = true
    }
    fun removeMember()
    {
        FirebaseManager.getInstance().deleteMember(member)
    }
    fun sendInvite()
    {
        // Checks run in order: blank email gives the required-field message, then a bad format
        // gives the invalid-email message, and only a valid email is saved.
        if(member?.email.isNullOrBlank())
        {
            emailError.value = AloraResources.grabString(R.string.add_class_hint_required)
        }else if(!Utils.isValidEmail(member?.email))
        {
            emailError.value = AloraResources.grabString(R.string.error_invalid_email)
        }else
        {
            saved.value = true
            FirebaseManager.getInstance().saveMember(member)
            sendBackButtonAnalytics = false
        }

    }
    fun isInputValid(): Boolean {
        return !member?.email.isNullOrBlank() && Utils.isValidEmail(member?.email)
    }

    fun getAnalyticsBundle(): Bundle
    {
        val b = Bundle()
        b.putString("attendance", member?.permissions?.attendance)
        b.putString("classes", member?.permissions?.classes)
        b.putString("students", member?.permissions?.students)
        return b
    }

    /**
     * Returns a Bundle holding just the one permission string named by type, under the same key
     * getAnalyticsBundle uses.
     */
    fun getPermissionBundle(type: PermissionType): Bundle
    {
        when(type)
        {
            PermissionType.STUDENTS ->
            {
                val b = Bundle()
                b.putString("students", member?.permissions?.students)
                return b
            }
            PermissionType.CLASSES ->
            {
                val b = Bundle()
                b.putString("classes", member?.permissions?.classes)
                return b
            }
            PermissionType.ATTENDANCE ->
            {
                val b = Bundle()
                b.putString("attendance", member?.permissions?.attendance)
                return b
            }
        }
    }
    fun getRealPermission(check: Boolean): String
    {
        return if(check) "write" else "read"
    }
    enum class PermissionType
    {
        ATTENDANCE, CLASSES, STUDENTS
    }
}
