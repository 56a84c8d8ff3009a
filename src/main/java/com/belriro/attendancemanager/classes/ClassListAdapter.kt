/*
 * Shows AMClass rows in a RecyclerView, inflating am_list_row for each one and passing taps and
 * long presses on a row to the supplied listener together with the item and its position.
 */
package com.belriro.attendancemanager.classes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.interfaces.IListItemClickListener
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.view_holders.AMViewHolder

class ClassListAdapter (
        var mData: List<AMClass>,
        var displayStudentCount:Boolean = false,
    private val mListener: IListItemClickListener): RecyclerView.Adapter<AMViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AMViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.am_list_row, parent, false)
        return AMViewHolder(v)
    }

    override fun onBindViewHolder(holder: AMViewHolder, position: Int) {
        // displayStudentCount is read only at bind time, so after changing it or replacing mData
        // the adapter must be notified before the rows show the change.
        holder.bindItem(mData[position], displayStudentCount)
        // The lambda keeps the position from binding and indexes mData only when the row is
        // tapped.
        holder.row.setOnClickListener { mListener.onListItemClicked(mData[position], position) }
        // Returning true consumes the long press, so the normal click handling does not
        // follow.
        holder.row.setOnLongClickListener { mListener.onLongListItemClicked(mData[position], holder.row, position); true }
    }

    override fun getItemCount(): Int {
        return mData.size
    }
}
