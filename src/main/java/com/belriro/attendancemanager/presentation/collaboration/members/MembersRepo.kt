/*
 * Mirrors two realtime database nodes into LiveData: the members stored under the current user,
 * and the current user's own entry within the workspace. Each fetch call registers a new listener
 * that is never removed, so callers must invoke it only once. Child events edit the list currently
 * held in membersList in place and then set it again so observers are notified.
 */
package com.belriro.attendancemanager.presentation.collaboration.members

import androidx.lifecycle.MutableLiveData

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belriro.attendancemanager.firebase_manager.BaseFirebaseRepo
import com.belriro.attendancemanager.firebase_manager.FirebaseConstants
import com.belriro.attendancemanager.presentation.collaboration.models.Member

class MembersRepo : BaseFirebaseRepo() {

    var membersList = MutableLiveData<List<Member>>()
    val memberPermissions = MutableLiveData<Member>()

    fun fetchMembersForUser() {
        rootRef.child(FirebaseConstants.MEMBERS_PATH).child(currentUserId).addChildEventListener(object :
            ChildEventListener {
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                val newMember = dataSnapshot.getValue(Member::class.java)
                // The first child added finds no list yet and starts a fresh mutable one; every
                // later add appends to that same list object.
                val members = membersList.value as? MutableList<Member> ?: mutableListOf()
                newMember?.let { member ->
                    members.add(member)
                }
                membersList.setValue(members)
            }

            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
                val newMember = dataSnapshot.getValue(Member::class.java)
                newMember?.let { member ->
                    val members = membersList.value as? MutableList<Member>
                    members?.run {
                        forEachIndexed { index, it ->
                            if (it.email == newMember.email) {
                                this.set(index, newMember)
                            }
                        }
                    }
                    membersList.setValue(members)
                }
            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                val deletedMember = dataSnapshot.getValue(Member::class.java)
                // Matches are collected first and removed afterwards, because removing from the
                // list while iterating it with forEach would throw.
                val deletedMemberId = mutableListOf<Member>()
                deletedMember?.let { member ->
                    val members = membersList.value as? MutableList<Member>
                    members?.run {
                        forEach {
                            if (it.email == member.email) {
                                deletedMemberId.add(it)
                            }
                        }
                        this.removeAll(deletedMemberId)
                    }
                    membersList.setValue(members)
                }
            }

            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {

            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        })
    }

    fun fetchPermissionsOfWorkspace() {
        rootRef.child(FirebaseConstants.MEMBERS_PATH).child(workspaceId).child(currentUserId)
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val member = dataSnapshot.getValue(Member::class.java)
                    // This is set on every change and becomes null when the node holds no data.
                    memberPermissions.value = member
                }

                override fun onCancelled(databaseError: DatabaseError) {

                }

            })
    }


}
