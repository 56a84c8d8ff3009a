/*
 * Watches the current user's node under "collaboration" in Firebase Realtime Database for as long
 * as each activity extending this class is alive. onCreate attaches a child listener and keeps it
 * together with its reference, and onDestroy uses that pair to detach it. When a removed child's
 * objectId matches the workspace saved in shared preferences, the saved selection is dropped, the
 * shared repositories are reset through clearData, and the app restarts at the login screen.
 */
package com.belriro.attendancemanager.presentation.activities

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
import com.belriro.attendancemanager.notes.NotesRepo
import com.belriro.attendancemanager.presentation.login.LogInActivity
import com.belriro.attendancemanager.presentation.students.StudentRepo

open class BaseActivity : AppCompatActivity() {
    /**
     * Kept together with collaborationListener so onDestroy can detach exactly the listener this
     * instance added; both are null before onCreate and after onDestroy.
     */
    private var collaborationRef: DatabaseReference? = null
    private var collaborationListener: ChildEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val database = FirebaseDatabase.getInstance()
        val currentUserId = FirebaseManager.getInstance().currentUserId
        val databaseCollaborationRef = database.reference
                .child("collaboration").child(currentUserId)
        // The listener is registered on every onCreate and removed in onDestroy, so each live
        // instance reacts to a removal independently.
        collaborationRef = databaseCollaborationRef
        collaborationListener = databaseCollaborationRef.addChildEventListener(object : ChildEventListener {
            override fun onChildAdded(dataSnapshot: DataSnapshot, s: String?) {

            }

            override fun onChildChanged(dataSnapshot: DataSnapshot, s: String?) {

            }

            // When the currently selected workspace is removed, reset local data and go back to login
            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                // A removed child with no value carries no objectId, so it is ignored.
                if (dataSnapshot.value != null) {
                    val objectId = (dataSnapshot.value as HashMap<String, Any>)["objectId"]
                    // With no stored selection the default is currentUserId, so the match succeeds
                    // only when the removed child's objectId equals the user's own id.
                    if (SharePrefUtils.getString(this@BaseActivity, "shared_pref_selected_workspace",
                                    currentUserId) == objectId) {
                        SharePrefUtils.removePreference(this@BaseActivity,
                                "shared_pref_selected_workspace")
                        // The repositories are reset before the login screen starts, so none of
                        // them still hold data from the removed workspace.
                        clearData()
                        val intent = Intent(this@BaseActivity, LogInActivity::class.java)
                        // NEW_TASK with CLEAR_TASK finishes the existing task, so back navigation
                        // cannot return to screens that showed the cleared data.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }
                }
            }

            override fun onChildMoved(dataSnapshot: DataSnapshot, s: String?) {

            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        })
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops Firebase from calling back into a destroyed
        // activity.
        collaborationListener?.let { collaborationRef?.removeEventListener(it) }
        collaborationListener = null
        collaborationRef = null
        super.onDestroy()
    }

    fun clearData() {
        ClassRepo.clearData()
        StudentRepo.reset()
        AttendanceRepo.reset()
        NotesRepo.getInstance().reset()
    }
}
