package com.belriro.attendancemanager.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.interfaces.IListItemClickListener
import com.belriro.attendancemanager.models.AMObject
import com.belriro.attendancemanager.view_holders.AMViewHolder

/**
 * RecyclerViewAdapter to render different types of classes, students e.t.c
 * and cater for their click interactions
 */
class AMListAdapter(var mData: List<AMObject>, var displayStudentCount: Boolean = false,
                    private val mListener: IListItemClickListener)
    : RecyclerView.Adapter<AMViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AMViewHolder {
        return AMViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.am_list_row, parent, false))
    }

    /**
     * Click listeners are set again on each bind, because a recycled holder would otherwise report
     * the item it showed before.
     */
    override fun onBindViewHolder(holder: AMViewHolder, position: Int) {
        holder.bindItem(mData[position], displayStudentCount)
        holder.row.setOnClickListener {
            // The captured position is the one at bind time; it stays correct only while mData
            // changes are followed by a full rebind.
            mListener.onListItemClicked(mData[position], position)
        }
        holder.row.setOnLongClickListener {
            mListener.onLongListItemClicked(mData[position], holder.row, position)
            // Returning true consumes the long click, so the row's click listener does not also
            // fire when the finger lifts.
            true
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

}
