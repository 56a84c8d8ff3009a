/*
 * Shows the view model's defaultStudentsList as selectable student rows and passes taps and long
 * presses to an optional listener, along with the student and its position. The adapter keeps no
 * list of its own, so the view model list must be changed before the adapter is notified.
 */
package com.belriro.attendancemanager.presentation.newclass

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.interfaces.IListItemClickListener
import com.belriro.attendancemanager.view_holders.SelectableStudentViewHolder

class DefaultStudentAdapter(val classViewModel: ClassViewModel, val listener: IListItemClickListener?) : RecyclerView.Adapter<SelectableStudentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableStudentViewHolder {
        return SelectableStudentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.selectable_student_row, parent, false))
    }

    /**
     * Size comes straight from the shared view model list.
     */
    override fun getItemCount(): Int {
        return classViewModel.defaultStudentsList.size
    }

    /**
     * The position is captured at bind time and goes stale if rows move without a rebind; the long
     * press always reports itself handled, even with no listener.
     */
    override fun onBindViewHolder(holder: SelectableStudentViewHolder, position: Int) {
        val student = classViewModel.defaultStudentsList[position]
        holder.bindStudent(student)
        holder.rootRow.setOnClickListener {
            listener?.onListItemClicked(student, position)
        }
        holder.rootRow.setOnLongClickListener {
            listener?.onLongListItemClicked(student, holder.rootRow, position)
            true
        }
    }
}
