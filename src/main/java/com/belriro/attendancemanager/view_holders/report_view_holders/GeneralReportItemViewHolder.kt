/*
 * Binds one student row of the report. It looks up the student by id and shows the names, avatar
 * and note, plus an icon for the attendance mark. It also makes a tap on the row log an analytics
 * event and then open a dialog with the note. The views are found once in property initializers,
 * and bindStudent is called for each row. Nothing changes when the attendance info is null or the
 * student is not found.
 */
package com.belriro.attendancemanager.view_holders.report_view_holders

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Constants
import com.belriro.attendancemanager.Util.DialogUtil
import com.belriro.attendancemanager.Util.ImageLoader
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.models.reports.StudentAttendanceInfo
import com.belriro.attendancemanager.presentation.students.StudentRepo

import org.zakariya.stickyheaders.SectioningAdapter

class GeneralReportItemViewHolder(itemView: View) : SectioningAdapter.ItemViewHolder(itemView) {

    private val avatar: ImageView = itemView.findViewById(R.id.general_report_profile_avatar)
    private val firstName: TextView = itemView.findViewById(R.id.general_report_first_name)
    private val lastName: TextView = itemView.findViewById(R.id.general_report_last_name)
    private val attendanceIcon: ImageView = itemView.findViewById(R.id.general_report_attendance_mark)
    private val row: LinearLayout = itemView.findViewById(R.id.general_report_item)
    private val notes: TextView = itemView.findViewById(R.id.general_report_notes)

    fun bindStudent(attendanceInfo: StudentAttendanceInfo?) {
        if (attendanceInfo != null) {
            val studId = attendanceInfo.studId
            val stud = StudentRepo.getStudentById(studId, true)
            if (stud != null) {
                firstName.text = stud.firstName
                lastName.text = stud.lastName

                // The mark is converted to Int so that it can be matched against the Constants
                // values in setIconDrawable.
                setIconDrawable(attendanceInfo.attendance.toInt())
                ImageLoader.loadImage(itemView.context, avatar, stud)
                notes.text = attendanceInfo.note
                // Each bind sets a new listener, which captures this row's attendanceInfo, so a
                // tap shows this student's note and not one from an earlier bind.
                row.setOnClickListener {
                    AnalyticsManager.sendEvent(itemView.context, "stud_notes_btn_pr")
                    DialogUtil.showNoteDialog(itemView.context, attendanceInfo.note)
                }
            }
        }
    }

    private fun setIconDrawable(attendance: Int) {
        // A value that matches none of the six constants leaves whatever icon the view showed
        // before.
        when (attendance) {
            Constants.PRESENT -> attendanceIcon.setImageDrawable(getDrawable(R.drawable.ic_checkmark))
            Constants.ABSENT -> attendanceIcon.setImageDrawable(getDrawable(R.drawable.ic_cross))
            Constants.LATE -> attendanceIcon.setImageDrawable(getDrawable(R.drawable.ic_exclamation_point))
            Constants.MEDICAL -> attendanceIcon.setImageDrawable(getDrawable(R.drawable.ic_bandaid))
            Constants.THUMB_UP -> attendanceIcon.setImageDrawable(getDrawable(R.drawable.ic_thumb_up))
            Constants.THUMB_DOWN -> attendanceIcon.setImageDrawable(getDrawable(R.drawable.ic_thumb_down))
        }
    }

    /**
     * This uses the item view's context. The result is nullable and goes straight to
     * setImageDrawable.
     */
    private fun getDrawable(id: Int): Drawable? {
        return itemView.context.getDrawable(id)
    }
}
