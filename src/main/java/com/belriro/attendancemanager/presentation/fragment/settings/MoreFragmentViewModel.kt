/*
 * Runs the account-ending work behind MoreFragment. deleteAccount deletes the Firebase user and,
 * when that task completes, calls clearStorage and clearData, then sets isDeleted to true.
 * clearData resets the in-memory repositories and FirebaseDataStorage, calls setLatOnline and then
 * signs out. clearStorage removes five onboarding and workspace preference keys.
 */
package com.belriro.attendancemanager.presentation.fragment.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.belriro.attendancemanager.Util.sharedManager.SharePrefUtils
import com.belriro.attendancemanager.attendance.repo.AttendanceRepo
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.firebase_manager.FirebaseManager
import com.belriro.attendancemanager.notes.NotesRepo
import com.belriro.attendancemanager.presentation.students.StudentRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MoreFragmentViewModel @Inject constructor(private val sharePrefUtils: SharePrefUtils) : ViewModel() {
    private val auth: FirebaseAuth = Firebase.auth

    /**
     * Starts false, so the fragment's observer does nothing until a deletion completes.
     */
    private val _isDeleted = MutableLiveData(false)
    val isDeleted: LiveData<Boolean>
        get() = _isDeleted

    fun deleteAccount() {
        // With no signed-in user the chain stops at null and isDeleted never changes. The
        // completion listener fires on failure too, so local data is cleared and isDeleted set
        // either way. It runs on the main thread by default, which setting value requires.
        auth.currentUser?.delete()?.addOnCompleteListener {
            clearStorage()
            clearData()
            _isDeleted.value = true
        }
    }

    fun clearData() {
        ClassRepo.clearData()
        StudentRepo.reset()
        AttendanceRepo.reset()
        NotesRepo.getInstance().reset()
        // This runs before signOut below, while auth still holds the current user.
        FirebaseManager.getInstance().setLatOnline()
        FirebaseDataStorage.clearData()
        auth.signOut()
    }

    fun clearStorage() {
        // Only these five keys are removed, and other preferences survive logout and deletion.
        sharePrefUtils.removePreference("shared_pref_boarding_in_progress")
        sharePrefUtils.removePreference("shared_pref_boarding_first_step")
        sharePrefUtils.removePreference("shared_pref_boarding_second_step")
        sharePrefUtils.removePreference("shared_pref_boarding_third_step")
        sharePrefUtils.removePreference("shared_pref_selected_workspace")
    }

}
