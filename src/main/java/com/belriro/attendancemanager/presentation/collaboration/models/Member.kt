/*
 * Holds one collaborator's record (email, id, activation value, a header flag and a Permissions
 * object) and converts it to a Parcel or a string-keyed map. The Parcel constructor must read
 * fields in the same order writeToParcel writes them, with Permissions last so its own constructor
 * reads the remaining values. toMap leaves header out.
 */
package com.belriro.attendancemanager.presentation.collaboration.models

import android.os.Parcel
import android.os.Parcelable

class Member() : Parcelable {

    /**
     * lateinit with no default, so toMap, writeToParcel and hasPermission throw
     * UninitializedPropertyAccessException on an object from the no-arg constructor until this is
     * assigned.
     */
    lateinit var permissions: Permissions
    var email = ""
    var objectId = ""
    var activated: Long = 0
    var header: Boolean = false

    /**
     * Reads must stay in the same order as writeToParcel: activated, email, objectId, header,
     * permissions.
     */
    constructor(parcel: Parcel) : this() {
        activated = parcel.readLong()
        email = parcel.readString() ?: ""
        objectId = parcel.readString() ?: ""
        header = parcel.readByte() != 0.toByte()
        permissions = Permissions(parcel)
    }


    fun toMap() = hashMapOf(
        "activated" to activated,
        "email" to email,
        "objectId" to objectId,
        "permissions" to permissions.toMap()
    ) as HashMap<String, Any>

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(activated)
        parcel.writeString(email)
        parcel.writeString(objectId)
        parcel.writeByte(if (header) 1 else 0)
        permissions.writeToParcel(parcel, flags)
    }

    /**
     * Grants access only on an exact, case-sensitive "write"; any other value, such as "read" or
     * "", returns false.
     */
    fun hasPermission(name: PermissionLabel): Boolean {
        return when (name) {
            PermissionLabel.CLASS -> permissions.classes == "write"
            PermissionLabel.ATTENDANCE -> permissions.attendance == "write"
            PermissionLabel.STUDENT -> permissions.students == "write"
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel): Member {
            return Member(parcel)
        }

        override fun newArray(size: Int): Array<Member?> {
            return arrayOfNulls(size)
        }
    }

    enum class PermissionLabel {
        ATTENDANCE, CLASS, STUDENT
    }
}
