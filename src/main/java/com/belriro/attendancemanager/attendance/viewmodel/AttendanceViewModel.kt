/*
 * Holds one class's attendance marks for one date and lets the screen edit them, attach notes,
 * message students and save. initialDataLoad stores the class and date and asks MembersRepo for
 * permissions. When the member LiveData (a switchMap, which runs only while observed) gets its
 * first permission value, it starts a one-time AttendanceRepo load. The repo's list arrives
 * through the attendanceList switchMap, which snapshots originalList and counts the totals. Every
 * edit changes that same list in place, reassigns attendanceList.value and recounts the totals.
 * saveAttendance then writes the marks and the notes held in memory.
 */
package com.belriro.attendancemanager.attendance.viewmodel

import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.attendance.repo.AttendanceRepo
import com.belriro.attendancemanager.common.viewmodels.BaseViewModel
import com.belriro.attendancemanager.models.AMAttendance
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.models.AMNote
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.notes.NotesRepo
import com.belriro.attendancemanager.presentation.collaboration.members.MembersRepo
import com.belriro.attendancemanager.presentation.collaboration.models.Member
import com.belriro.attendancemanager.presentation.newclass.data.SendMethod
import com.belriro.attendancemanager.presentation.newclass.data.StudentsSendList
import com.belriro.attendancemanager.presentation.students.StudentRepo

class AttendanceViewModel : BaseViewModel() {
    private val attendanceRepo: AttendanceRepo = AttendanceRepo.instance
    var mSelectedClass: AMClass? = null
    var attendanceList: MutableLiveData<MutableList<AMAttendance>>
    var changeAllAttendanceIcon: MutableLiveData<Int>
    /**
     * The mark that changeAllAttendance applies next; updateAttendanceIndicator flips it between 0
     * and 1.
     */
    var currentAllAttendanceIndicator: Long = 0
    val notes: MutableList<AMNote>
    val notesUpdated: MutableLiveData<Boolean>
    /**
     * Snapshot of the list as loaded, built from new AMAttendance objects, so in-place mark edits
     * on currentList do not reach it; isListChanged compares against it.
     */
    val originalList: MutableList<AMAttendance>
    var mSelectedDate: String = ""
    /**
     * Ensures the permission callback fetches attendance only once per view model, and makes later
     * initialDataLoad calls no-ops.
     */
    private var isInitialDataLoad: Boolean = true

    private val memberRepo = MembersRepo()
    private val notesRepo = NotesRepo.getInstance()
    val member: LiveData<Member>
    var viewModeLabelVisibility: MutableLiveData<Int>
    var fabVisibility: MutableLiveData<Int>

    val noAttendanceVisibility: Int
        get() = if (isAttendanceEmpty) View.VISIBLE else View.GONE

    val totalsVisibility: Int
        get() = if (isTotalVisible) View.VISIBLE else View.GONE


    /**
     * An out-of-range position changes nothing, but the list is still reassigned and the totals
     * recounted.
     */
    fun changeAttendance(position: Int, attendanceMark: Long) {
        val currentList = currentList
        if (position < currentList.size)
            currentList[position].attendance = attendanceMark
        attendanceList.value = currentList
        calculateTotals(currentList)
    }

    /**
     * Copies each entry's student, mark and note flag so later mark edits leave the snapshot
     * unchanged.
     */
    private fun createOriginalList(list: List<AMAttendance>) {
        originalList.clear()
        for (attendance in list) {
            originalList.add(AMAttendance(attendance.student, attendance.attendance, attendance.isHaveNote))
        }
    }

    /**
     * Example: with the indicator at 0, every entry gets mark 0, then the indicator becomes 1 and
     * the icon becomes absent, so the next call marks everyone 1.
     */
    fun changeAllAttendance() {
        val currentList = currentList
        for (attendance in currentList) {
            attendance.attendance = currentAllAttendanceIndicator
        }
        attendanceList.value = currentList
        updateAttendanceIndicator()
        calculateTotals(currentList)
    }


    fun initialDataLoad(selectedCalss: AMClass, selectedDateMillisec: String) {
        if (isInitialDataLoad) {
            mSelectedDate = selectedDateMillisec
            mSelectedClass = selectedCalss
            memberRepo.fetchPermissionsOfWorkspace() //observer "member" will call attendance repo function when permissions received
        }
    }

    private val isTotalVisible: Boolean
        get() = !currentList.isEmpty()

    /**
     * A null LiveData value counts as empty.
     */
    val isAttendanceEmpty: Boolean
        get() = if (attendanceList.value != null) {
            attendanceList.value!!.isEmpty()
        } else true

    /**
     * Returns the live list inside attendanceList, so callers mutate it directly; when the value
     * is null it returns a new detached list, which only takes effect because callers assign it
     * back to attendanceList.value.
     */
    private val currentList: MutableList<AMAttendance>
        get() = if (attendanceList.value != null) {
            attendanceList.value!!
        } else ArrayList()

    /**
     * Does nothing when StudentRepo finds no student for the id; with no class selected, the note
     * lookup uses an empty class id; the list is re-sorted after the append.
     */
    fun addStudent(studentId: String, attendanceMark: Long = 0) {
        val student = StudentRepo.getStudentById(studentId, false)
        if (student != null) {
            val attendance = AMAttendance(student, attendanceMark, hasNote(studentId, mSelectedClass?.id ?: "", mSelectedDate))
            val currentList = currentList
            currentList.add(attendance)
            Utils.sortAttendance(currentList)
            attendanceList.value = currentList
            calculateTotals(currentList)
        }
    }

    /**
     * A blank note text counts as no note.
     */
    fun hasNote(studId: String, classId: String, timestamp: String): Boolean {
        return !NotesRepo.getNotes(studId, classId, timestamp).isBlank()
    }


    /**
     * Totals are recounted even when the position is out of range and nothing is removed.
     */
    fun removeStudent(position: Int) {
        val currentList = currentList
        if (position < currentList.size) {
            currentList.removeAt(position)
            attendanceList.value = currentList
        }
        calculateTotals(currentList)
    }

    /**
     * Marks 0 to 5 map to present, absent, late, medical, thumb up and thumb down; any other value
     * adds only to totalCount. Example: marks [0, 1, 1, 7] give present 1, absent 2 and total 4.
     * notifyChange refreshes every bound getter.
     */
    private fun calculateTotals(list: List<AMAttendance>) {
        presentCount = 0
        absentCount = 0
        lateCount = 0
        medicalCount = 0
        thumbUpCount = 0
        thumbDownCount = 0
        totalCount = list.size
        for (attendance in list) {
            if (attendance.attendance == 0L) {
                presentCount++
            } else if (attendance.attendance == 1L) {
                absentCount++
            } else if (attendance.attendance == 2L) {
                lateCount++
            } else if (attendance.attendance == 3L) {
                medicalCount++
            } else if (attendance.attendance == 4L) {
                thumbUpCount++
            } else if (attendance.attendance == 5L) {
                thumbDownCount++
            }
        }
        notifyChange()
    }

    val currentStudents: List<AMStudent>
        get() {
            val students = ArrayList<AMStudent>()
            for (attendance in currentList) {
                students.add(attendance.student)
            }
            return students
        }

    /**
     * Returns an empty string for an out-of-range position.
     */
    fun getStudentIdAtPosition(position: Int): String {
        val currentList = currentList
        return if (position < currentList.size) {
            currentList[position].student.id
        } else {
            ""
        }
    }

    /**
     * Only 0 and 1 are handled; any other value leaves both the indicator and the icon unchanged.
     */
    fun updateAttendanceIndicator() {
        when (currentAllAttendanceIndicator) {
            0L -> {
                currentAllAttendanceIndicator = 1
                changeAllAttendanceIcon.value = R.drawable.reports_absent
            }
            1L -> {
                currentAllAttendanceIndicator = 0
                changeAllAttendanceIcon.value = R.drawable.reports_present
            }
        }
    }


    /**
     * Replaces an in-memory note with the same student, class and timestamp, or appends a new one;
     * either way the row's note icon is updated. Notes reach NotesRepo only in saveAttendance.
     */
    fun addNote(studentId: String, classId: String, time: String, note: String) {
        val amNote = AMNote()
        amNote.studId = studentId
        amNote.timestamp = time
        amNote.note = note
        amNote.classId = classId
        val iterator = notes.iterator()
        var i = 0
        while (iterator.hasNext()) {
            val n = iterator.next()
            if (n.studId == amNote.studId && n.classId == amNote.classId && n.timestamp == amNote.timestamp) {
                notes[i] = amNote
                updateNoteIconVisibility(studentId, amNote.note)
                return
            }
            i++
        }
        updateNoteIconVisibility(studentId, amNote.note)
        notes.add(amNote)
    }

    /**
     * Updates every entry for that student, because ids are not checked for uniqueness, and then
     * signals notesUpdated so the list redraws its icons.
     */
    fun updateNoteIconVisibility(studentId: String, note: String) {
        val currentList = currentList
        for (amAttendance in currentList) {
            if (amAttendance.student.id == studentId) {
                amAttendance.isHaveNote = !note.isBlank()
            }
        }
        notesUpdated.value = true
    }

    /**
     * Unsaved in-memory notes take precedence over NotesRepo's stored text.
     */
    fun getNote(studId: String, classId: String, time: String): String? {
        if (!notes.isEmpty()) {
            for (note in notes) {
                if (note.studId == studId
                        && note.classId == classId
                        && note.timestamp == time) {
                    return note.note
                }
            }
        }
        return NotesRepo.getNotes(studId, classId, time)
    }

    /**
     * Compares the current list with originalList position by position (size, student full name
     * and mark). When all of these match, it still reports a change for a non-empty list whose
     * repo data is not flagged isFromTimestamp.
     */
    val isListChanged: Boolean
        get() {
            val currentList = currentList
            if (currentList.size != originalList.size) {
                return true
            } else {
                var i = 0
                for (attendance in currentList) {
                    val originalAttendance = originalList[i++]
                    if (attendance.student.fullName != originalAttendance.student.fullName) {
                        return true
                    }
                    if (attendance.attendance != originalAttendance.attendance) {
                        return true
                    }
                }
            }
            return !attendanceRepo.isFromTimestamp && !currentList.isEmpty()
        }

    /**
     * Marks are keyed by student id, so duplicate ids keep the last mark. Nothing is saved without
     * a selected class, and mSelectedDate must parse as a Long. Every note is saved under
     * mSelectedDate rather than its own timestamp.
     */
    fun saveAttendance() {
        val attendanceList = HashMap<String?, Long>()
        for (attendance in currentList) {
            attendanceList[attendance.student.id] = attendance.attendance
        }
        mSelectedClass?.let {
            attendanceRepo.saveAttendance(it.id, mSelectedDate.toLong(), attendanceList)
        }
        for (note in notes) {
            notesRepo.saveNote(note.studId, note.classId, mSelectedDate, note.note)
        }
    }

    /**
     * A mark of -1 selects every student; otherwise only those with that mark. SMS needs a
     * non-blank phone, and any other method needs an email. Example: SMS with mark 1 sends to
     * absent students with phones and lists absent students without phones as unavailable.
     */
    fun sendMessageToStudents(sendMethod: SendMethod, attendanceMark: Int) {
        val currentList = currentList
        val studentsToSend: List<AMStudent>
        studentsToSend = if (attendanceMark == -1) currentList.map { it.student } else currentList.filter { it.attendance.toInt() == attendanceMark }.map { it.student }
        val availableStudents: List<AMStudent>
        availableStudents = if (sendMethod == SendMethod.SMS)
            studentsToSend.filter { !it.phone.isNullOrBlank() }
        else {
            studentsToSend.filter { !it.email.isNullOrBlank() }
        }
        // List subtraction drops every element equal to one in availableStudents.
        val unAvailableStudents = studentsToSend - availableStudents
        sendList.value = StudentsSendList(availableStudents, unAvailableStudents, sendMethod = sendMethod)
    }

    //==============================================================================================
    //============================================Bindable==========================================
    //==============================================================================================
    var presentCount: Int = 0
    /**
     * calculateTotals sets these counts, and the string getters below expose them to data binding.
     */
    var absentCount: Int = 0
    var lateCount: Int = 0
    var medicalCount: Int = 0
    var thumbUpCount: Int = 0
    var thumbDownCount: Int = 0
    var totalCount: Int = 0

    /**
     * Exposed as Int for binding; only 0 or 1 are expected after updateAttendanceIndicator.
     */
    val attendanceIndicator: Int
        get() = currentAllAttendanceIndicator.toInt()

    val totalString: String
        get() = totalCount.toString()

    val presentString: String
        get() = presentCount.toString()

    val absentString: String
        get() = absentCount.toString()

    val lateString: String
        get() = lateCount.toString()

    val medicalString: String
        get() = medicalCount.toString()

    val thumbUpString: String
        get() = thumbUpCount.toString()

    val thumbDownString: String
        get() = thumbDownCount.toString()

    /**
     * Each total chip is hidden when its count is zero and refreshed by notifyChange in
     * calculateTotals.
     */
    @get:Bindable
    val thumbUpTotalVisibility: Int
        get() = if (thumbUpCount > 0) View.VISIBLE else View.GONE

    @get:Bindable
    val thumbDownTotalVisibility: Int
        get() = if (thumbDownCount > 0) View.VISIBLE else View.GONE

    @get:Bindable
    val absentTotalVisibility: Int
        get() = if (absentCount > 0) View.VISIBLE else View.GONE

    @get:Bindable
    val lateTotalVisibility: Int
        get() = if (lateCount > 0) View.VISIBLE else View.GONE

    @get:Bindable
    val presentTotalVisibility: Int
        get() = if (presentCount > 0) View.VISIBLE else View.GONE

    @get:Bindable
    val medicalTotalVisibility: Int
        get() = if (medicalCount > 0) View.VISIBLE else View.GONE

    init {
        // Each repo emission is wrapped in a fresh MutableLiveData; the snapshot and totals are
        // built before observers receive the list.
        attendanceList = Transformations.switchMap(attendanceRepo.mAttendanceList) { mAttendances ->
            val mutableLiveData = MutableLiveData<MutableList<AMAttendance>>()
            mutableLiveData.value = mAttendances
            createOriginalList(mAttendances)
            calculateTotals(mAttendances)
            mutableLiveData
        } as MutableLiveData<MutableList<AMAttendance>>
        changeAllAttendanceIcon = MutableLiveData()
        notes = ArrayList()
        notesUpdated = MutableLiveData()
        originalList = ArrayList()

        // Only the first permission emission triggers the attendance load; every emission updates
        // the view-mode label and FAB visibility.
        member = Transformations.switchMap(memberRepo.memberPermissions) { member ->
            if (isInitialDataLoad) {
                isInitialDataLoad = false
                attendanceRepo.getAttendanceOnce(mSelectedClass, mSelectedDate) //One time load, no observable
            }
            val mutableLiveData = MutableLiveData<Member>()
            mutableLiveData.value = member
            updateViewLabel(member)

            mutableLiveData
        }
        viewModeLabelVisibility = MutableLiveData()
        fabVisibility = MutableLiveData()
        viewModeLabelVisibility.value = View.GONE
        notesRepo.getNotes()
        changeAllAttendanceIcon.value = R.drawable.reports_present
    }

    /**
     * Also resets the label and FAB visibility as a side effect of updateViewLabel.
     */
    fun hasWritePermission(): Boolean {
        return (updateViewLabel(member.value))
    }

    /**
     * && binds tighter than ||, so access is granted when the member has the ATTENDANCE permission
     * or when not in a workspace, even with a null member.
     */
    fun updateViewLabel(memeber: Member?): Boolean {
        val hasAccess = (memeber != null
                &&
                memeber.hasPermission(Member.PermissionLabel.ATTENDANCE)
                || !attendanceRepo.isInWorkspace)
        if (hasAccess) {
            viewModeLabelVisibility.value = View.GONE
            fabVisibility.value = View.VISIBLE
        } else {
            viewModeLabelVisibility.value = View.VISIBLE
            fabVisibility.value = View.GONE
        }
        return hasAccess
    }

    /**
     * clearSendList resets this to a list with no students and the EMAIL method.
     */
    val sendList = MutableLiveData<StudentsSendList>()
    fun clearSendList() {
        sendList.value = StudentsSendList(sendMethod = SendMethod.EMAIL)
    }
}
