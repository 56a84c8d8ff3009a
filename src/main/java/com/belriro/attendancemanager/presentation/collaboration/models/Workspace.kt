/*
 * Describes a workspace by id, owner name, name and subscription expiration, and converts it to a
 * Parcel or a map. Every instance, including one restored from a Parcel, first takes objectId from
 * FirebaseManager's current user id. The Parcel constructor then overwrites that id with the
 * stored value. isValid checks only that both names are non-blank and ignores objectId and
 * expiration.
 */
package com.belriro.attendancemanager.presentation.collaboration.models

import android.os.Parcel
import android.os.Parcelable

import com.belriro.attendancemanager.firebase_manager.FirebaseManager

class Workspace() : Parcelable {
    var objectId = ""
    var ownerName = ""
    var workspaceName = ""
    var subscriptionExpiration: Long = 0

    init {
        // Runs before any secondary constructor body, so getInstance is called even when restoring
        // from a Parcel.
        FirebaseManager.getInstance().currentUserId.also { objectId = it }
    }

    constructor(parcel: Parcel) : this() {
        objectId = parcel.readString() ?: ""
        ownerName = parcel.readString() ?: ""
        workspaceName = parcel.readString() ?: ""
        subscriptionExpiration = parcel.readLong()
    }

    fun toMap() = hashMapOf(
        "objectId" to objectId,
        "ownerName" to ownerName,
        "workspaceName" to workspaceName,
        "subscriptionExpiration" to subscriptionExpiration,
    ) as HashMap<String, Any>

    fun isValid() = ownerName.isNotBlank() && workspaceName.isNotBlank()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectId)
        parcel.writeString(ownerName)
        parcel.writeString(workspaceName)
        parcel.writeLong(subscriptionExpiration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Workspace> {
        override fun createFromParcel(parcel: Parcel): Workspace {
            return Workspace(parcel)
        }

        override fun newArray(size: Int): Array<Workspace?> {
            return arrayOfNulls(size)
        }
    }


}
