/*
 * Lists CalendarClass entries and, in edit mode, slides the content of rows whose attendance is
 * taken to the left. Row taps go to onListItemClicked and delete-icon taps go to
 * onLongListItemClicked. setEditModeAndReload switches the mode and rebinds every row so the slide
 * animates.
 */
package com.belriro.attendancemanager.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.attendance.calendar.CalendarListItemClickListener
import com.belriro.attendancemanager.attendance.models.CalendarClass
import com.belriro.attendancemanager.view_holders.CalendarClassViewHolder

class CalendarClassesAdapter(
        var amClassesList: MutableList<CalendarClass> = arrayListOf(),
        var mListener: CalendarListItemClickListener
) : RecyclerView.Adapter<CalendarClassViewHolder>() {
    var editMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarClassViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.calendar_class_list_item, parent, false)
        return CalendarClassViewHolder(view)
    }

    override fun onBindViewHolder(holder: CalendarClassViewHolder, position: Int) {
        val cc = amClassesList[position]
        holder.bindItem(cc)
        if (editMode && cc.isAttendanceTaken) {
            // The offset is the negative of what Utils.dpToPx returns for 60, so a result of 120
            // moves the content to -120.
            val width = -Utils.dpToPx(holder.rootLayout.context, 60)
            holder.mainContent.animate().translationX(width.toFloat())
        } else {
            // Resetting to 0 matters because holders are recycled: a row shifted in edit mode
            // would otherwise stay shifted when reused for another entry.
            holder.mainContent.animate().translationX(0f)
        }
        holder.rootLayout.setOnClickListener { mListener.onListItemClicked(cc, position) }
        // The root layout is passed as the view argument of the long-click callback.
        holder.deleteIcon.setOnClickListener { mListener.onLongListItemClicked(cc, holder.rootLayout, position) }
    }

    override fun getItemCount(): Int {
        return amClassesList.size
    }

    fun setEditModeAndReload(editMode: Boolean) {
        this.editMode = editMode
        notifyItemRangeChanged(0, amClassesList.size)
    }
}
