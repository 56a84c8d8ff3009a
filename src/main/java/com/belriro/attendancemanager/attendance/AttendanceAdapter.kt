/*
 * Shows a list of AMAttendance records in a RecyclerView, inflating one row per item and passing
 * row taps, long presses and taps on the row's more control to optional listeners, along with the
 * item and its position. The adapter reads items on every count and bind, and it makes no
 * change-notification calls of its own.
 */
package com.belriro.attendancemanager.attendance

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.interfaces.IListItemClickListener
import com.belriro.attendancemanager.interfaces.MoreAttendnaceListener
import com.belriro.attendancemanager.models.AMAttendance
import com.belriro.attendancemanager.view_holders.StudentAttendanceViewHolder

import java.util.ArrayList

/**
 * Adapter for the attendance list
 */
class AttendanceAdapter constructor(var items: List<AMAttendance> = ArrayList(),
                                    val listener: IListItemClickListener?,
                                    val moreListener: MoreAttendnaceListener?)
    : RecyclerView.Adapter<StudentAttendanceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentAttendanceViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.attendace_list_item, parent, false)

        return StudentAttendanceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: StudentAttendanceViewHolder, position: Int) {
        val attendance = items[position]

        holder.bindAttendance(attendance)
        holder.rootView.setOnClickListener {
            // Item and position are captured when the row is bound; if a listener is null, the
            // gesture does nothing.
            listener?.onListItemClicked(attendance, position)
        }
        holder.more.setOnClickListener { view ->
            moreListener?.onMoreClicked(attendance, position, view)
        }
        holder.rootView.setOnLongClickListener { _ ->
            listener?.onLongListItemClicked(attendance, holder.rootView, position)
            // Returning true consumes the long press, so the plain click listener does not fire
            // afterwards.
            true
        }
    }
}
