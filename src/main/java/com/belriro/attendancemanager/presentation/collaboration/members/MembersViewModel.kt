/*
 * Holds the member list for the screen, reshaped with section headers, plus an empty-state
 * visibility flag derived from that list.
 */
package com.belriro.attendancemanager.presentation.collaboration.members

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.belriro.attendancemanager.presentation.collaboration.models.Member

class MembersViewModel : ViewModel() {

    private val repo = MembersRepo()

    var createVisibility = MutableLiveData<Int>()
    private var fetched = false


    fun getMembers() {
        if (!fetched) repo.fetchMembersForUser()
        fetched = true
    }

    fun showOptionMenu(): Boolean {
        val openInviteFragment = createVisibility.value
        return openInviteFragment != null && openInviteFragment == View.GONE
    }

    /**
     * For each repo emission, createVisibility is set to VISIBLE for an empty list or GONE
     * otherwise before the headed list is published.
     */
    val memberListData: LiveData<List<Member>> =
        repo.membersList.switchMap { member ->
            val data = MutableLiveData<List<Member>>()
            val memberList = splitList((member ?: mutableListOf()))
            if (member.isEmpty()) {
                createVisibility.value = View.VISIBLE
            } else {
                createVisibility.value = View.GONE
            }
            data.value = memberList
            data
        }

     fun splitList(members: List<Member>): MutableList<Member> {
        val firstHeader = Member().apply {
            email = "Pending Members:"
            header = true
            activated = 0
        }
        val firstHeader_1 = Member().apply {
            email = "Active Members:"
            header = true
            activated = 1
        }
        val memberList: MutableList<Member> =
            members.sortedWith(compareByDescending { it.activated }).toMutableList()
        var hasMember = false
        if (memberList.isNotEmpty()) {
            hasMember = memberList[0].activated == 1L
        }
        if (hasMember) {//has members so add first header
            memberList.add(0, firstHeader_1)
        }
        for (index in memberList.indices) {
            if (memberList[index].activated == 0L) { //is a pending member
                memberList.add(index, firstHeader)
                // Stopping here matters: the pending member just shifted to the next index would
                // match again and add another header.
                break
            }
        }
        return memberList
    }
}
