/*
 * Prepares the class list for display and decides whether the current user may edit it. allClasses
 * takes the shared ClassRepo list, drops deleted classes, drops archived ones unless the
 * showArcivedClasses setting is on, and sorts the rest by name. Loading starts with initialize(),
 * which sets initialDataLoad and requests the workspace permissions. The first permissions value
 * that reaches an observer of member then starts ClassRepo.getClasses(), so member must be
 * observed for classes to load.
 */
package com.belriro.attendancemanager.classes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.presentation.collaboration.members.MembersRepo
import com.belriro.attendancemanager.presentation.collaboration.models.Member

class ClassListViewModel: ViewModel() {
    var initialDataLoad:Boolean = false
    val repo = ClassRepo.getInstance()
    val memberRepo = MembersRepo()
    val allClasses: LiveData<List<AMClass>>

    init {
        allClasses = Transformations.switchMap(repo.classList){
            clsList->
            val list = MutableLiveData<List<AMClass>>()
            val cleanClsList = cleanList(clsList)
            sortClasses(cleanClsList)
            list.value = cleanClsList
            list
        }
    }

    private fun sortClasses(mutableList: MutableList<AMClass>) {
        // String compareTo is case-sensitive, so "Zoo" sorts before "apple".
        mutableList.sortWith { amc1, amc2 -> amc1.name.compareTo(amc2.name) }
    }

    private fun cleanList(mutableList: List<AMClass>):MutableList<AMClass>{
        val cleanClsList = mutableListOf<AMClass>()
        mutableList.forEach { amc->
            if(amc.isDeleted != 1 && (FirebaseDataStorage.getSetting("showArcivedClasses")
                    || amc.isArchived != 1)){
                cleanClsList.add(amc)
            }
        }
        return cleanClsList
    }

    fun updateClass(amClass: AMClass){
        repo.updateClass(amClass)
    }

    fun initialize(){
        this.initialDataLoad = true
        memberRepo.fetchPermissionsOfWorkspace()
    }

    val member: LiveData<Member> = Transformations.switchMap(memberRepo.memberPermissions) { member->
        if(initialDataLoad){
            initialDataLoad = false
            repo.getClasses()
        }
        val value = MutableLiveData<Member>()
        value.value = member
        value
    }

    fun hasWritePermission():Boolean{
        // Outside a workspace the user always has write access; inside one, only a classes
        // permission of "write" grants it.
        return member.value?.permissions?.classes == "write" || !repo.isInWorkspace
    }

    fun shouldShowMenu():Boolean{
        // While allClasses has no value yet, null != 0 is true, so the menu shows whenever write
        // permission holds.
        return (allClasses.value?.size != 0) && hasWritePermission()
    }
}
