/*
 * Binds one student's attendance record to a list row: first and last names, a note marker, an
 * icon for the attendance code and the avatar. The views are found once in init. bindAttendance
 * maps the numeric code to a drawable and hands avatar loading to ImageLoader.
 */
package com.belriro.attendancemanager.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.ImageLoader
import com.belriro.attendancemanager.models.AMAttendance

class StudentAttendanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var avatar: ImageView
    lateinit var firstName: TextView
    lateinit var lastName: TextView
    lateinit var icon: ImageView
    lateinit var noteIcon: ImageView
    lateinit var more: ImageView
    /**
     * This property is not lateinit because init always assigns it, which Kotlin requires for a
     * non-null property with no initializer.
     */
    var rootView: LinearLayout

    init {
        avatar = itemView.findViewById(R.id.students_attandance_list_avatar)
        firstName = itemView.findViewById(R.id.students_attendance_list_first_name)
        lastName = itemView.findViewById(R.id.students_attendance_list_last_name)
        icon = itemView.findViewById(R.id.students_attendance_icon)
        noteIcon = itemView.findViewById(R.id.students_attendance_note)
        more = itemView.findViewById(R.id.students_attendance_more)
        rootView = itemView.findViewById(R.id.students_attendance_list_row)
    }

    fun bindAttendance(attendance: AMAttendance) {
        val context = itemView.context
        val student = attendance.student
        firstName.text = student.firstName
        lastName.text = student.lastName
        // Without a note, the note icon is hidden and gives up its space in the row.
        noteIcon.visibility = if (attendance.isHaveNote) View.VISIBLE else View.GONE
        // The checkmark is the default, so a code outside 0 to 5, such as 7, shows the same icon
        // as present.
        var drawableRes = R.drawable.ic_checkmark
        // attendance codes: 0 present, 1 absent, 2 late, 3 medical, 4 thumb up, 5 thumb down
        when (attendance.attendance) {
            0L -> drawableRes = R.drawable.ic_checkmark
            1L -> drawableRes = R.drawable.ic_cross
            2L -> drawableRes = R.drawable.ic_exclamation_point
            3L -> drawableRes = R.drawable.ic_bandaid
            4L -> drawableRes = R.drawable.ic_thumb_up
            5L -> drawableRes = R.drawable.ic_thumb_down
        }
        icon.setImageDrawable(context.getDrawable(drawableRes))
        ImageLoader.loadImage(
            context,
            avatar,
            student
        )
    }
}
