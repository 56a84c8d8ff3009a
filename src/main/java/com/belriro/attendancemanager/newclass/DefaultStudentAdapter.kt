/*
 * Shows ClassViewModel's defaultStudentsList as selectable student rows and passes taps and long
 * presses, with the student and its row position, to the optional listener. The count and each
 * binding read that list on every call, so its contents and order decide what each row shows.
 */
package com.belriro.attendancemanager.newclass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.interfaces.IListItemClickListener
import com.belriro.attendancemanager.view_holders.SelectableStudentViewHolder

class DefaultStudentAdapter(val classViewModel: ClassViewModel,val listener: IListItemClickListener?) :
  RecyclerView.Adapter<SelectableStudentViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableStudentViewHolder {
    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.selectable_student_row, parent, false)
    return SelectableStudentViewHolder(itemView)
  }

  override fun getItemCount(): Int {
    return classViewModel.defaultStudentsList.size
  }

  override fun onBindViewHolder(holder: SelectableStudentViewHolder, position: Int) {
    val student = classViewModel.defaultStudentsList[position]
    holder.bindStudent(student)
    holder.rootRow.setOnClickListener {
      listener?.onListItemClicked(student, position)
    }

    holder.rootRow.setOnLongClickListener {
      listener?.onLongListItemClicked(student, holder.rootRow, position)
      // Returning true consumes the long press, so no normal click follows it.
      return@setOnLongClickListener true
    }
  }
}
