/*
 * Collects students typed in by name or picked from contacts into an in-memory list, newest first,
 * and writes them through StudentRepo. The first and last name LiveData both feed buttonDrawable
 * through a MediatorLiveData, so any change to either name recomputes the button state. List
 * changes are reported as positions in itemAdded and itemRemoved, not as new lists, so observers
 * must apply each insert at index 0 and each removal at the given index to stay aligned with
 * addedStudents. Contact students are created in the repo as soon as they are added; typed
 * students are created only when saveStudents runs.
 */
package com.belriro.attendancemanager.presentation.students

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.models.AMStudent

class ExpressStudentsViewModel : ViewModel() {
    val studentRepo = StudentRepo.instance
    var firstName = MutableLiveData<String>()
    var lastName = MutableLiveData<String>()
    /**
     * A plain field set together with buttonDrawable, so readers get the state left by the last
     * name change rather than an observable value.
     */
    var isButtonActive = false
    var buttonDrawable = MediatorLiveData<Int>()
    var itemAdded = MutableLiveData<Int>()
    var itemRemoved = MutableLiveData<Int>()
    var addedStudents: MutableList<AMStudent> = ArrayList()
    var invalidStudent = MutableLiveData<AMStudent>()

    init {
        buttonDrawable.addSource(firstName) { getButtomDrawable() }
        buttonDrawable.addSource(lastName) { getButtomDrawable() }
    }

    // The add button is only active once both first and last name are filled in
   fun getButtomDrawable() {
    val first = firstName.value
    val last = lastName.value
    if (first == null || first.isEmpty() || last == null || last.isEmpty()) {
        isButtonActive = false
        buttonDrawable.value= R.drawable.round_corner_button_grey
    } else {
        isButtonActive = true
        buttonDrawable.value= R.drawable.round_cornered_button
    }
     }

    fun setFirstName(first: String?) {
        // A null input is ignored and the previous value stays; an empty string is stored and
        // turns the button grey.
        if (first != null) {
            firstName.value = first
        }
    }

    fun setLastName(last: String?) {
        if (last != null) {
            lastName.value = last
        }
    }

    fun addStudent() {
        val student = AMStudent()
        val first = firstName.value
        val last = lastName.value
        // Repeats the button check, so calling this while the button is inactive does nothing.
        if (first == null || first.isEmpty() || last == null || last.isEmpty()) return
        student.firstName = first
        student.lastName = last
        // Clearing both fields fires the mediator again, which turns the button grey for the next
        // entry.
        firstName.value = ""
        lastName.value = ""
        addedStudents.add(0, student)
        // Index 0 matches the insert at the head of addedStudents, so the adapter shows new
        // students at the top.
        itemAdded.value = 0
    }

    /**
     * Students from contacts were stored when added, so only those without an id get a new key.
     */
    fun saveStudents() {
        for (student in addedStudents) {
            if (student.id.isEmpty()) StudentRepo.createStudent(student)
        }
    }

    fun removeStudent(position: Int) {
        // Out-of-range positions are ignored without notifying observers.
        if (position >= 0 && position < addedStudents.size) {
            val student = addedStudents[position]
            student.setDeleted(true)
            // A stored student is written back marked deleted, while a typed student not yet saved
            // has no id and is only dropped from the list.
            if (student.id != null && !student.id.isEmpty()) {
                StudentRepo.updateStudent(student)
            }
            addedStudents.removeAt(position)
            itemRemoved.value = position
        }
    }

    fun addFromContacts(student: AMStudent?) {
    if (student != null && student.firstName != null && !student.firstName.isEmpty()) {
        // The placeholder lets contacts with only a first name pass, because the stored student
        // then has both names.
        if (student.lastName == null || student.lastName.isEmpty()) student.lastName = "***No Last Name***"
        addedStudents.add(0, student)
        StudentRepo.createStudent(student)
        itemAdded.value = 0
    } else {
        // Rejected input, including null, is posted here for the screen to report.
        invalidStudent.value = student
    }
    }

    /**
     * Ids follow addedStudents order, newest first, and typed students get their key only in
     * saveStudents.
     */
    val studentIds: ArrayList<CharSequence?>
        get() {
            val ids = ArrayList<CharSequence?>()
            for (student in addedStudents) {
                ids.add(student.id)
            }
            return ids
        }
}
