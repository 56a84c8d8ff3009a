/*
 * Holds access strings for attendance, classes and students, each starting as "write", and
 * converts them to a map or to and from a Parcel. Member writes these fields right after its own
 * and rebuilds them with the parcel constructor, so the read and write orders must stay matched.
 */
package com.belriro.attendancemanager.collaboration.models

import android.os.Parcel
import android.os.Parcelable

class Permissions() : Parcelable{
    var attendance = "write"
    var classes = "write"
    var students = "write"

    constructor(parcel: Parcel) : this() {
        // A null string from the parcel becomes empty, and Member.hasPermission treats empty as
        // not granted.
        attendance = parcel.readString()?:""
        classes = parcel.readString()?:""
        students = parcel.readString()?:""
    }

    fun toMap() : HashMap<String, Any> {
        return hashMapOf(
                "attendance" to attendance,
                "classes" to classes,
                "students" to students
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attendance)
        parcel.writeString(classes)
        parcel.writeString(students)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Permissions> {
        override fun createFromParcel(parcel: Parcel): Permissions {
            return Permissions(parcel)
        }

        override fun newArray(size: Int): Array<Permissions?> {
            return arrayOfNulls(size)
        }
    }
}
