package com.belriro.attendancemanager.firebase_manager

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.belriro.attendancemanager.AttendanceManagerApplication
import com.belriro.attendancemanager.Util.SharePrefUtils

/**
 * Base class for all firebase repository classes.
 * Contains commonly needed resources.
 */
open class BaseFirebaseRepo {
    val database: FirebaseDatabase = FirebaseDatabase.getInstance()
    val rootRef: DatabaseReference = database.reference

    val storage: FirebaseStorage = FirebaseStorage.getInstance()
    val storageRef: StorageReference = storage.reference

    /**
     * Returns current users id.
     */
    val currentUserId: String
        get() {
            val currentUser = FirebaseAuth.getInstance()
                .currentUser
            // Falls back to an empty string when nobody is signed in, so paths built from it get
            // an empty segment.
            return currentUser?.uid ?: ""
        }

    /**
     * Returns selected workspace id.
     */
    val workspaceId: String
        get() = SharePrefUtils.getString(
            AttendanceManagerApplication.getAppContext(),
            "shared_pref_selected_workspace", currentUserId
        )

    /**
     * Is user currently in workspace or have logged into own workspace
     */
    val isInWorkspace: Boolean
        get() = currentUserId != workspaceId
}
