/*
 * Lists members in a RecyclerView, where entries flagged as header show as section headings and
 * the rest as clickable rows. getItemViewType picks HEADER or ITEM from each entry's header flag,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. setData replaces
 * the whole list in place and redraws every row.
 */
package com.belriro.attendancemanager.collaboration.members

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.collaboration.models.Member

class MembersAdapter (var members: MutableList<Member>, val itemClickListener: (Member) -> Unit):
    RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    companion object
    {
        const val HEADER = 0
        const val ITEM = 1
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        if(viewType == HEADER)
        {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.members_header, parent, false)
            return HeaderViewHolder(view)
        }
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.member_item, parent, false)
        return MemberViewHolder(view)
    }

    override fun getItemCount(): Int = members.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Headings are Member objects too; their email field holds the heading text.
        val member = members[position]
        if(holder is HeaderViewHolder)
        {
            holder.header.text = member.email
        }
        if(holder is MemberViewHolder)
        {
            holder.email.text = member.email
            // The listener is set again on every bind, so a recycled row reports the member it now
            // shows.
            holder.itemView.setOnClickListener {
                itemClickListener(member)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: for [header, member, member], position 0 gives HEADER and positions 1 and 2
        // give ITEM.
        if(!members[position].header)
        {
            return ITEM
        }
        return HEADER
    }

    fun setData(list : List<Member>)
    {
        // Changes the constructor's list in place, so any other holder of that list sees the new
        // contents.
        members.clear()
        members.addAll(list)
        notifyDataSetChanged()
    }

    class MemberViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
    {
        val email = itemView.findViewById<TextView>(R.id.member_item_email)
    }

    class HeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
    {
        val header = itemView.findViewById<TextView>(R.id.member_header_text)
    }
}
