/*
 * Stores access levels for attendance, classes and students as strings, each defaulting to
 * "write", and converts them to a Parcel or a map. Reads follow the same order as writeToParcel.
 * Inside a Member parcel these three strings come after Member's own fields. A null string read
 * from the parcel becomes "", which Member.hasPermission treats as no write access.
 */
package com.belriro.attendancemanager.presentation.collaboration.models

import android.os.Parcel
import android.os.Parcelable

class Permissions() : Parcelable {

    var attendance = "write"
    var classes = "write"
    var students = "write"

    constructor(parcel: Parcel) : this() {
        attendance = parcel.readString() ?: ""
        classes = parcel.readString() ?: ""
        students = parcel.readString() ?: ""
    }

    fun toMap() = hashMapOf(
        "attendance" to attendance,
        "classes" to classes,
        "students" to students
    ) as HashMap<String, Any>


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
