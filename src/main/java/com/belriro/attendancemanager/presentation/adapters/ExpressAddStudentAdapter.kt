/*
 * Lists the students held in ExpressStudentsViewModel.addedStudents and reads that list directly
 * for both count and binding. Each row's remove button logs an analytics event and then removes
 * the student through the view model.
 */
package com.belriro.attendancemanager.presentation.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.presentation.students.ExpressStudentsViewModel
import com.belriro.attendancemanager.view_holders.ExpressAddStudentViewHolder

class ExpressAddStudentAdapter(
        var viewModel: ExpressStudentsViewModel,
        val activity: Activity?
) : RecyclerView.Adapter<ExpressAddStudentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpressAddStudentViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.express_add_student_item, parent, false)
        return ExpressAddStudentViewHolder(view)
    }

    override fun getItemCount() = viewModel.addedStudents.size

    override fun onBindViewHolder(holder: ExpressAddStudentViewHolder, position: Int) {
        holder.bind(viewModel.addedStudents[position])
        holder.removeButton.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "delete_stud_btn_pr")
            // adapterPosition is read at click time rather than captured at bind, so after earlier
            // removals shift the rows, the row's current index is the one removed.
            viewModel.removeStudent(holder.adapterPosition) }
    }
}
