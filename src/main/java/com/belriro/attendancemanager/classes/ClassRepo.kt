/*
 * Keeps the classes of the current workspace, stored under timetables/<workspaceId>, in a
 * process-wide LiveData. getClasses() attaches a realtime listener that rebuilds classList on
 * every change. The lookup helpers read only that cached list, so they find nothing until data has
 * arrived. Writes go straight to the database, and their results come back into classList through
 * the same listener.
 */
package com.belriro.attendancemanager.classes

import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.belriro.attendancemanager.firebase_manager.BaseFirebaseRepo
import com.belriro.attendancemanager.models.AMClass

object ClassRepo: BaseFirebaseRepo() {

    val classList = MutableLiveData<List<AMClass>>()

    private var activeClassRef: DatabaseReference? = null
    private var classListener: ValueEventListener? = null

    fun getClasses(){
        // Detaching the previous listener first keeps only one live subscription when getClasses()
        // is called again.
        classListener?.let { activeClassRef?.removeEventListener(it) }
        val classRef = rootRef.child("timetables").child(workspaceId)
        // Each call replaces the previous persistent listener, and every update replaces
        // classList wholesale.
        classListener = classRef.addValueEventListener(object : ValueEventListener{
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val clsList = mutableListOf<AMClass>()
                dataSnapshot.children.forEach { element->
                    val json = convertClassFlag(element)
                    Gson().fromJson(json, AMClass::class.java)?.let {
                        clsList.add(it)
                    }
                }
                classList.value = clsList
            }

            override fun onCancelled(error: DatabaseError) {

            }
        })
        activeClassRef = classRef
    }

    fun createClass(mClass: AMClass){
        // push().key only creates a unique child key locally; nothing is stored until updateClass
        // writes the map.
        mClass.id = rootRef.child("timetables").child(workspaceId).push().key
        updateClass(mClass)
    }

    @JvmStatic
    fun getClasses(showDeleted: Int): List<AMClass> {
        // Pass 0 for live classes or 1 for deleted ones; archived classes are not filtered out
        // here.
        return classList.value?.filter { amc -> amc.isDeleted == showDeleted } ?: emptyList()
    }

    fun getInstance(): ClassRepo {
        return this
    }


    fun updateClass(mClass: AMClass) {
        val childUpdates = hashMapOf<String, Any>()
        // Writes the whole class map at its path, which replaces what was stored there rather than
        // merging single fields.
        childUpdates["timetables/" + workspaceId + "/" + mClass.id] = mClass.toMap()
        rootRef.updateChildren(childUpdates)
    }

    @JvmStatic
    val numberOfClassesWithoutStudents: Int
        get()=classList.value?.count {amc->
            amc.classStudents.isEmpty() && amc.isDeleted == 0 && amc.isArchived == 0
        } ?: 0

    fun convertClassFlag(dataSnapshot: DataSnapshot): JsonElement {
        val classVal = dataSnapshot.value as HashMap<String, Any?>
        val iterator = classVal.entries.iterator()
        while (iterator.hasNext()){
            val ent =  iterator.next()
            if(ent.value is Boolean){
                classVal[ent.key] = if(ent.value as Boolean) 1 else 0
            }
        }
        return Gson().toJsonTree(classVal)
    }

    @JvmStatic
    fun getClassById(id: String): AMClass?{
        return classList.value?.find { amc-> amc.id == id }?.let { AMClass(it) }
    }

    @JvmStatic
    fun isClassDeleted(id: String): Boolean{
        // An unknown id gives null, and null != 0 is true, so a class that is not found counts as
        // deleted.
        return getClassById(id)?.isDeleted != 0
    }

    fun clearData() {
        classList.value = mutableListOf()
    }
}
