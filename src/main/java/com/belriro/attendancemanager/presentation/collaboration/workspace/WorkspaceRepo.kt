/*
 * Reads workspace records from a Firebase Realtime Database reference and exposes them through two
 * MutableLiveData fields. getWorkspace keeps a live listener on workspaces/<currentUserId> and
 * pushes every change into workspaceData. getWorkspacesForUser reads collaboration/<currentUserId>
 * once and treats its child keys as workspace ids. It seeds the list with a "None" entry and then
 * calls addWorkspaceToList for each id, and each of those calls appends its record when its own
 * read completes. rootRef and currentUserId come from BaseFirebaseRepo.
 */
package com.belriro.attendancemanager.presentation.collaboration.workspace

import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belriro.attendancemanager.firebase_manager.BaseFirebaseRepo
import com.belriro.attendancemanager.presentation.collaboration.models.Workspace

class WorkspaceRepo : BaseFirebaseRepo() {

    /**
     * This holds null when the user's workspace node does not exist.
     */
    var workspaceData = MutableLiveData<Workspace>()
    var workspaceList = MutableLiveData<MutableList<Workspace>>()

    init {
        // The list starts empty and non-null, so the ?. calls below act on a real list.
        workspaceList.value = mutableListOf()
    }

    //get workspace data
    fun getWorkspace() {
        // addValueEventListener fires once with the current data and again on every change until
        // it is removed. getValue gives null for a missing node, and that null drives the empty
        // state.
        rootRef.child("workspaces").child(currentUserId)
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val map = dataSnapshot.getValue(Workspace::class.java)
                    workspaceData.value = map
                }

                // Errors are ignored, so workspaceData keeps its last value.
                override fun onCancelled(error: DatabaseError) {}
            })
    }

    //get workspaces los usuarios
    fun getWorkspacesForUser() {
        // This reads once, so later changes to the collaboration node are not picked up until it
        // is called again.
        rootRef.child("collaboration").child(currentUserId).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                //limpiando lista

                workspaceList.value?.clear()

                //checking if there is data
                if (dataSnapshot.value != null) {

                    //extracting data
                    val map = dataSnapshot.value as HashMap<String, Any?>

                    //getting keys
                    val myList = map.keys

                    //checking if list is empty
                    if (myList.isNotEmpty()) {

                        //adding value for default
                        workspaceList.value?.add(Workspace().apply {
                            workspaceName = "None"
                        })

                        //for each to extract values and add it to list
                        for (key in map.keys) {
                            // Each id loads asynchronously. With keys a and b, the list becomes
                            // [None] and then [None, a, b] or [None, b, a], depending on which
                            // read finishes first.
                            addWorkspaceToList(key)
                        }
                    }
                } else { //if there is no data
                    // With no node at all, the list is replaced by a new one holding only the
                    // "None" entry.
                    workspaceList.value = mutableListOf(Workspace().apply {
                        workspaceName = "None"
                    })
                }

            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    /**
     * The list is copied into a new one and assigned back, so observers get a new list instance.
     * Ids that have no workspace record are skipped.
     */
    fun addWorkspaceToList(id: String) {
        rootRef.child("workspaces").child(id).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                //getting Workspace saved
                val workspaceSaved = dataSnapshot.getValue(Workspace::class.java)

                //checking if workspace is null
                if (workspaceSaved != null) {

                    //creating new list to add value and then post value
                    val tmpList: MutableList<Workspace> = mutableListOf()
                    workspaceList.value?.let {
                        tmpList.addAll(it)
                    }
                    tmpList.add(workspaceSaved)

                    //post value
                    workspaceList.value = tmpList
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }
}
