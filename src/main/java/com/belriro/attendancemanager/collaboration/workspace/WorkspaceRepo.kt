/*
 * Reads workspace records from Firebase Realtime Database, using the rootRef and currentUserId
 * inherited from BaseFirebaseRepo, and publishes them through two LiveData fields. getWorkspace
 * keeps a live listener on the user's own workspace node and pushes every snapshot to
 * workspaceData. getWorkspacesForUser reads the user's collaboration node once, resets
 * workspaceList and adds a "None" entry. It then calls addWorkspaceToList for each key, and that
 * method fetches each workspace once and appends it by publishing a new list.
 */
package com.belriro.attendancemanager.collaboration.workspace

import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belriro.attendancemanager.collaboration.models.Workspace
import com.belriro.attendancemanager.firebase_manager.BaseFirebaseRepo

class WorkspaceRepo : BaseFirebaseRepo() {

    var workspaceData = MutableLiveData<Workspace>()
    /**
     * Starts with an empty list so the ?. calls below find a list to clear or copy before anything
     * is loaded.
     */
    var workspaceList = MutableLiveData<MutableList<Workspace>>().apply { this.value = ArrayList() }

    fun getWorkspace() {
        rootRef.child("workspaces").child(currentUserId).addValueEventListener(object: ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val workspace = dataSnapshot.getValue(Workspace::class.java)
                workspaceData.value = workspace
            }

            override fun onCancelled(p0: DatabaseError) {

            }
        })
    }

    fun getWorkspacesForUser() {
        rootRef.child("collaboration").child(currentUserId).addListenerForSingleValueEvent(object: ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Emptied in place, which does not notify observers; the list is next published by
                // addWorkspaceToList or by the reassignment in the else branch.
                workspaceList.value?.clear()
                if(dataSnapshot.value != null) {
                    val userToWorkspaceMap = dataSnapshot.value as HashMap<String, Any>
                    if (userToWorkspaceMap.keys.isNotEmpty()) {
                        // Placeholder entry for working outside any shared workspace
                        workspaceList.value?.add(Workspace().apply { workspaceName =  "None" })
                        // Each key is taken as a workspace id. For keys {a, b}, the list becomes
                        // [None, a, b] once both reads finish, ordered by completion.
                        userToWorkspaceMap.keys.forEach {
                            addWorkspaceToList(it)
                        }
                    }
                } else {
                    // With no collaboration node, the list is replaced by the "None" entry alone.
                    workspaceList.value = mutableListOf(Workspace().apply { workspaceName = "None" })
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        })
    }

    fun addWorkspaceToList(id: String) {
        rootRef.child("workspaces").child(id).addListenerForSingleValueEvent(object: ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val workspace: Workspace? = dataSnapshot.getValue(Workspace::class.java)
                if (workspace != null) {
                    // Copies the current list and then sets it, so observers get a fresh instance
                    // through setValue instead of an unseen in-place change.
                    val newList = ArrayList<Workspace>()
                    workspaceList.value?.let { newList.addAll(it) }
                    newList.add(workspace)
                    workspaceList.value = newList
                }
            }

            override fun onCancelled(p0: DatabaseError) {

            }
        })
    }
}
