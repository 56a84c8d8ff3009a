/*
 * Shows CalendarClass rows whose content slides left in edit mode, exposing a delete icon. Only
 * classes with attendance taken slide. Tapping a row reports a click, and tapping the delete icon
 * reports a long click to the listener. setEditModeAndReload flips the flag and rebinds every row,
 * which reruns the slide animations.
 */
package com.belriro.attendancemanager.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.attendance.calendar.CalendarListItemClickListener
import com.belriro.attendancemanager.attendance.models.CalendarClass
import com.belriro.attendancemanager.view_holders.CalendarClassViewHolder

class CalendarClassesAdapter(var amClassesList: List<CalendarClass> = arrayListOf(),
                             var mListener: CalendarListItemClickListener) : RecyclerView.Adapter<CalendarClassViewHolder>() {

    var editMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarClassViewHolder {
        return CalendarClassViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.calendar_class_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: CalendarClassViewHolder, position: Int) {
        val calClass = amClassesList[position]
        holder.bindItem(calClass)
        if (editMode) {
            if (calClass.isAttendanceTaken) { //activate edit mode for classes with attendance
                // The negative translation moves the content left by 60dp, uncovering the delete
                // icon behind it.
                val px = Utils.dpToPx(holder.rootLayout.context, 60)
                holder.mainContent.animate().translationX(-px.toFloat())
            } else {
                // Resetting to zero is needed because recycled holders keep any offset from an
                // earlier bind.
                holder.mainContent.animate().translationX(0f)
            }
        } else {
            holder.mainContent.animate().translationX(0f)
        }

        holder.rootLayout.setOnClickListener {
            // The item and position are captured at bind time, so rows must be rebound after the
            // list changes.
            mListener.onListItemClicked(calClass, position)
        }
        holder.deleteIcon.setOnClickListener {
            mListener.onLongListItemClicked(calClass, holder.rootLayout, position)
        }

    }

    override fun getItemCount(): Int {
        return amClassesList.size
    }

    fun setEditModeAndReload(editMode: Boolean) {
        this.editMode = editMode
        // Rebinding the whole range makes onBindViewHolder reapply the translation for every row.
        notifyItemRangeChanged(0, amClassesList.size)
    }

}
