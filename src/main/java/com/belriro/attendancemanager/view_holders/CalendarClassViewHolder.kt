/*
 * Shows one calendar entry for a class in a RecyclerView row: its name, start time, optional
 * details, student count and a badge for each of six attendance tallies. The row's views are
 * looked up once, when the holder is constructed, and reused. bindItem fills them from a
 * CalendarClass each time the row is bound.
 */
package com.belriro.attendancemanager.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.attendance.models.CalendarClass

class CalendarClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val className = itemView.findViewById<TextView>(R.id.calendar_class_class_name)
    private val detail = itemView.findViewById<TextView>(R.id.calendar_class_details)
    private val studentCount = itemView.findViewById<TextView>(R.id.student_count)
    private val presentTotal = itemView.findViewById<TextView>(R.id.present_count)
    private val absentTotal = itemView.findViewById<TextView>(R.id.absent_count)
    private val lateTotal = itemView.findViewById<TextView>(R.id.late_count)
    private val medicalTotal = itemView.findViewById<TextView>(R.id.medical_count)
    private val thumbUpTotal = itemView.findViewById<TextView>(R.id.thumbup_count)
    private val thumbDownTotal = itemView.findViewById<TextView>(R.id.thumbdown_count)
    /**
     * These views are public, unlike the count badges, so code outside this holder can reach them.
     */
    val deleteIcon = itemView.findViewById<ImageView>(R.id.delete_view)
    val classTime = itemView.findViewById<TextView>(R.id.class_time)
    var rootLayout: ConstraintLayout =
        itemView.findViewById(R.id.root_layout)
    val mainContent: ConstraintLayout =
        itemView.findViewById(R.id.main_content)

    fun bindItem(calClass: CalendarClass) {
        className.text = calClass.amClass.name
        //todo convert to something not stupid
        classTime.text = calClass.amClass.startTime
        // Null or blank info hides the details view. The else branch must set VISIBLE again
        // because a recycled row may have been hidden for an earlier item.
        if (calClass.amClass.info.isNullOrBlank()) {
            detail.visibility = View.GONE
        } else {
            detail.text = calClass.amClass.info
            detail.visibility = View.VISIBLE
        }
        studentCount.text = calClass.getStudentsCount().toString()
        // Each tally badge shows only when its count is above zero. For example, presentCount 3
        // shows "3", while lateCount 0 hides the late badge. Both outcomes are set on every bind,
        // so recycled rows do not keep an earlier item's visibility.
        presentTotal.visibility = if (calClass.attendanceTotals.presentCount > 0) View.VISIBLE else View.GONE
        absentTotal.visibility = if (calClass.attendanceTotals.absentCount > 0) View.VISIBLE else View.GONE
        lateTotal.visibility = if (calClass.attendanceTotals.lateCount > 0) View.VISIBLE else View.GONE
        medicalTotal.visibility = if (calClass.attendanceTotals.medicalCount > 0) View.VISIBLE else View.GONE
        thumbUpTotal.visibility = if (calClass.attendanceTotals.thumbUpCount > 0) View.VISIBLE else View.GONE
        thumbDownTotal.visibility = if (calClass.attendanceTotals.thumbDownCount > 0) View.VISIBLE else View.GONE
        presentTotal.text = calClass.attendanceTotals.presentCount.toString()
        absentTotal.text = calClass.attendanceTotals.absentCount.toString()
        lateTotal.text = calClass.attendanceTotals.lateCount.toString()
        medicalTotal.text = calClass.attendanceTotals.medicalCount.toString()
        thumbUpTotal.text = calClass.attendanceTotals.thumbUpCount.toString()
        thumbDownTotal.text = calClass.attendanceTotals.thumbDownCount.toString()
    }
}
