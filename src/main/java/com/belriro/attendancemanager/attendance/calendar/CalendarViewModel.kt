/*
 * Runs the attendance calendar screen around one selected date. It filters the repository's class
 * list to the classes scheduled on that weekday, then merges in the attendance recorded for that
 * date, so each row knows whether attendance was taken and what its totals are. Changes from
 * ClassRepo.classList and AttendanceRepo.attendanceChanged feed the attendaceClasses mediator,
 * whose handlers rebuild the rows and publish counts, visibility flags and a calendar refresh
 * signal. Picking a date goes through setDateOnCalendar, which emits the date, reloads classes and
 * updates the header text. On an initial load, permissions are fetched first, and the member
 * switchMap fetches classes when they arrive, coordinated through the shared initialDataLoad flag.
 */
package com.belriro.attendancemanager.attendance.calendar

import android.content.res.Resources
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.utils.yearMonth
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.attendance.models.AttendanceTotals
import com.belriro.attendancemanager.attendance.models.CalendarClass
import com.belriro.attendancemanager.attendance.models.CalendarModes
import com.belriro.attendancemanager.attendance.models.RecyclerListEditMode
import com.belriro.attendancemanager.attendance.repo.AttendanceRepo
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.presentation.collaboration.members.MembersRepo
import com.belriro.attendancemanager.presentation.collaboration.models.Member

import java.util.HashMap
import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle

class CalendarViewModel(private val resources: Resources) : ViewModel() {
    val classRepo = ClassRepo.getInstance()
    val attendanceRepo = AttendanceRepo.getInstance()
    val memberRepo = MembersRepo()
    var viewModeLabelVisibility = MutableLiveData<Int>()
    /**
     * Set by getClassesForDate and cleared by the member switchMap on its next emission, so an
     * initial load fetches classes once, after permissions.
     */
    var initialDataLoad = false //to avoid fetching permission before every get classes
    val dateUpdatedEmitter = MutableLiveData<LocalDate>()
    val updateCalendar = MutableLiveData<Boolean>()
    /**
     * Every per-day lookup in this class (weekday filter, attendance record, timestamps, header
     * text) reads this value.
     */
    var newSelectedDate: LocalDate = LocalDate.now()
    val monthTitle = MutableLiveData<String>()
    val attendanceTotal = MutableLiveData<String>()
    val weekDayAndDateText = MutableLiveData<String>()
    val doneText = MutableLiveData<String>()
    val noClassesErrorVisibility = MutableLiveData<Boolean>() //if no classes for the given day
    val showEditMenu = MutableLiveData(false)
    val attendaceClasses = MediatorLiveData<MutableList<CalendarClass>>()
    var calendarMode: CalendarModes =
        CalendarModes.WEEK
    val recyclerViewEditMode = MutableLiveData<RecyclerListEditMode>()

    //For the permission view
    val member: LiveData<Member> =
        memberRepo.memberPermissions.switchMap { currentMember: Member? ->
            if (initialDataLoad) {
                // Cleared before fetching so that later permission emissions do not trigger
                // another class fetch.
                initialDataLoad = false
                classRepo.getClasses()
            }
            val liveMemberData: MutableLiveData<Member> = MutableLiveData()
            liveMemberData.value = currentMember
            // Called for its side effect on viewModeLabelVisibility; the Boolean result is ignored
            // here.
            updateViewLabel(currentMember)
            liveMemberData
        }

    init {
        viewModeLabelVisibility.value = View.GONE
        val classList = classRepo.classList
        // Rebuilds the rows from scratch as not-taken entries for the selected weekday, then
        // createAttendanceClasses overlays that day's attendance.
        attendaceClasses.addSource(classList) {
            val classesForWeek = getClassesForWeekDay(it, getSelectedWeekDay())
            val calClassList = mutableListOf<CalendarClass>()
            for (amc in classesForWeek) {
                calClassList.add(CalendarClass(amClass = amc))
            }
            attendaceClasses.value = calClassList
            createAttendanceClasses()
        }
        val attendanceChanged: MutableLiveData<Boolean> = attendanceRepo.attendanceChanged
        // An attendance change keeps the current rows, re-applies that day's attendance to them
        // and recomputes the overall session count.
        attendaceClasses.addSource(attendanceChanged) {
            createAttendanceClasses()
            calculateAttTotal()
        }
    }

    /**
     * Works on the list object already held in attendaceClasses, or on a new one if none is set.
     * Classes with a record for the day but not scheduled that weekday are appended, unless they
     * are deleted. Example: A and B are scheduled and the record holds B and an unscheduled C. The
     * result is A, B, C, with B and C marked taken and A reset, and sessionsCount is 2, so the
     * done text gets 2 and 3.
     */
    fun createAttendanceClasses() {
        val attRecord = attendanceRepo.getAttendanceForDay(getGMTZeroTimestamp(newSelectedDate))
            .toMutableMap()
        val calClasses = attendaceClasses.value ?: mutableListOf()
        // Despite the name, this holds the ids of classes that do have attendance for the day.
        // Rows missing from it are reset in the loop below.
        val classIdToRemove = hashMapOf<String, Boolean>()
        var sessionsCount = 0
        for (recordClassId in attRecord.keys) {
            val classAlreadyExists = calClasses.find { it.amClass.id == recordClassId }
            if (classAlreadyExists == null) { //check class exist
                //Add it to the list
                ClassRepo.getClassById(recordClassId)?.let { amClass ->
                    if (amClass.isDeleted == 0) {
                        // If the record entry is not a HashMap, the safe cast gives null and the
                        // class gets zeroed totals.
                        val classAttTotal = getClassAttendanceTotal(attRecord[recordClassId] as? HashMap<*, *>)
                        calClasses.add(
                            CalendarClass(
                                isAttendanceTaken = true,
                                amClass = amClass,
                                classAttTotal
                            )
                        )
                        classIdToRemove[amClass.id] = true
                        sessionsCount++
                    }
                }
            } else {
                //just update the att total
                val classAttTotal = getClassAttendanceTotal(attRecord[recordClassId] as? HashMap<*, *>)
                // Counts every class with a record, whether it was just appended or already
                // listed. Deleted classes that are not already listed are not counted.
                sessionsCount++
                classAlreadyExists.attendanceTotals = classAttTotal
                classAlreadyExists.isAttendanceTaken = true
                classIdToRemove[classAlreadyExists.amClass.id] = true
            }
        }

        //reset the classes which have no attendance for the day
        for (calClass in calClasses) {
            if (!classIdToRemove.containsKey(calClass.amClass.id)) {
                calClass.attendanceTotals = AttendanceTotals()
                calClass.isAttendanceTaken = false
            }
        }
        //sort
        if (calClasses.size > 1) {
            // Sorts only by start time, and sortBy keeps equal start times in their existing
            // order.
            calClasses.sortBy { it.amClass.startTime }
        }
        noClassesErrorVisibility.value = calClasses.isEmpty()
        showEditMenu.value = sessionsCount > 0
        doneText.value =
            resources.getString(R.string.done_count, sessionsCount, calClasses.size)
        // Reassigning the same list object still notifies observers, which picks up the in-place
        // changes above.
        attendaceClasses.value = calClasses
        updateCalendar.value = true
    }

    /**
     * Each map value is cast to Long and passed to increaseCount. A null map gives empty totals.
     */
    fun getClassAttendanceTotal(studIdToMark: HashMap<*, *>?): AttendanceTotals {
        val attTotal = AttendanceTotals()
        if (studIdToMark != null) {
            for (markedStatus in studIdToMark.values) {
                attTotal.increaseCount(markedStatus as Long)
            }
        }
        return attTotal
    }

    /**
     * Determine visibility of permission View & tell as if user has permission
     */
    fun updateViewLabel(memeber: Member?): Boolean {
        // Because && binds tighter than ||, being outside a workspace grants permission regardless
        // of the member.
        if (memeber != null && memeber.hasPermission(Member.PermissionLabel.ATTENDANCE) || !attendanceRepo.isInWorkspace) {
            viewModeLabelVisibility.value = View.GONE
            return true
        } else {
            viewModeLabelVisibility.value = View.VISIBLE
            return false
        }
    }

    //At moment this will behave like load calendar Classes
    fun getClassesForDate(isInitialLoad: Boolean) {
        // Remembered so the member switchMap knows it must fetch classes once permissions arrive.
        initialDataLoad = isInitialLoad
        if (isInitialLoad) { //if it is calendarDaySelectListener, then getClasses will be called when permission returns
            memberRepo.fetchPermissionsOfWorkspace()
        } else {
            classRepo.getClasses()
        }
    }

    private fun getClassesForWeekDay(
        allClasses: List<AMClass>,
        weekDay: Int?
    ): MutableList<AMClass> {
        return allClasses.filter {
            // A null weekday becomes -1 before being passed to isDaySelected. Classes flagged 1
            // for deleted or archived are excluded.
            it.isDeleted != 1 && it.isArchived != 1 && it.isDaySelected(weekDay ?: -1)
        }.toMutableList()
    }

    fun getSelectedWeekDay(): Int? {
        // ISO numbering is used: Monday is 1 and Sunday is 7.
        return newSelectedDate.dayOfWeek?.value
    }

    fun getGMTZeroTimestamp(date: LocalDate): Long {
        // Epoch seconds at midnight UTC, so the same calendar day maps to the same key in every
        // time zone. For example, the day after the epoch gives 86400.
        return date.atStartOfDay(ZoneId.of("GMT")).toEpochSecond()
    }

    fun removeAttendance(amClass: AMClass, millisec: Long) {
        recyclerViewEditMode.value = RecyclerListEditMode(false, true)
        attendanceRepo.removeFromTimestamp(amClass.id, millisec)
    }

    //fetch the timestamp associated with attnendance view
    fun getClassAttendnaceTimestamp(amClass: AMClass): String {
        // Prefers the timestamp stored in the repository for this class and day. If that is blank,
        // it falls back to the day's midnight seconds as text.
        val inputDateTs = getGMTZeroTimestamp(newSelectedDate)
        val singleAttTimestamp = attendanceRepo.getClassAttendanceTimestamp(amClass, inputDateTs)
        if (singleAttTimestamp.isNotBlank()) {
            return singleAttTimestamp
        }
        return getGMTZeroTimestamp(newSelectedDate).toString()
    }

    fun setMonthTitle(calendarMonth: CalendarMonth, calendarRows: Int) {
        val titleFormatter = DateTimeFormatter.ofPattern("MMM")
        var titleSameYearTextMonth: String
        var titleSameYearText: String
        // Six rows are treated as a full month view titled by the month's own name and year.
        // Otherwise the first day of the first week and the last day of the last week decide the
        // title. For example, a week running from December into January gives "Dec - Jan, Y -
        // Y+1".
        if (calendarRows == 6) {
            titleSameYearTextMonth = calendarMonth.yearMonth.year.toString()
            titleSameYearText = titleFormatter.format(calendarMonth.yearMonth)
        } else {
            val firstDate = calendarMonth.weekDays.first().first().date
            val lastDate = calendarMonth.weekDays.last().last().date
            if (firstDate.yearMonth == lastDate.yearMonth) {
                titleSameYearTextMonth = firstDate.yearMonth.year.toString()
                titleSameYearText = titleFormatter.format(firstDate)
            } else {
                titleSameYearText =
                    titleFormatter.format(firstDate) + " - " + titleFormatter.format(lastDate)
                if (firstDate.year == lastDate.year) {
                    titleSameYearTextMonth = firstDate.yearMonth.year.toString()
                } else {
                    titleSameYearTextMonth =
                        firstDate.yearMonth.year.toString() + " - " + lastDate.yearMonth.year.toString()
                }
            }
        }

        // Month text comes first, then the year text.
        monthTitle.value = "$titleSameYearText, $titleSameYearTextMonth"
    }

    fun hasWritePermission(): Boolean {
        // Re-evaluates against the latest member value, which also updates the permission label
        // visibility.
        return updateViewLabel(member.value)
    }


    fun setDateOnCalendar(
        date: LocalDate,
        today: LocalDate = LocalDate.now(),
        initialDataLoad: Boolean = false
    ) {
        val prevItemDate = newSelectedDate
        newSelectedDate = date
        recyclerViewEditMode.value = RecyclerListEditMode(false, false)
        // Emitting the previous date before the new one lets observers refresh both the old and
        // the new calendar cells.
        dateUpdatedEmitter.value = prevItemDate
        dateUpdatedEmitter.value = newSelectedDate
        getClassesForDate(initialDataLoad)
        setWeekDayText(today)
    }

    fun setWeekDayText(today: LocalDate) {
        // Compared with the caller's today, which defaults to the current date, so a test can pass
        // a fixed day.
        if (newSelectedDate == today) {
            weekDayAndDateText.value = resources.getString(R.string.today)
        } else {
            val dayOfWeek =
                newSelectedDate.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
            val dayOfCal = newSelectedDate.dayOfMonth
            weekDayAndDateText.value = "$dayOfWeek, $dayOfCal"
        }
    }

    fun calculateAttTotal() {
        val sessions = attendanceRepo.totalAttendanceTaken()
        // The email is sent only when the total is exactly one session.
        if (sessions == 1) {
            sendAttendanceEmail()
        }
        attendanceTotal.value = resources.getString(R.string.sessions_count, sessions)
    }

    private fun sendAttendanceEmail() {
        val user = FirebaseDataStorage.getUser()
        val userName = user.firstName.capitalize()
        val db = Firebase.firestore
        val mailData = hashMapOf(
            "name" to userName
        )
        val template = hashMapOf(
            "name" to "becomeapro",
            "data" to mailData
        )
        val mail = hashMapOf(
            "to" to user.email,
            "template" to template
        )
        // Adds a document to the Firestore "mail" collection holding the user's email and a
        // template entry. The returned task is not awaited.
        db.collection("mail")
            .add(mail)
    }

    /**
     * Picks the indicator arguments by comparing how many classes have attendance on this date
     * with how many non-deleted, non-archived classes are scheduled on its weekday.
     */
    fun getIndicatorVisibility(date: LocalDate): CalendarIndicatorVisibility {
        val classIdsWithAttPrev =
            AttendanceRepo.getClassIdsWithAttendnace(getGMTZeroTimestamp(date))
        val allClassesDaily = classRepo.classList.value ?: emptyList<AMClass>()
        val classesPrev = getClassesForWeekDay(
            allClassesDaily.toMutableList(),
            date.dayOfWeek.value
        )
        if (classesPrev.isEmpty() && classIdsWithAttPrev.isEmpty()) {
            return CalendarIndicatorVisibility()
        } else if (classIdsWithAttPrev.isNotEmpty() && classesPrev.isNotEmpty()) {
            // Only the counts are compared, so two scheduled classes and two attendance records
            // for other classes still count as equal.
            if (classIdsWithAttPrev.size == classesPrev.size) return CalendarIndicatorVisibility(
                0
            )
            else {
                return CalendarIndicatorVisibility(0, 0)
            }
        } else if (classIdsWithAttPrev.isEmpty()) {
            return CalendarIndicatorVisibility(incompleteIndicator = 0)
        } else if (classesPrev.isEmpty()) {
            return CalendarIndicatorVisibility(0)
        } else{
            return CalendarIndicatorVisibility()
        }
    }

    fun showEditMenuValue(): Boolean {
        // Reads false whenever the LiveData has no value.
        return showEditMenu.value ?: false
    }

    fun getDateCalendarValue(): LocalDate {
        return newSelectedDate
    }

    /**
     * Each call replaces the mode object, so observers always receive a new emission.
     */
    fun setRecyclerViewEditMode(edit: Boolean, reload: Boolean) {
        recyclerViewEditMode.value = RecyclerListEditMode(edit, reload)
    }
}
