/*
 * Collects a typed first and last name, turns each complete pair into an AMStudent at the head of
 * addedStudents, and posts the affected position to itemAdded or itemRemoved for the list UI.
 * Typed students stay local until saveStudents writes those without an id through StudentRepo.
 * Contacts passed to addFromContacts are written at once. buttonDrawable and isButtonActive follow
 * whether both names are non-empty.
 */
package com.belriro.attendancemanager.students

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.models.AMStudent

class ExpressStudentsViewModel : ViewModel() {
    val studentRepo = StudentRepo.getInstance()

    var firstName = MutableLiveData<String?>()

    var lastName = MutableLiveData<String?>()

    var isButtonActive = false

    var itemAdded = MutableLiveData<Int?>()

    var itemRemoved = MutableLiveData<Int?>()
    var addedStudents: MutableList<AMStudent> = ArrayList()

    var invalidStudent = MutableLiveData<AMStudent>()

    var buttonDrawable: MediatorLiveData<Int> = MediatorLiveData()
    /**
     * Runs on every change to either name; a null or empty name on either side gives the grey
     * drawable and an inactive button.
     */
    fun getButtomDrawable() {
        val first = firstName.value
        val last = lastName.value
        if (first.isNullOrEmpty() || last.isNullOrEmpty()) {
            isButtonActive = false
            buttonDrawable.setValue(R.drawable.round_corner_button_grey)
        } else {
            isButtonActive = true
            buttonDrawable.setValue(R.drawable.round_cornered_button)
        }
    }

    init {
        buttonDrawable.addSource(firstName) { value: String? -> getButtomDrawable() }
        buttonDrawable.addSource(lastName) { value: String? -> getButtomDrawable() }
    }

    fun setFirstName(first: String?) {
        if (first != null) {
            firstName.setValue(first)
        }
    }

    fun setLastName(last: String?) {
        if (last != null) {
            lastName.setValue(last)
        }
    }

    fun addStudent() {
        val student = AMStudent()
        val firstName = firstName.getValue()
        val lastName = lastName.getValue()
        if (firstName.isNullOrEmpty() || lastName.isNullOrEmpty()) {
            return
        }
        student.firstName = firstName
        student.lastName = lastName
        // Clearing both fields fires the mediator, so the button turns grey again after each add.
        this.firstName.setValue("")
        this.lastName.setValue("")
        // New students go to index 0, which is why itemAdded always carries 0.
        addedStudents.add(0, student)
        itemAdded.setValue(0)
    }

    fun saveStudents() {
        for (student in addedStudents) {
            // Only students lacking an id are created, so contacts already written by
            // addFromContacts are not written twice.
            if (student.id.isNullOrEmpty()) studentRepo.createStudent(student)
        }
    }

    fun removeStudent(position: Int) {
        val listSize = addedStudents.size
        // With three students, positions 0 to 2 are removed, while 3 or any negative value is
        // ignored.
        if (position >= 0 && listSize - 1 >= position) {
            val student = addedStudents[position]
            student.setDeleted(true)
            // Only students that already have an id are written back with the deleted flag;
            // unsaved ones are just dropped from the list.
            if (!student.id.isNullOrEmpty()) studentRepo.updateStudent(student)
            addedStudents.removeAt(position)
            itemRemoved.setValue(position)
        }
    }

    fun addFromContacts(student: AMStudent?) {
        if (student == null || student.firstName.isNullOrEmpty()) {
            invalidStudent.setValue(student)
            return
        }
        if (student.lastName.isNullOrEmpty()) {
            student.lastName = "***No Last Name***"
        }
        addedStudents.add(0, student)
        studentRepo.createStudent(student)
        itemAdded.setValue(0)
    }

    val studentIds: ArrayList<CharSequence?>
        get() {
            val result = ArrayList<CharSequence?>()
            for (student in addedStudents) {
                result.add(student.id)
            }
            return result
        }
}
