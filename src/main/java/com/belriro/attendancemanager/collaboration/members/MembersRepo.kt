/*
 * Mirrors two Firebase Realtime Database nodes into LiveData. One is the members under the current
 * user, kept as a list in membersList. The other is the current user's own record inside the
 * workspace, kept in memberPermissions. The child listener edits the held list in place on add,
 * change and remove, then reassigns it so observers fire. Members are matched by email.
 * Cancellation and moves are ignored.
 */
package com.belriro.attendancemanager.collaboration.members

import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belriro.attendancemanager.collaboration.models.Member
import com.belriro.attendancemanager.firebase_manager.BaseFirebaseRepo
import com.belriro.attendancemanager.firebase_manager.FirebaseConstants

class MembersRepo: BaseFirebaseRepo() {


    /**
     * Null until the first child arrives; onChildAdded creates the ArrayList that the other
     * callbacks cast back to MutableList.
     */
    var membersList = MutableLiveData<List<Member>>()
    fun fetchMembersForUser(){
        getRootRef().child(FirebaseConstants.MEMBERS_PATH).child(getCurrentUserId()).addChildEventListener(object: ChildEventListener{
            override fun onCancelled(error: DatabaseError) {}

            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {}

            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
                val member = dataSnapshot.getValue(Member::class.java)
                if(member != null){
                    // Every entry with a matching email is replaced; if no list exists yet, the
                    // value is reassigned as null.
                    val list = (membersList.value as MutableList<Member>?)
                    if (list != null) {
                        for((index, list_item) in list.withIndex()){
                            if(list_item.email == member.email){
                                list[index] = member
                            }
                        }
                    }
                    // The same instance is set again; reassignment is what notifies observers of
                    // the in-place change.
                    membersList.value = list
                }
            }

            // On the first child the list is created; a member that fails to parse still triggers
            // a reassignment.
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                val member = dataSnapshot.getValue(Member::class.java)
                var list: MutableList<Member>? = membersList.value as MutableList<Member>?
                if(list == null){
                    list = ArrayList()
                }
                if(member != null){
                    list.add(member)
                }
                membersList.value = list
            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                val member = dataSnapshot.getValue(Member::class.java)
                // Matches are collected first and removed afterwards, because removing while
                // iterating the list would throw ConcurrentModificationException.
                val removeList = ArrayList<Member>()
                if(member != null){
                    val list = (membersList.value as MutableList<Member>?)
                    if (list != null) {
                        for(m in list){
                            if(m.email ==  member.email){
                                removeList.add(m)
                            }
                        }
                    }
                    if (list != null) {
                        list.removeAll(removeList)
                    }
                    membersList.value = list
                }
            }
        })
    }

    val memberPermissions = MutableLiveData<Member>()

    fun fetchPermissionsOfWorkspace(){
        // Reads path MEMBERS_PATH/workspaceId/currentUserId; a value listener delivers the current
        // value once and again on each change, giving null when the node is absent.
        getRootRef().child(FirebaseConstants.MEMBERS_PATH).child(getWorkspaceId()).child(getCurrentUserId()).addValueEventListener(object : ValueEventListener{
            override fun onDataChange(data: DataSnapshot) {
                memberPermissions.value = data.getValue(Member::class.java)
            }

            override fun onCancelled(p0: DatabaseError) {
            }

        })
    }

}
