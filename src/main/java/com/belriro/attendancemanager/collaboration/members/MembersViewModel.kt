/*
 * Turns the repo's member list into display rows and tracks whether the empty state or the list
 * should show. Each repo value passes through switchMap. There it is sorted, given header rows by
 * splitList, and sets createVisibility to VISIBLE when null or empty and to GONE otherwise.
 * showOptionMenu reads that flag.
 */
package com.belriro.attendancemanager.collaboration.members

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belriro.attendancemanager.collaboration.models.Member

class MembersViewModel : ViewModel(){

    private val repo = MembersRepo()
    /**
     * Holds a View visibility constant; null until the first list value arrives.
     */
    var createVisibility = MutableLiveData<Int>()

    val memberListData: LiveData<List<Member>> = Transformations.switchMap(repo.membersList){
        val result = MutableLiveData<List<Member>>()
        val splitList = splitList(it ?: ArrayList<Member>())
        if(it.isNullOrEmpty()){
            createVisibility.value = View.VISIBLE // create
        } else{
            createVisibility.value = View.GONE // list
        }
        result.value = splitList
        return@switchMap result
    }
    fun getMembers(){
        repo.fetchMembersForUser()
    }

    // Sorts active members first and inserts a header row before each group
    fun splitList(list: List<Member>): List<Member>{
        // Headers carry activated 1 and 0 so the scan below passes the Active header and stops at
        // the first pending member.
        val p = Member()
        p.email = "Pending Members:"
        p.setHeader(true)
        p.activated = 0L
        val a = Member()
        a.email = "Active Members:"
        a.setHeader(true)
        a.activated = 1L
        // Example: activated [0,1,1] sorts to [1,1,0], gets the Active header at 0, then Pending
        // at index 3, giving [A,1,1,P,0]. If all are pending, only the Pending header is added, at
        // index 0.
        val resultList = list.sortedByDescending {
            it.activated
        }.toMutableList()
        if(!resultList.isNullOrEmpty()) {
            if (resultList[0].activated == 1L) {
                resultList.add(0, a)
            }
        }
        var currentIndex = 0
        for(c in resultList){
            if(c.activated == 0L){
                resultList.add(currentIndex, p)
                // Breaking right after the insert avoids continuing to iterate a list that was
                // just modified.
                break
            }
            currentIndex++
        }
        return resultList
    }

    fun showOptionMenu(): Boolean{
        // True only after a non-empty list was seen, since null also compares unequal to GONE.
        return createVisibility.value == View.GONE
    }

}
