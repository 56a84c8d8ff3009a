/*
 * Backs the screen that creates or edits a class. setUpClass must run first: it picks create or
 * edit mode and fills currentClass, which every input handler changes, while originalClass stays
 * as loaded so that isClassChanged can compare the two. initialize asks the members repository for
 * workspace permissions, and each permissions value makes fillViewsInterceptor run fillViews,
 * which pushes the class into the view LiveData fields. One-shot requests to the view, such as
 * opening dialogs, go out through PublishSubjects, and DefaultStudentAdapter reads
 * defaultStudentsList directly.
 */
package com.belriro.attendancemanager.newclass

import android.content.res.Resources
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.collaboration.members.MembersRepo
import com.belriro.attendancemanager.collaboration.models.Member
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.newclass.data.SendMethod
import com.belriro.attendancemanager.newclass.data.StudentsSendList
import com.belriro.attendancemanager.students.StudentRepo
import com.belriro.attendancemanager.viewmodels.BaseViewModel
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class ClassViewModel(val resources: Resources) : BaseViewModel() {

  /**
   * Working copy that every input handler writes to and that saveClass persists.
   */
  var currentClass: AMClass
  /**
   * Snapshot of the class as loaded, read only by isClassChanged.
   */
  var originalClass: AMClass
  var isCreate = true
  val classRepo: ClassRepo = ClassRepo.getInstance()
  /**
   * Sorted students of currentClass; DefaultStudentAdapter indexes into this list, so its order
   * must match the rows on screen.
   */
  var defaultStudentsList = mutableListOf<AMStudent>()
  val memberRepo = MembersRepo()

  val classNameError = MutableLiveData<String?>()
  val weekdaysError = MutableLiveData<String?>()
  val weekDaysText = MutableLiveData<String>()
  val showEmptyView = MutableLiveData<Boolean>()
  val showWeekDayDialog: PublishSubject<List<Int>> = PublishSubject.create()
  val showTimePicker: PublishSubject<TimePickerParams> = PublishSubject.create()
  val studClick = PublishSubject.create<Boolean>()
  val newClassCreatedEvent: PublishSubject<AMClass> = PublishSubject.create()
  /**
   * Wraps each permissions value in a new LiveData; hasWritePermission reads its current value, so
   * before the first value arrives only the workspace check can grant writing.
   */
  val member: LiveData<Member> = Transformations.switchMap(memberRepo.memberPermissions) {
    MutableLiveData(it)
  }
  val sendList = MutableLiveData<StudentsSendList>()
  /**
   * The mapping runs only while something observes this LiveData, so the view must observe it for
   * fillViews to run at all, and it runs again on each permissions change.
   */
  val fillViewsInterceptor: LiveData<Unit> = Transformations.map(member) {
    fillViews()
  }
  val permissionLabelVisibility = MutableLiveData<Boolean>()
  val inputEnabled = MutableLiveData<Boolean>()
  val studentsText = MutableLiveData<String>()
  val studentTextColor = MutableLiveData<Int>()
  val className = MutableLiveData<String>()
  val additionalInfo = MutableLiveData<String>()
  val timeText = MutableLiveData<String>()

  init {
    currentClass = AMClass()
    originalClass = AMClass()
  }

  fun initialize() {
    memberRepo.fetchPermissionsOfWorkspace()
  }

  /**
   * A null or blank id gives create mode with all weekdays selected; an id the repository does not
   * find falls back to an empty class but still sets edit mode.
   */
  fun setUpClass(classId: String?) {
    if (classId.isNullOrBlank()) {
      isCreate = true
      originalClass = AMClass()
      originalClass.setAllWeekdays()
      currentClass = AMClass()
      currentClass.setAllWeekdays()
    } else {
      isCreate = false
      originalClass = ClassRepo.getClassById(classId) ?: AMClass()
      // Edits go to a copy so that originalClass keeps the loaded values for isClassChanged.
      currentClass = AMClass(originalClass)
    }
  }

  fun getTitle(): String {
    return if (currentClass.id.isNullOrBlank()) {
      resources.getString(R.string.add_class_title)
    } else {
      currentClass.name
    }
  }

  /**
   * Zero students uses the plural string with 0 and the "to add" text, one uses the singular
   * string, and for example 5 uses the plural string with 5 and the "manage" text.
   */
  fun getDefaultStudentText(): String {
    val studentCount = currentClass.studentCount
    return when {
      studentCount == 0 -> resources.getString(
        R.string.add_class_add_students_plurar,
        0,
        resources.getString(R.string.add_class_add_students_toadd)
      )
      studentCount == 1 -> resources.getString(
        R.string.add_class_add_students_singular,
        resources.getString(R.string.add_class_add_students_manage)
      )
      else -> resources.getString(
        R.string.add_class_add_students_plurar,
        studentCount,
        resources.getString(R.string.add_class_add_students_manage))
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
   * On failed validation nothing is saved and the error messages stay in the error LiveData for
   * the view.
   */
  fun saveClass(): Boolean {
    return if (isInputValid()) {
      if (isCreate) {
        currentClass.setGroupStudentsMigrated(1)
        classRepo.createClass(currentClass)
        val currentList = classRepo.classList.value
        // Check if this is the first class that the user is creating
        if (currentList != null && currentList.isEmpty()) {
          newClassCreatedEvent.onNext(currentClass)
        }
      } else {
        classRepo.updateClass(currentClass)
      }
      true
    } else {
      false
    }
  }

  /**
   * Both checks always run, so the name error and the weekday error can show at the same time.
   */
  fun isInputValid(): Boolean {
    var isValid = true
    if (currentClass.name.isNullOrBlank()) {
      classNameError.value = resources.getString(R.string.add_class_class_name_error)
      isValid = false
    }

    if (!currentClass.isAnyDaySelected()) {
      weekdaysError.value = resources.getString(R.string.add_class_class_weekday_error)
      isValid = false
    }

    return isValid
  }

  /**
   * Ids with no student in StudentRepo are skipped, so this list can be shorter than
   * classStudents.
   */
  fun getStudentList() {
    val studentList = mutableListOf<AMStudent>()
    currentClass.classStudents.forEach {
      val stud = StudentRepo.getStudentById(it.key, false)
      stud?.let { studentList.add(stud) }
    }
    Utils.sortStudents(studentList)
    showEmptyView.value = studentList.isEmpty()
    setDefaultStudents(studentList)
  }

  fun setDefaultStudents(list: List<AMStudent>) {
    defaultStudentsList.clear()
    defaultStudentsList.addAll(list)
  }

  /**
   * position indexes defaultStudentsList; with null only the class map changes, and the empty view
   * follows the map, not the list.
   */
  fun removeStudent(studId: String, position: Int?) {
    currentClass.classStudents.remove(studId)
    if (position != null) {
      defaultStudentsList.removeAt(position)
    }
    showEmptyView.value = currentClass.classStudents.isEmpty()
  }

  /**
   * The menu depends only on whether any groups exist.
   */
  fun getDefaultStudentMenu(): Int {
    val groups = FirebaseDataStorage.getGroups(false)
    return if (groups.size > 0) {
      R.menu.default_stud_group
    } else {
      R.menu.default_stud_add
    }
  }

  /**
   * Each id is stored as both key and value, so a repeated id just overwrites its entry; the list
   * is then rebuilt and sorted again.
   */
  fun addStudents(studList: List<String>) {
    studList.forEach {
      currentClass.classStudents[it] = it
    }
    getStudentList()
  }

  /**
   * Compares only name, info, selected days and the student map.
   */
  fun isClassChanged(): Boolean {
    if (!currentClass.name.equals(originalClass.name)) return true
    if (!currentClass.info.equals(originalClass.info)) return true
    if (!currentClass.selectedDays.equals(originalClass.selectedDays)) return true
    if (!currentClass.classStudents.equals(originalClass.classStudents)) return true

    return false
  }

  /**
   * Writing is allowed when the member's class permission is "write", or whenever the repository
   * reports the user is not in a workspace.
   */
  fun hasWritePermission(): Boolean {
    return member.value?.permissions?.classes == "write" || !classRepo.isInWorkspace()
  }

  /**
   * True with write permission; without it, only when the class has at least one student, so a
   * read-only user with 0 students gets false.
   */
  fun canSeeDefaultStudents(): Boolean {
    return (!hasWritePermission() && getStudentListSize() > 0) || hasWritePermission()
  }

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
    // A short time format without an AM/PM marker means the locale uses 24-hour time
    val timeDateFormat = DateFormat.getTimeInstance(SimpleDateFormat.SHORT)
    val nowTimeStr = timeDateFormat.format(Date())
    val isTime24Hour = !(nowTimeStr.contains("AM") || nowTimeStr.contains("PM"))
    // Sends the class's own time parameters with only the 24-hour flag replaced.
    showTimePicker.onNext(currentClass.classTimeParams.copy(isTime24Hour = isTime24Hour))
  }

  /**
   * For example 14 and 5 become "14:5", parse as 14:05 and are stored as 12-hour text such as
   * "2:05 PM"; the view then gets the localized form.
   */
  fun setTimeForClass(hours: Int, minutes: Int) {
    val mTimeInParsable = SimpleDateFormat("HH:mm").parse("$hours:$minutes")
    val mTimeInReadable = SimpleDateFormat("h:mm a").format(mTimeInParsable)
    currentClass.startTime = mTimeInReadable
    timeText.value = currentClass.localizedStartTime
  }

  fun onStudentRowClicked() {
    if (canSeeDefaultStudents()) {
      studClick.onNext(true)
    }
  }

  fun setSelectedDays(selectedDays: List<Int>) {
    currentClass.setSelectedDays(selectedDays)
    weekDaysText.value = currentClass.selectedDays
    weekdaysError.value = null
  }

  /**
   * The permission label shows exactly when input is disabled, and the student text turns red when
   * the class has no students.
   */
  private fun fillViews() {
    permissionLabelVisibility.value = !hasWritePermission()
    inputEnabled.value = hasWritePermission()
    className.value = currentClass.name
    additionalInfo.value = currentClass.info
    studentsText.value = getDefaultStudentText()
    studentTextColor.value = if (getStudentListSize() > 0) {
      Color.parseColor("#4A4A4C")
    } else {
      Color.RED
    }

    weekDaysText.value = getWeekdays()
    timeText.value = currentClass.localizedStartTime
  }

  /**
   * Splits defaultStudentsList into students who have the contact needed for the method and all
   * the others; for example 3 students with 2 emails give lists of 2 and 1.
   */
  fun sendMessageToList(sendType: SendMethod) {
    val studWithContact = defaultStudentsList.filter {
      when (sendType) {
        SendMethod.EMAIL -> !it.email.isNullOrBlank()
        SendMethod.SMS -> !it.phone.isNullOrBlank()
      }
    }

    sendList.value =
      StudentsSendList(
        studWithContact,
        defaultStudentsList.minus(studWithContact),
        sendType
      )
  }

  /**
   * Resets to a send list with the email method and the other fields at their StudentsSendList
   * defaults.
   */
  fun clearSendList() {
    sendList.value =
      StudentsSendList(sendMethod = SendMethod.EMAIL)
  }
}
