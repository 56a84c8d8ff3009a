/*
 * Drives the attendance screens end to end for a signed-up user. Each test creates students and a
 * class held every weekday through the app's repos, opens the class from the calendar tab into
 * AttendanceActivity, and works its rows, menus and dialogs. It then checks the fragment adapter's
 * items and what reached the Firebase database under timestamps/ and notes/. The fields main,
 * classId and ids are set by open() and read by later helpers, so open() (or signUp, then calendar
 * and openRow) must come first. After each action, idle() lets queued UI work and database
 * callbacks finish before the next check.
 */
package com.belriro.attendancemanager.attendance

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.belriro.attendancemanager.JobTest
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.SharePrefUtils
import com.belriro.attendancemanager.attendance.views.AttendanceActivity
import com.belriro.attendancemanager.attendance.views.AttendanceFragment
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.presentation.activities.MainActivity
import com.belriro.attendancemanager.presentation.login.LogInActivity
import com.belriro.attendancemanager.presentation.students.AddStudentActivity
import com.belriro.attendancemanager.presentation.students.StudentRepo
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.LocalDate
import java.time.ZoneOffset

/** Taking attendance: the calendar tab (today), a class, then AttendanceActivity. */
class AttendanceJobsTest : JobTest() {
    /**
     * Today's UTC midnight in epoch seconds, as text. It is the day key that saved attendance sits
     * under, timestamps/<uid>/<day>/<classId>.
     */
    private val day = LocalDate.now().atStartOfDay(ZoneOffset.UTC).toEpochSecond().toString()
    private lateinit var main: MainActivity
    private lateinit var classId: String
    private lateinit var ids: Map<String, String>

    @Test
    fun takeAttendanceSaveItAndSeeItAgain() {
        val att = open()
        // A new day starts everyone at 0. The list is ordered by first name, so Amy comes before
        // Zoe even though Zoe was created first.
        assertEquals(listOf("Amy" to 0L, "Zoe" to 0L), marks(att))
        assertEquals("2" to "2", text(att, R.id.present_count) to text(att, R.id.total_count))

        // A plain tap on a row sets that student's mark to 1. Present count and absent count then
        // read 1 each.
        row(att, 0).performClick(); idle()
        assertEquals(listOf("Amy" to 1L, "Zoe" to 0L), marks(att))
        assertEquals("1" to "1", text(att, R.id.present_count) to text(att, R.id.absent_count))
        // Mark-all alternates: from a mixed list the first press sets everyone to 0, the next
        // press sets everyone to 1.
        click(att, R.id.attendance_mark)
        assertEquals(listOf("Amy" to 0L, "Zoe" to 0L), marks(att))
        click(att, R.id.attendance_mark)
        assertEquals(listOf("Amy" to 1L, "Zoe" to 1L), marks(att))
        // The panel's buttons map to marks by position: present 0, absent 1, late 2, medical 3,
        // thumb up 4, thumb down 5. The loop ends with Zoe at 5.
        for ((mark, id) in listOf(R.id.present_mark, R.id.absent_mark, R.id.late_mark, R.id.medical_mark,
                R.id.thumb_up_mark, R.id.thumb_down_mark).withIndex()) {
            more(att, 1).findViewById<View>(id).performClick(); idle()
            assertEquals(mark.toLong(), marks(att)[1].second)
        }
        assertEquals("1" to "1", text(att, R.id.absent_count) to text(att, R.id.thumbdown_count))
        // With nobody marked late, the late counter is hidden rather than showing 0.
        assertEquals(View.GONE, att.findViewById<View>(R.id.late_count).visibility)

        shadowOf(att).clickMenuItem(R.id.done_icon); idle()
        assertTrue(att.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(att).resultCode)
        // The saved node maps each student id to its mark: Amy 1, Zoe 5.
        assertEquals(mapOf(ids["Amy"] to 1L, ids["Zoe"] to 5L), read("timestamps/$uid/$day/$classId"))
        // The result is handed to MainActivity by hand, so that its result handling refreshes the
        // calendar's done indicator.
        shadowOf(main).receiveResult(Intent(main, AttendanceActivity::class.java), Activity.RESULT_OK, null); idle()
        assertEquals("1 of 1 done", text(main, R.id.done_indicator))

        // Reopening reads the stored marks back. Back then finishes at once, because nothing
        // changed since loading.
        val again = openRow()
        assertEquals(listOf("Amy" to 1L, "Zoe" to 5L), marks(again))
        again.onBackPressed()
        assertTrue(again.isFinishing)
    }

    @Test
    fun leavingWithUnsavedChangesAsksFirst() {
        val att = open()
        // A new day's marks are unsaved even before any edit.
        att.onBackPressed(); idle()
        assertEquals(att.getString(R.string.unsave_changes_title), (dialog() as AlertDialog).findViewById<TextView>(R.id.alertTitle)!!.text.toString())
        (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); idle()
        assertFalse(att.isFinishing)
        att.onBackPressed(); idle()
        (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        assertTrue(att.isFinishing)
        // Nothing at all was written for this user.
        assertNull(read("timestamps/$uid"))
        assertEquals("0 of 1 done", text(main, R.id.done_indicator))
    }

    @Test
    fun rosterAddsPickedAndNewStudentsAndRemovesOne() {
        // extra adds Bob, who exists but is not in the class.
        val att = open(extra = true)
        click(att, R.id.search)
        val picker = att.findViewById<RecyclerView>(R.id.student_selection_recycler_view)
        layout(picker)
        // The picker offers only students missing from the roster: Bob alone.
        assertEquals(1, picker.adapter!!.itemCount)
        picker.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.selectable_students_list_row).performClick(); idle()
        // Back closes the picker and returns to the roster, which now holds Bob at mark 0 in name
        // order.
        att.onBackPressed(); idle()
        assertEquals(listOf("Amy" to 0L, "Bob" to 0L, "Zoe" to 0L), marks(att))

        click(att, R.id.add_student)
        val add = next(att, AddStudentActivity::class.java)
        type(add, R.id.express_add_student_first_name, "Cat")
        type(add, R.id.express_add_student_last_name, "Dunn")
        click(add, R.id.express_add_student_button)
        shadowOf(add).clickMenuItem(R.id.done); idle()
        // The new student's result is passed back by hand. Cat is then placed in first-name order
        // between Bob and Zoe.
        shadowOf(att).receiveResult(Intent(att, AddStudentActivity::class.java), shadowOf(add).resultCode, shadowOf(add).resultIntent)
        idle()
        assertEquals(listOf("Amy", "Bob", "Cat", "Zoe"), marks(att).map { it.first })

        // Row 0 is Amy. The delete entry removes her from the roster only.
        row(att, 0).performLongClick(); idle()
        popupItem(R.string.list_options_delete)
        assertEquals(listOf("Bob", "Cat", "Zoe"), marks(att).map { it.first })
        shadowOf(att).clickMenuItem(R.id.done_icon); idle()
        // Bob's and Cat's ids were never kept, so they are looked up by first name. The saved keys
        // must be exactly the three remaining students.
        assertEquals(setOf("Bob", "Cat", "Zoe").map { first -> StudentRepo.getStudents(false).first { it.firstName == first }.id }.toSet(),
            (read("timestamps/$uid/$day/$classId") as Map<*, *>).keys)
    }

    @Test
    fun noteIsSavedWithTheAttendanceAndShownOnTheRow() {
        val att = open()
        // Row 1 is Zoe. The note is added from the long-press menu here, and from the marks panel
        // further down for Amy.
        row(att, 1).performLongClick(); idle()
        popupItem(R.string.list_options_add_note)
        note(att, "Left early")
        assertEquals(View.VISIBLE, row(att, 1).findViewById<View>(R.id.students_attendance_note).visibility)
        // Notes are held back until the attendance is saved with the done icon.
        assertNull(read("notes/$uid"))
        more(att, 0).findViewById<View>(R.id.add_note_btn).performClick(); idle()
        note(att, "Brought a note")
        shadowOf(att).clickMenuItem(R.id.done_icon); idle()
        // Notes are stored per student, then class, then day.
        assertEquals("Left early", read("notes/$uid/${ids["Zoe"]}/$classId/$day"))
        assertEquals("Brought a note", read("notes/$uid/${ids["Amy"]}/$classId/$day"))

        val again = openRow()
        assertEquals(View.VISIBLE, row(again, 1).findViewById<View>(R.id.students_attendance_note).visibility)
        // The note also appears under Zoe's event notes on the students tab.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_students
        idle()
        val students = main.findViewById<RecyclerView>(R.id.students_list_recycle_view).also { layout(it) }
        (0 until students.childCount).map { students.getChildAt(it) }.first { "Zoe" in texts(it) }
            .findViewById<View>(R.id.students_list_row).performClick()
        idle()
        click(main, R.id.student_event_notes)
        val notes = main.findViewById<RecyclerView>(R.id.event_notes_recycler_view).also { layout(it) }
        assertTrue((0 until notes.childCount).any { i -> texts(notes.getChildAt(i)).contains("Left early") })
    }

    @Test
    fun deleteADaysAttendanceFromTheCalendar() {
        // Saving the untouched list stores both students as present, which makes the calendar row
        // count as done.
        open().let { shadowOf(it).clickMenuItem(R.id.done_icon); idle() }
        assertEquals("1 of 1 done", text(main, R.id.done_indicator))
        // Edit mode shows the per-row delete control.
        shadowOf(main).clickMenuItem(R.id.edit_icon); idle()
        calendarRow().findViewById<View>(R.id.delete_view).performClick(); idle()
        (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); idle()
        // Cancelling leaves both stored marks in place.
        assertEquals(2, (read("timestamps/$uid/$day/$classId") as Map<*, *>).size)
        calendarRow().findViewById<View>(R.id.delete_view).performClick(); idle()
        (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        // Confirming removes the day's data, and with it the whole user node, since nothing else
        // was stored.
        assertNull(read("timestamps/$uid"))
        assertEquals("0 of 1 done", text(main, R.id.done_indicator))
    }

    @Test
    fun emailAndSmsReachTheStudentsWithAddressesAndListTheRest() {
        val att = open()
        row(att, 0).performClick(); idle() // Amy absent
        // Zoe has only a phone number, so she is listed as unreachable by email before the send
        // goes ahead.
        mail(att, R.id.mail_all, R.id.email_button)
        assertEquals(listOf("Zoe Adams"), noContact(att))
        proceed(att)
        var intent = shadowOf(att).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:", intent.data.toString())
        // Addresses go in BCC of a bare mailto: intent, so students do not see each other.
        assertEquals(listOf("amy@example.org"), intent.getStringArrayExtra(Intent.EXTRA_BCC)!!.toList())

        // With Amy absent, only Zoe is present, and she has a phone. No error list appears and the
        // SMS goes straight to her number.
        mail(att, R.id.mail_present, R.id.sms_button)
        assertTrue(noContact(att).isEmpty())
        intent = shadowOf(att).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("sms:555-01", intent.data.toString())

        // Nobody is marked late, so an alert replaces the picker.
        mail(att, R.id.mail_late, R.id.email_button)
        assertEquals(att.getString(R.string.attendance_fragment_mail_error_no_students),
            (dialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())

        // Turned while the picker shows: the screen comes back with its one page.
        shadowOf(att).clickMenuItem(R.id.mail_all); idle()
        // Back stack count 1 means only the attendance page, with no copy of the picker page added
        // on recreation.
        assertEquals(1, recreate(att).supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun viewOnlyMemberSeesTheLabelAndChangesNothing() {
        // Builds another user's workspace by hand, with this user as an activated member whose
        // permissions are all read.
        main = signUp()
        val ws = "owner-ws"
        val sid = "s1"
        val db = FirebaseDatabase.getInstance().reference
        db.child("members/$ws/$uid").setValue(mapOf("email" to "ada@example.com", "activated" to 1L,
            "permissions" to mapOf("attendance" to "read", "classes" to "read", "students" to "read")))
        db.child("workgroup/$ws/$sid").setValue(AMStudent().apply { id = sid; firstName = "Amy"; lastName = "Brown" }.toMap())
        db.child("timetables/$ws/c1").setValue(AMClass().apply { id = "c1"; name = "Maths"; setAllWeekdays(); classStudents = hashMapOf(sid to sid) }.toMap())
        // One stored mark makes the class open with Amy at 1 instead of a fresh list.
        db.child("timestamps/$ws/$day/c1/$sid").setValue(1L)
        // What choosing the workspace in the switch screen saves before it restarts the login screen.
        SharePrefUtils.saveString(main, "shared_pref_selected_workspace", ws)
        // Starting the login screen again opens MainActivity in the chosen workspace.
        val login = start(LogInActivity::class.java)
        main = next(login, MainActivity::class.java)
        calendar()
        val att = openRow()
        assertEquals(View.VISIBLE, att.findViewById<View>(R.id.view_only_label).visibility)
        assertFalse(att.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.done_icon).isVisible)
        assertEquals(View.GONE, att.findViewById<View>(R.id.attendance_mark).visibility)
        assertEquals(View.GONE, att.findViewById<View>(R.id.add_student).visibility)
        // Tap, long press and search must all do nothing: the back stack stays at one page and
        // Amy's mark stays 1.
        row(att, 0).performClick(); idle()
        row(att, 0).performLongClick(); idle()
        click(att, R.id.search)
        assertEquals(1, att.supportFragmentManager.backStackEntryCount)
        assertEquals(listOf("Amy" to 1L), marks(att))
        // The more button shows the view-only message instead of the marks panel.
        row(att, 0).findViewById<View>(R.id.students_attendance_more).performClick(); idle()
        assertEquals(att.getString(R.string.workspace_view_only_msg),
            (dialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    // ---- helpers ----

    private val uid get() = FirebaseAuth.getInstance().currentUser!!.uid

    /** Signs up, makes Amy (email) and Zoe (phone) and a class of both held every day, and opens it from the calendar. */
    private fun open(extra: Boolean = false): AttendanceActivity {
        main = signUp()
        // Maps each first name to the id that createStudent returns. The tests use it to find
        // stored entries by name.
        ids = listOf(
            AMStudent().apply { firstName = "Zoe"; lastName = "Adams"; phone = "555-01" },
            AMStudent().apply { firstName = "Amy"; lastName = "Brown"; email = "amy@example.org" },
        ).associate { it.firstName to StudentRepo.createStudent(it)!! }
        // Bob is created but left out of classStudents.
        if (extra) StudentRepo.createStudent(AMStudent().apply { firstName = "Bob"; lastName = "Cole" })
        val amClass = AMClass().apply {
            // Held on every weekday, so the class is always in today's calendar.
            name = "Maths"; setAllWeekdays(); startTime = "9:00 AM"
            classStudents = HashMap(ids.values.associateWith { it })
        }
        ClassRepo.createClass(amClass)
        // The id is read only after createClass, which fills it in on the object.
        classId = amClass.id
        calendar()
        return openRow()
    }

    private fun calendar() {
        // Settles pending work from sign-up before switching tabs, then again so the calendar list
        // is bound.
        idle()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_calendar
        idle()
    }

    private fun calendarRow(): View {
        val list = main.findViewById<RecyclerView>(R.id.calendar_recycler_view)
        layout(list)
        // Position 0 is the only class in the tests that use this.
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun openRow(): AttendanceActivity {
        calendarRow().findViewById<View>(R.id.root_layout).performClick()
        idle()
        // Returns the AttendanceActivity that the row tap started.
        return next(main, AttendanceActivity::class.java)
    }

    private fun layout(list: RecyclerView) {
        // Gives the list a fixed exact size and a layout pass, so its rows get view holders before
        // any lookup by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
    }

    private fun fragment(att: AttendanceActivity) =
        att.supportFragmentManager.fragments.filterIsInstance<AttendanceFragment>().first()

    /**
     * Reads the adapter's items, not the views, as (first name, mark) pairs in list order.
     */
    private fun marks(att: AttendanceActivity) = fragment(att).mAdapter.items.map { it.student.firstName to it.attendance }

    private fun row(att: AttendanceActivity, position: Int): View {
        val list = att.findViewById<RecyclerView>(R.id.attendance_recycler_view)
        layout(list)
        // Returns the inner row view, which is the one that has the click and long-click handlers.
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.students_attendance_list_row)
    }

    /** Taps a row's "more" and returns the screen with the marks panel it shows once laid out. */
    private fun more(att: AttendanceActivity, position: Int): View {
        row(att, position).findViewById<View>(R.id.students_attendance_more).performClick()
        idle()
        // The panel's buttons are looked up from the activity root by id, which is why the screen
        // is returned rather than the row.
        return att.findViewById(R.id.attendance_root)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Collects every TextView's text under the view, depth first.
     */
    private fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
        ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Always the newest dialog, so it must be called after the action that opens the dialog being
     * checked.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun note(att: AttendanceActivity, text: String) {
        // The notes dialog lives in the fragment's child fragment manager under the tag
        // "notes_dialog".
        val dialog = fragment(att).childFragmentManager.findFragmentByTag("notes_dialog") as DialogFragment
        dialog.dialog!!.findViewById<TextView>(R.id.note_dialog_edit_text).text = text
        dialog.dialog!!.findViewById<View>(R.id.note_dialog_ok).performClick()
        idle()
    }

    private fun mail(att: AttendanceActivity, item: Int, method: Int) {
        shadowOf(att).clickMenuItem(item); idle()
        // The menu item opens a picker dialog in which the email or SMS button is then pressed.
        val picker = fragment(att).childFragmentManager.findFragmentByTag("Message_type_picker") as DialogFragment
        picker.dialog!!.findViewById<View>(method).performClick()
        idle()
    }

    private fun noContact(att: AttendanceActivity): List<String> {
        // No error dialog means every chosen student had the needed address, so the list is empty.
        val dialog = fragment(att).childFragmentManager.findFragmentByTag("_sendErrorDialog") as DialogFragment? ?: return emptyList()
        val list = dialog.dialog!!.findViewById<ListView>(R.id.attendance_mail_error_listview)
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    private fun proceed(att: AttendanceActivity) {
        val dialog = fragment(att).childFragmentManager.findFragmentByTag("_sendErrorDialog") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.attendance_mail_error_proceed).performClick()
        idle()
    }

    /** Picks the item titled [title] in the popup menu on screen. */
    private fun popupItem(title: Int) {
        // A popup menu shows in a window of its own, outside the activity's views, so the window
        // manager's view list is read.
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        // Scans windows from the newest, so the popup just opened is found before older windows.
        val list = ReflectionHelpers.getField<List<View>>(global, "mViews").reversed().firstNotNullOf { listIn(it) }
        // Items are matched by title text, so the resource string must equal the shown title
        // exactly.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == list.context.getString(title) }
        list.performItemClick(null, position, list.adapter.getItemId(position))
        idle()
    }

    /**
     * Returns the first ListView found depth-first, or null.
     */
    private fun listIn(view: View): ListView? = view as? ListView
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }

}
