/*
 * Describes a workspace by its id, owner, name and subscription expiry, and converts it to a
 * field-keyed map or to and from an Android Parcel. Every construction, including a restore from a
 * parcel, first runs the init block. That block sets objectId from FirebaseManager's current user,
 * and the parcel constructor then overwrites it. The parcel constructor's read order must match
 * writeToParcel's write order.
 */
package com.belriro.attendancemanager.collaboration.models

import android.os.Parcel
import android.os.Parcelable

import com.belriro.attendancemanager.firebase_manager.FirebaseManager

class Workspace () : Parcelable
{
    var workspaceName : String = ""
    var ownerName : String = ""
    var objectId:String = ""
    var subscriptionExpiration:Long = 0L
    init {
        // The object id defaults to the current user's id
        objectId = FirebaseManager.getInstance().currentUserId
    }

    constructor(parcel: Parcel) : this() {
        // This runs after the init block, so the parceled id replaces the current user's id.
        objectId = parcel.readString()?:""
        ownerName = parcel.readString()?:""
        workspaceName = parcel.readString()?:""
        subscriptionExpiration = parcel.readLong()
    }

    fun toMap(): HashMap<String, Any> {
        return hashMapOf(
                "objectId" to objectId,
                "ownerName" to ownerName,
                "workspaceName" to workspaceName,
                "subscriptionExpiration" to subscriptionExpiration
        )
    }

    // True only when both names contain a non-whitespace character; for example, an ownerName of "
    // " gives false. objectId and the expiration are not checked.
    fun isValid() = !(ownerName.isBlank() || workspaceName.isBlank())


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
