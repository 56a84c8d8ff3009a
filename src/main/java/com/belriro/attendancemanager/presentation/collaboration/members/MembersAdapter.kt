/*
 * Shows members in a RecyclerView. Entries whose header flag is set are drawn as section headers
 * that reuse the email text, and the rest are drawn as clickable member rows. getItemViewType
 * picks HEADER or ITEM from that flag, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. setData replaces the contents of the shared list in place and redraws
 * every row.
 */
package com.belriro.attendancemanager.presentation.collaboration.members

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.presentation.collaboration.models.Member

class MembersAdapter(var members: MutableList<Member>, val itemClickListener: (member: Member) -> Unit) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        const val HEADER = 0
        const val ITEM = 1
    }

    class MemberViewHolder(view: View) : ViewHolder(view) {
        val email = view.findViewById<TextView>(R.id.member_item_email)
    }

    class HeaderViewHolder(view: View) : ViewHolder(view) {
        val header = view.findViewById<TextView>(R.id.member_header_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            HEADER -> {
                val header = LayoutInflater.from(parent.context).inflate(R.layout.members_header, parent, false)
                HeaderViewHolder(header)
            }
            else -> {
                // Any view type other than HEADER falls through to the member row layout.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.member_item, parent, false)
                MemberViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return members.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val member = members[position]

        when (holder) {
            is HeaderViewHolder -> holder.header.text = member.email
        }

        when (holder) {
            is MemberViewHolder -> {
                holder.email.text = member.email

                // The listener is set again on every bind, so a recycled row always reports the
                // member now bound to it.
                holder.itemView.setOnClickListener {
                    itemClickListener(member)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (members[position].header) HEADER else ITEM
    }

    fun setData(list: List<Member>) {
        // This clears and refills the list object given to the constructor, so the caller's list
        // changes too.
        members.clear()
        members.addAll(list)
        notifyDataSetChanged()
    }

}
