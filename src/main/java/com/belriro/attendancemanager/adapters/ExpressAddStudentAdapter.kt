/*
 * Lists the students held in ExpressStudentsViewModel.addedStudents, each with a remove button.
 * The count and the rows are read from the view model's list on every call, so the adapter keeps
 * no copy of its own. A remove tap logs an analytics event and then asks the view model to remove
 * that student by index.
 */
package com.belriro.attendancemanager.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.students.ExpressStudentsViewModel
import com.belriro.attendancemanager.view_holders.ExpressAddStudentViewHolder

class ExpressAddStudentAdapter(var viewModel: ExpressStudentsViewModel, val activity: Activity?) :
        RecyclerView.Adapter<ExpressAddStudentViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpressAddStudentViewHolder {
        val viewHolder = ExpressAddStudentViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.express_add_student_item, parent, false))
        return viewHolder
    }

    override fun getItemCount(): Int {
        return viewModel.addedStudents.size
    }

    override fun onBindViewHolder(holder: ExpressAddStudentViewHolder, position: Int) {
        holder.bind(viewModel.addedStudents[position])
        holder.removeButton.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "delete_stud_btn_pr")
            // adapterPosition is read at click time rather than the bound position, so after
            // earlier removals the current index is used.
            viewModel.removeStudent(holder.adapterPosition)
        }
    }
}
