/*
 * Keeps the signed-in user's deactivated flag in step with a per-user record in Firebase Realtime
 * Database, stored under the user-status node and keyed by the auth uid. The constructor reads
 * that record once and copies its flag into isUserDeactivated. setUserStatusDeactivated writes a
 * record with the flag set to true. Both calls are asynchronous, so the field stays false until
 * the read returns, and a write does not update the field.
 */
package com.belriro.attendancemanager.repository.user

import android.util.Log

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.belriro.attendancemanager.firebase_manager.FirebaseConstants

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepositoryImpl @Inject constructor() : UserRepository {
    val database = FirebaseDatabase.getInstance().reference
    val user = FirebaseAuth.getInstance()
    override var isUserDeactivated = false

    init {
        // With no signed-in user there is no key, so nothing is read and the flag stays false.
        user.uid?.let {
            database.child(FirebaseConstants.USER_STATUS)
                .child(it)
                .addListenerForSingleValueEvent(
                    object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            // A missing record maps to null, which leaves the flag unchanged.
                            val userStatus = snapshot.getValue(User::class.java)
                            Log.e("TAG", "onDataChange:  " + snapshot.value)
                            userStatus?.let {
                                isUserDeactivated = it.isDeactivated
                            }
                        }

                        override fun onCancelled(error: DatabaseError) {
                            Log.e("TAG", "onDataChange:  ")
                        }
                    })
        }
    }

    override fun setUserStatusDeactivated() {
        val firebaseUser = user.currentUser
        Log.e("TAG", "setUserStatusDeactivated: " + firebaseUser?.uid + " ")
        // The record written always carries true, so this method can never clear the flag.
        val userStatus = User(true)
        user.uid?.let {
            database.child(FirebaseConstants.USER_STATUS).child(it).setValue(userStatus).addOnCompleteListener {
                Log.e("TAG", "setUserStatusDeactivated: $it ")
                if (it.isSuccessful) {
                    Log.e("TAG", "setUserStatusDeactivated: suck ")
                }
            }.addOnFailureListener {
                Log.e("TAG", "setUserStatusDeactivated: $it")
            }
        }
    }

    data class User(var isDeactivated: Boolean) {
        /**
         * Firebase builds User through this no-argument constructor, so a record that lacks the
         * field maps to deactivated.
         */
        constructor() : this(true)
    }
}
