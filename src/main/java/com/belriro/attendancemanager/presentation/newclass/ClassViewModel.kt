/*
 * Holds the editing state for creating or editing one class and turns user actions into observable
 * updates for the screen. setUpClass picks either a blank class or one loaded by id, and keeps
 * originalClass apart so isClassChanged can compare against it, while field edits write into
 * currentClass. View values are refilled only when the member permissions LiveData emits, through
 * fillViewsInterceptor, so the screen must observe that and call initialize to start the fetch.
 * One-shot requests such as opening dialogs go out through PublishSubjects, and
 * defaultStudentsList backs both the student adapter and the send lists built from it.
 */
package com.belriro.attendancemanager.presentation.newclass

import android.content.res.Resources
import android.graphics.Color

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.common.viewmodels.BaseViewModel
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.presentation.collaboration.members.MembersRepo
import com.belriro.attendancemanager.presentation.collaboration.models.Member
import com.belriro.attendancemanager.presentation.newclass.data.SendMethod
import com.belriro.attendancemanager.presentation.newclass.data.StudentsSendList
import com.belriro.attendancemanager.presentation.students.StudentRepo

import io.reactivex.rxjava3.subjects.PublishSubject

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class ClassViewModel(val resources: Resources) : BaseViewModel() {

    /**
     * Working copy that every edit writes into and that saveClass hands to the repo.
     */
    var currentClass: AMClass = AMClass()
    /**
     * Baseline for isClassChanged; in edit mode this is the stored class, and currentClass is
     * built from it with AMClass(originalClass).
     */
    var originalClass: AMClass = AMClass()
    var isCreate: Boolean = true
    val classNameError = MutableLiveData<String>()
    val weekdaysError = MutableLiveData<String>()
    val weekDaysText = MutableLiveData<String>()
    val showEmptyView = MutableLiveData<Boolean>()
    /**
     * Backing list for DefaultStudentAdapter, so positions passed to removeStudent index into it
     * and it must stay in the order the adapter shows.
     */
    var defaultStudentsList: MutableList<AMStudent> = arrayListOf()
    val classRepo = ClassRepo.getInstance()
    val memberRepo = MembersRepo()

    /**
     * Hot subjects, so a subscriber that attaches after onNext misses that emission.
     */
    val showWeekDayDialog: PublishSubject<List<Int>> = PublishSubject.create()
    val showTimePicker: PublishSubject<TimePickerParams> = PublishSubject.create()
    val studClick: PublishSubject<Boolean> = PublishSubject.create()
    val newClassCreatedEvent: PublishSubject<AMClass> = PublishSubject.create()

    /**
     * Wraps each permissions emission in a fresh LiveData; hasWritePermission reads its value,
     * which stays null until it has an active observer and the repo has emitted.
     */
    val member: LiveData<Member> = memberRepo.memberPermissions.switchMap {
        val mutable = MutableLiveData<Member>()
        mutable.value = it
        return@switchMap mutable
    }

    val sendList: MutableLiveData<StudentsSendList> = MutableLiveData()

    /**
     * Starts the permissions fetch that later drives member and, through it, fillViews.
     */
    fun initialize() {
        memberRepo.fetchPermissionsOfWorkspace()
    }

    /**
     * Each member emission refills every view field; the Unit value carries nothing, and only
     * observing it matters.
     */
    val fillViewsInterceptor: LiveData<Unit> = member.map {
        fillViews()
    }

    val permissionLabelVisibility = MutableLiveData<Boolean>()
    val inputEnabled = MutableLiveData<Boolean>()
    val studentsText = MutableLiveData<String>()
    val studentTextColor = MutableLiveData<Int>()
    val className = MutableLiveData<String>()
    val additionalInfo = MutableLiveData<String>()
    val timeText = MutableLiveData<String>()

    /**
     * A null or blank id means create mode, with every weekday selected on both copies. An id the
     * repo cannot resolve gives an empty AMClass while isCreate stays false.
     */
    fun setUpClass(classId: String?) {
        if (classId.isNullOrBlank()) {
            isCreate = true
            originalClass = AMClass().apply { setAllWeekdays() }
            currentClass = AMClass().apply { setAllWeekdays() }
        } else {
            isCreate = false
            originalClass = ClassRepo.getClassById(classId) ?: AMClass()
            currentClass = AMClass(originalClass)
        }
    }

    /**
     * Shows the class name only once the class has an id; otherwise it shows the add title.
     */
    fun getTitle(): String {
        return if (currentClass.id.isNullOrBlank()) {
            resources.getString(R.string.add_class_title)
        } else {
            currentClass.name
        }
    }

    /**
     * Zero and counts above one both use the plural string with the count and a verb string
     * inserted, e.g. 3 gives plural(3, manage) while 0 gives plural(0, toadd); exactly one uses
     * the singular string.
     */
    fun getDefaultStudentText(): String {
        val studentsCount = currentClass.studentCount
        return when (studentsCount) {
            0 -> {
                resources.getString(R.string.add_class_add_students_plurar, 0, resources.getString(R.string.add_class_add_students_toadd))
            }

            1 -> {
                resources.getString(R.string.add_class_add_students_singular, resources.getString(R.string.add_class_add_students_manage))
            }

            else -> {
                resources.getString(R.string.add_class_add_students_plurar, studentsCount, resources.getString(R.string.add_class_add_students_manage))
            }
        }
    }

    fun getStudentListSize(): Int {
        return currentClass.studentCount
    }

    fun getWeekdays(): String {
        return currentClass.selectedDays
    }

    fun geSelectedDays(): List<Int> {
        return currentClass.listOfSelectedDays
    }

    /**
     * Returns false without saving when validation fails, leaving the error LiveData set. In
     * create mode the migration flag is set to 1 before createClass, and the new-class event fires
     * only if the repo's class list value is empty when checked right after createClass.
     */
    fun saveClass(): Boolean {
        if (isInputValid()) {
            if (isCreate) {
                currentClass.setGroupStudentsMigrated(1)
                classRepo.createClass(currentClass)
                if (classRepo.classList.value?.isEmpty() == true) {
                    newClassCreatedEvent.onNext(currentClass)
                }
            } else {
                classRepo.updateClass(currentClass)
            }
            return true
        } else return false
    }

    /**
     * Runs both checks even when the name fails, so both error messages can show at once.
     */
    fun isInputValid(): Boolean {
        var isValid = !currentClass.name.isNullOrBlank()
        if (!isValid) {
            classNameError.value = resources.getString(R.string.add_class_class_name_error)
        }
        if (!currentClass.isAnyDaySelected()) {
            isValid = false
            weekdaysError.value = resources.getString(R.string.add_class_class_weekday_error)
        }
        return isValid
    }

    /**
     * Rebuilds defaultStudentsList from the class's student ids and skips ids StudentRepo does not
     * resolve, then sorts; the empty view follows the resolved list, not the raw id count.
     */
    fun getStudentList() {
        val studList = ArrayList<AMStudent>()
        currentClass.classStudents.forEach { (studentId, _) ->
            val student = StudentRepo.getStudentById(studentId, false)
            if (student != null) {
                studList.add(student)
            }
        }
        Utils.sortStudents(studList)
        showEmptyView.value = studList.isEmpty()
        setDefaultStudents(studList)
    }

    /**
     * Changes the existing list in place instead of replacing it, so the adapter keeps reading the
     * same instance.
     */
    fun setDefaultStudents(list: List<AMStudent>) {
        defaultStudentsList.clear()
        defaultStudentsList.addAll(list)
    }

    /**
     * With a null position only the class map changes and defaultStudentsList keeps the row; the
     * empty flag here follows the id map.
     */
    fun removeStudent(studId: String, position: Int?) {
        currentClass.classStudents.remove(studId)
        position?.let {
            defaultStudentsList.removeAt(it)
        }
        showEmptyView.value = currentClass.classStudents.isEmpty()
    }

    /**
     * Offers the group menu only when FirebaseDataStorage reports at least one group.
     */
    fun getDefaultStudentMenu(): Int {
        return if (FirebaseDataStorage.getGroups(false).size > 0) R.menu.default_stud_group else R.menu.default_stud_add
    }

    /**
     * Each entry uses the id as both key and value, so adding a student who is already present
     * overwrites the entry instead of duplicating it.
     */
    fun addStudents(studList: List<String>) {
        studList.forEach { currentClass.classStudents[it] = it }
        getStudentList()
    }

    /**
     * Checks name, info, the weekday string and the student map in that order; the first
     * difference returns true.
     */
    fun isClassChanged(): Boolean = when {
        !currentClass.name.equals(originalClass.name) -> {
            true
        }

        !currentClass.info.equals(originalClass.info) -> {
            true
        }

        !currentClass.selectedDays.equals(originalClass.selectedDays) -> {
            true
        }

        !currentClass.classStudents.equals(originalClass.classStudents) -> {
            true
        }

        else -> {
            false
        }
    }

    /**
     * Outside a workspace editing is always allowed; inside one, only a "write" classes permission
     * counts, and a member not yet loaded means no write.
     */
    fun hasWritePermission():Boolean = member.value?.permissions?.classes == "write" || !classRepo.isInWorkspace

    /**
     * Reduces to: writers always see the list, and readers see it only when it has at least one
     * student.
     */
    fun canSeeDefaultStudents(): Boolean {
         return (!hasWritePermission() && getStudentListSize() > 0) || hasWritePermission();
    }

    /**
     * Clears the name error on every keystroke; the range arguments are ignored.
     */
    fun onClassTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        currentClass.name = text.toString()
        classNameError.value = null
    }

    fun onAdditionalInfoTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        currentClass.info = text.toString()
    }

    fun onWeekDaysClicked() {
        if (hasWritePermission()) {
            showWeekDayDialog.onNext(geSelectedDays())
        }
    }

    fun onTimeClicked() {
        // The locale uses a 24-hour clock when its short time format has no AM/PM marker
        val defTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date())
        val is24Hr = !defTime.contains("AM") && !defTime.contains("PM")
        // copy keeps the class's own time params and overrides only the 24-hour flag.
        showTimePicker.onNext(currentClass.getClassTimeParams().copy(is24Hours = is24Hr))
    }

    /**
     * Turns picker hours and minutes into a 12-hour string, e.g. 14 and 5 parse as 14:05 and
     * format as "2:05 PM"; both formatters use the default locale, which sets the AM/PM marker.
     */
    fun setTimeForClass(hours: Int, minutes: Int) {
        val time = SimpleDateFormat("HH:mm").parse("${hours}:${minutes}")
        val startTime = SimpleDateFormat("h:mm a").format(time)
        currentClass.startTime = startTime
        timeText.value = currentClass.localizedStartTime
    }

    fun onStudentRowClicked() {
        if (canSeeDefaultStudents()){
            studClick.onNext(true)
        }
    }

    /**
     * Clears the weekday error after every selection, even an empty one; isInputValid sets it
     * again on save.
     */
    fun setSelectedDays(selectedDays: List<Int>) {
        currentClass.setSelectedDays(selectedDays)
        weekDaysText.value = currentClass.selectedDays
        weekdaysError.value = null
    }

    /**
     * Write access both hides the permission label and enables input; the student text turns red
     * when the class has no students.
     */
    private fun fillViews() {
        permissionLabelVisibility.value = !hasWritePermission()
        inputEnabled.value = hasWritePermission()
        className.value = currentClass.name
        additionalInfo.value = currentClass.info
        studentsText.value = getDefaultStudentText()
        studentTextColor.value = if (getStudentListSize() > 0) Color.parseColor("#4A4A4C") else Color.RED
        weekDaysText.value = getWeekdays()
        timeText.value = currentClass.localizedStartTime
    }

    /**
     * Splits defaultStudentsList by whether each student has a non-blank email or phone for the
     * chosen method, keeping order; the rest come from minus and go into removeList.
     */
    fun sendMessageToList(sendType: SendMethod) {
        val sendList = arrayListOf<AMStudent>()
        defaultStudentsList.forEach {
            when (sendType) {
                SendMethod.EMAIL -> {
                    if (!it.email.isNullOrBlank()) {
                        sendList.add(it)
                    }
                }

                SendMethod.SMS -> {
                    if (!it.phone.isNullOrBlank()) {
                        sendList.add(it)
                    }
                }
            }
        }
        val removeList = defaultStudentsList.minus(sendList)
        this.sendList.value = StudentsSendList(sendList, removeList, sendType)
    }

    /**
     * Resets to a send list that has only its method set, EMAIL.
     */
    fun clearSendList() {
        sendList.value = StudentsSendList(sendMethod = SendMethod.EMAIL)
    }
}
