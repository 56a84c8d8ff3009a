/*
 * Watches the current user's node under "collaboration" in the Firebase Realtime Database and
 * reacts when a child is removed. If the removed child's objectId equals the selected workspace,
 * it drops that preference, resets the class, student, attendance and notes repositories, and
 * sends the user to the login screen. The reference and the listener are kept in fields so
 * onDestroy detaches the same pair that onCreate attached. Subclasses get this behaviour just by
 * extending the class.
 */
package com.belriro.attendancemanager.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.belriro.attendancemanager.Util.SharePrefUtils
import com.belriro.attendancemanager.attendance.repo.AttendanceRepo
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.firebase_manager.FirebaseManager
import com.belriro.attendancemanager.login.LogInActivity
import com.belriro.attendancemanager.notes.NotesRepo
import com.belriro.attendancemanager.students.StudentRepo

open class BaseActivity : AppCompatActivity() {
    private var collaborationRef: DatabaseReference? = null
    private var collaborationListener: ChildEventListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user id is both the database path and the default for the selected-workspace lookup,
        // so with no stored selection the user's own workspace is the one compared.
        val currentUserId = FirebaseManager.getInstance().currentUserId
        // The listener is added on every create and removed in onDestroy, so each activity
        // instance keeps its own listener only while it lives.
        val ref = FirebaseDatabase.getInstance().reference.child("collaboration").child(
                currentUserId)
        collaborationRef = ref
        collaborationListener = ref.addChildEventListener(object: ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {}
            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {}
            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                // The null check runs before the cast, and the cast expects the removed child to
                // be a map holding an objectId field.
                if(dataSnapshot.value != null && (dataSnapshot.value as HashMap<*, *>)["objectId"] ==
                        SharePrefUtils.getString(this@BaseActivity, "shared_pref_selected_workspace", currentUserId)){
                    //Workspace value has been removed
                    SharePrefUtils.removePreference(this@BaseActivity, "shared_pref_selected_workspace")
                    // Reset runs after the preference is gone, so the repositories do not keep
                    // data from the removed workspace.
                    clearData()
                    //logout and redirect to login screen
                    val intent = Intent(this@BaseActivity, LogInActivity::class.java)
                    // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return to
                    // screens of the lost workspace.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }

            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}
            override fun onCancelled(error: DatabaseError) {}

        })
    }

    override fun onDestroy() {
        // If onCreate never attached a listener, both fields are null and nothing is removed.
        collaborationListener?.let { collaborationRef?.removeEventListener(it) }
        super.onDestroy()
    }


    /**
     * Each repository keeps its data outside any activity, so it has to be reset explicitly.
     */
    fun clearData(){
        ClassRepo.clearData()
        StudentRepo.reset()
        AttendanceRepo.reset()
        NotesRepo.getInstance().reset()
    }

}
