/*
 * Holds one student row that shows the full name beside a remove icon, which this class leaves to
 * other code to handle.
 */
package com.belriro.attendancemanager.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.models.AMStudent

open class ExpressAddStudentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var name = itemView.findViewById<TextView>(R.id.express_add_student_name)
    var removeButton = itemView.findViewById<ImageView>(R.id.express_add_student_delete)
    fun bind(student: AMStudent?) {
        // A null student leaves the label untouched, so a recycled row keeps the previous
        // student's name.
        if (student != null) {
            name.text = student.fullName
        }
    }
}
