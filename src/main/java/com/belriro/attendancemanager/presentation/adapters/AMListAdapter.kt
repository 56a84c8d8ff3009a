/*
 * Shows a list of AMObject rows from the am_list_row layout and forwards taps and long presses,
 * with the item and its index, to the supplied IListItemClickListener.
 */
package com.belriro.attendancemanager.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.interfaces.IListItemClickListener
import com.belriro.attendancemanager.models.AMObject
import com.belriro.attendancemanager.view_holders.AMViewHolder

/**
 * mData is read directly on every bind and count, so callers that change or replace it must notify
 * the adapter themselves.
 */
class AMListAdapter(var mData: MutableList<AMObject>,
                    var displayStudentCount: Boolean = false,
                    private val mListener: IListItemClickListener) : RecyclerView.Adapter<AMViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AMViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.am_list_row, parent, false)
        return AMViewHolder(view)
    }

    override fun onBindViewHolder(holder: AMViewHolder, position: Int) {
        holder.bindItem(mData[position], displayStudentCount)
        holder.row.setOnClickListener { mListener.onListItemClicked(mData[position], position) }
        holder.row.setOnLongClickListener {
            mListener.onLongListItemClicked(mData[position], holder.row, position)
            // The long press is reported as not consumed, so the view's default handling continues
            // after the listener runs.
            false
        }
    }

    override fun getItemCount(): Int = mData.size

}
