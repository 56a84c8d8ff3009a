/*
 * Models one workspace member and their permissions, and converts the member to a field-keyed map
 * or to and from an Android Parcel. The parcel constructor must read fields in the same order that
 * writeToParcel writes them: activated, email, objectId, the header byte, then the nested
 * Permissions strings. The header flag is carried in parcels but left out of toMap.
 */
package com.belriro.attendancemanager.collaboration.models

import android.os.Parcel
import android.os.Parcelable

class Member() : Parcelable{
    /**
     * lateinit, so toMap, writeToParcel and hasPermission throw if they read this before it is
     * assigned.
     */
    lateinit var permissions: Permissions
    var activated:Long = 0
    var email:String = ""
    var objectId:String = ""
    var header = false

    constructor(parcel: Parcel) : this() {
        activated = parcel.readLong()
        email = parcel.readString()?:""
        objectId = parcel.readString()?:""
        // Any nonzero byte reads back as true, which matches the 1/0 written by writeToParcel.
        header = parcel.readByte() != 0.toByte()
        // Permissions keeps reading from the same parcel, picking up right after the header byte.
        permissions = Permissions(parcel)
    }

    fun toMap() : HashMap<String, Any> {
        return hashMapOf(
                "activated" to activated,
                "email" to email,
                "objectId" to objectId,
                "permissions" to permissions.toMap()
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(activated)
        parcel.writeString(email)
        parcel.writeString(objectId)
        parcel.writeByte(if (header) 1 else 0)
        permissions.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class PermissionLabel {
        ATTENDANCE, CLASS, STUDENT
    }

    /**
     * A label is granted only when its string is exactly "write"; a null string read from a parcel
     * becomes "" and gives false.
     */
    fun hasPermission(name: PermissionLabel):Boolean {

        return when (name) {
            PermissionLabel.ATTENDANCE -> permissions.attendance == "write"
            PermissionLabel.CLASS -> permissions.classes == "write"
            PermissionLabel.STUDENT -> permissions.students == "write"
        }
    }

    companion object CREATOR : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel): Member {
            return Member(parcel)
        }

        override fun newArray(size: Int): Array<Member?> {
            return arrayOfNulls(size)
        }
    }


}
