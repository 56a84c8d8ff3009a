/*
 * Fills a sticky section header in the report list with an optional date banner, the name and
 * extra info of the class found by id, and a count for each attendance mark. The constructor looks
 * up every child view once. bindHeader is then called for each section to refill them, and it
 * hands each mark count to setTotalCircle. A null section leaves every view as it was from its
 * last bind.
 */
package com.belriro.attendancemanager.view_holders.report_view_holders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.models.reports.GeneralReportSection

import org.zakariya.stickyheaders.SectioningAdapter

class GeneralReportHeaderViewHolder(itemView: View) : SectioningAdapter.HeaderViewHolder(itemView) {

    internal var dateHeaderText: TextView
    internal var className: TextView
    internal var additionalInfo: TextView
    internal var dateHeaderLayout: LinearLayout
    internal var presentCount: TextView
    internal var absentCount: TextView
    internal var lateCount: TextView
    internal var medicalCount: TextView
    internal var thumbUpCount: TextView
    internal var thumbDownCount: TextView
    internal var totals: TextView

    init {
        dateHeaderText = itemView.findViewById(R.id.general_report_header_text)
        className = itemView.findViewById(R.id.class_header_name)
        additionalInfo = itemView.findViewById(R.id.class_header_additional_info)
        dateHeaderLayout = itemView.findViewById(R.id.general_report_header_layout)
        presentCount = itemView.findViewById(R.id.header_present_count)
        absentCount = itemView.findViewById(R.id.header_absent_count)
        lateCount = itemView.findViewById(R.id.header_late_count)
        medicalCount = itemView.findViewById(R.id.header_medical_count)
        thumbUpCount = itemView.findViewById(R.id.header_thumbup_count)
        thumbDownCount = itemView.findViewById(R.id.header_thumbdown_count)
        totals = itemView.findViewById(R.id.header_total_count)
    }

    fun bindHeader(section: GeneralReportSection?) {
        if (section != null) {
            if (section.isShowDateHeader) {
                dateHeaderLayout.visibility = View.VISIBLE
                // The timestamp is taken as seconds and scaled to milliseconds for the date
                // formatter; for example, 60 becomes 60000.
                val date = section.timestamp * 1000
                dateHeaderText.text = Utils.convertMillisecondsToDate(date)
            } else {
                dateHeaderLayout.visibility = View.GONE
            }

            // A section without a class id throws NullPointerException here.
            val classId = section.classId!!
            val `class` = ClassRepo.getClassById(classId)
            // If no class matches the id, the name and info views keep whatever text they last
            // showed.
            if (`class` != null) {
                className.text = `class`.name
                val info = `class`.info

                // Hiding the info view when it is empty keeps a blank line out of the header.
                if (info.isEmpty()) {
                    additionalInfo.visibility = View.GONE
                } else {
                    additionalInfo.visibility = View.VISIBLE
                    additionalInfo.text = `class`.info
                }

            }

            setTotalCircle(presentCount, section.totals.presentCount)
            setTotalCircle(absentCount, section.totals.absentCount)
            setTotalCircle(lateCount, section.totals.lateCount)
            setTotalCircle(medicalCount, section.totals.medicalCount)
            setTotalCircle(thumbUpCount, section.totals.thumbUpCount)
            setTotalCircle(thumbDownCount, section.totals.thumbDownCount)

            // Unlike the mark counts, the grand total is shown even when it is zero.
            totals.text = section.totals.totalCount.toString()
        }
    }

    /**
     * Shows the count only when it is above zero; for example, 3 shows "3", while 0 or a negative
     * value hides the view.
     */
    fun setTotalCircle(textView: TextView, count: Int) {
        if (count > 0) {
            textView.visibility = View.VISIBLE
            textView.text = count.toString()
        } else {
            textView.visibility = View.GONE
        }
    }
}
