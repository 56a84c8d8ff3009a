/*
 * Drives the class screens through the app for a signed-up user: the classes tab, the add/edit
 * form AddClassActivity, its weekday and time dialogs, the default-students screen and the
 * long-press menu. Classes and students are seeded through ClassRepo and StudentRepo. Results are
 * checked on screen and in the timetables/<uid> node that classes() reads once from the database.
 * Every action is followed by idle() so queued UI work and database callbacks finish first. Row
 * lookups go by adapter position and map each position to its bound item view.
 */
package com.belriro.attendancemanager.classes

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belriro.attendancemanager.JobTest
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.firebase_manager.FirebaseManager
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.presentation.activities.MainActivity
import com.belriro.attendancemanager.presentation.newclass.AddClassActivity
import com.belriro.attendancemanager.presentation.students.StudentRepo
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

class ClassesJobsTest : JobTest() {
    private fun uid() = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Clicks the menu item and then settles the looper, so the screen reflects the action on
     * return.
     */
    private fun menu(activity: Activity, id: Int) = shadowOf(activity).clickMenuItem(id).also { idle() }

    /** The item views of the list [id] on screen. */
    private fun rows(activity: Activity, id: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(id)
        // Every position is expected to have a bound view holder.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun names(main: MainActivity) = rows(main, R.id.classes_list_recycle_view)
        .map { it.findViewById<TextView>(R.id.am_list_row_text_view).text.toString() }

    /** Clicks the item [id] of the popup menu shown last (an AppCompat PopupMenu: a list in a PopupWindow). */
    private fun popup(id: Int) {
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        // Items are matched by menu item id, not title. The row position found is what gets
        // clicked.
        list.performItemClick(null, (0 until list.count).first { (list.adapter.getItem(it) as MenuItem).itemId == id }, 0)
        idle()
    }

    /** Opens the weekdays dialog of the class form, clicks the given rows (0 = Sunday) and presses OK. */
    private fun weekdays(add: AddClassActivity, vararg toggle: Int) {
        click(add, R.id.weekdays_row)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.findViewById<ListView>(R.id.multichoice_selection_list)!!
        // Each click toggles a day, so passing a day that is already checked clears it.
        for (i in toggle) list.performItemClick(list.getChildAt(i), i, 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun classes(): Map<*, *> {
        var value: Any? = null
        // A one-shot read. idle() below delivers the callback, and a missing node gives an empty
        // map.
        FirebaseDatabase.getInstance().getReference("timetables/" + uid()).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        return value as? Map<*, *> ?: emptyMap<Any, Any>()
    }

    /** A class as the form saves it, put in through the app's ClassRepo. */
    private fun seed(name: String, archived: Int = 0, deleted: Int = 0) = AMClass().apply {
        // Every class seeded this way has the info "Room", all seven weekdays and no start time.
        this.name = name; info = "Room"; setAllWeekdays(); isArchived = archived; isDeleted = deleted
        ClassRepo.createClass(this)
        idle()
    }

    private fun student(first: String, last: String, email: String = "", phone: String = "") =
        StudentRepo.createStudent(AMStudent().apply { firstName = first; lastName = last; this.email = email; this.phone = phone })!!
            .also { idle() }

    /** Opens the class [name] from the list, then its students row: the default-students screen. */
    private fun defaultStudents(main: MainActivity, name: String): AddClassActivity {
        tab(main, R.id.action_classes)
        // Picks the row by its shown name, since the list is sorted and may differ from creation
        // order.
        rows(main, R.id.classes_list_recycle_view)[names(main).indexOf(name)].findViewById<View>(R.id.am_list_row).performClick()
        idle()
        val add = next(main, AddClassActivity::class.java)
        click(add, R.id.add_class_default_students)
        return add
    }

    private fun studentNames(add: AddClassActivity) = rows(add, R.id.default_student_recycler_view)
        .map { it.findViewById<TextView>(R.id.selectable_students_list_first_name).text.toString() }

    @Test
    fun classListIsSortedByNameAndShowsArchivedOnesOnlyWithTheSetting() {
        val main = signUp()
        tab(main, R.id.action_classes)
        // With no classes, the boarding layout with its create button is shown instead of the
        // list.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.class_list_boarding_layout).visibility)
        click(main, R.id.class_list_create_class)
        next(main, AddClassActivity::class.java)

        // Chess is archived. Drama is archived and deleted.
        seed("Music"); seed("Chess", archived = 1); seed("Art"); seed("Drama", archived = 1, deleted = 1)
        assertEquals(View.GONE, main.findViewById<View>(R.id.class_list_boarding_layout).visibility)
        // Sorted by name, with archived classes hidden by default.
        assertEquals(listOf("Art", "Music"), names(main))

        FirebaseManager.getInstance().saveSetting("showArcivedClasses", true)
        // The tab is selected again so the list reloads with the new setting. Drama stays hidden
        // because it is deleted.
        tab(main, R.id.action_classes)
        assertEquals(listOf("Art", "Chess", "Music"), names(main))
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE),
            rows(main, R.id.classes_list_recycle_view).map { it.findViewById<View>(R.id.am_list_row_archive_icon).visibility })
    }

    @Test
    fun addClassSavesItAndShowsItInTheListAndOnItsWeekdays() {
        val main = signUp()
        tab(main, R.id.action_classes)
        click(main, R.id.class_list_create_class)
        // Turned at once: the form comes back as the one page.
        val add = recreate(next(main, AddClassActivity::class.java))
        assertEquals(1, add.supportFragmentManager.backStackEntryCount)
        // A new class starts with all weekdays, each shown by its first three letters.
        assertEquals("Sun, Mon, Tue, Wed, Thu, Fri, Sat", add.findViewById<TextView>(R.id.class_weekdays).text)
        type(add, R.id.add_class_class_name, "Math")
        type(add, R.id.add_class_additional_info, "Room 4")
        // DayOfWeek runs from Monday = 1 to Sunday = 7. Taking % 7 turns Sunday into 0 to match
        // the dialog rows, for example 7 % 7 = 0.
        val today = LocalDate.now().dayOfWeek.value % 7
        // Toggling every other day off leaves only today checked.
        weekdays(add, *(0 until 7).filter { it != today }.toIntArray())
        assertEquals(add.resources.getStringArray(R.array.weekdays)[today].take(3), add.findViewById<TextView>(R.id.class_weekdays).text)
        click(add, R.id.class_time)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(14, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // 14:05 is shown in 12-hour form.
        assertEquals("2:05 PM", add.findViewById<TextView>(R.id.class_time).text)
        menu(add, R.id.done_icon)
        assertTrue(add.isFinishing)

        val saved = classes().values.single() as Map<*, *>
        assertEquals("Math", saved["name"])
        assertEquals("Room 4", saved["info"])
        assertEquals("2:05 PM", saved["startTime"])
        val days = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
        // Each weekday is stored under its English day name as 1 or 0.
        assertEquals(days.map { if (it == days[today]) 1L else 0L }, days.map { (saved[it] as Number).toLong() })
        assertEquals(listOf("Math"), names(main))

        tab(main, R.id.action_calendar)
        // The class is held today, so it is listed in the calendar.
        assertTrue(texts(main.findViewById(R.id.calendar_recycler_view)).contains("Math"))
    }

    @Test
    fun addClassRefusesAnEmptyNameOrNoWeekday() {
        val main = signUp()
        tab(main, R.id.action_classes)
        click(main, R.id.class_list_create_class)
        val add = next(main, AddClassActivity::class.java)
        menu(add, R.id.done_icon)
        assertEquals(add.getString(R.string.add_class_class_name_error), add.findViewById<TextView>(R.id.add_class_class_name).error)
        // No weekday error at first, because a new class starts with every day checked.
        assertNull(add.findViewById<TextView>(R.id.class_weekdays).error)

        type(add, R.id.add_class_class_name, "Math")
        // Clearing all seven days empties the weekday text.
        weekdays(add, 0, 1, 2, 3, 4, 5, 6)
        assertEquals("", add.findViewById<TextView>(R.id.class_weekdays).text.toString())
        menu(add, R.id.done_icon)
        assertNull(add.findViewById<TextView>(R.id.add_class_class_name).error)
        assertEquals(add.getString(R.string.add_class_class_weekday_error), add.findViewById<TextView>(R.id.class_weekdays).error)
        assertFalse(add.isFinishing)
        // Nothing is saved while either field is invalid.
        assertTrue(classes().isEmpty())

        // Checking Tuesday alone clears the weekday error at once.
        weekdays(add, 2)
        assertNull(add.findViewById<TextView>(R.id.class_weekdays).error)
    }

    @Test
    fun editClassOpensItFilledInAndSavesInPlace() {
        val main = signUp()
        val id = seed("Math").id
        tab(main, R.id.action_classes)
        rows(main, R.id.classes_list_recycle_view)[0].findViewById<View>(R.id.am_list_row).performClick()
        idle()
        val add = next(main, AddClassActivity::class.java)
        assertEquals("Math", add.findViewById<TextView>(R.id.add_class_class_name).text.toString())
        assertEquals("Room", add.findViewById<TextView>(R.id.add_class_additional_info).text.toString())
        // The seeded class has no start time, so the form shows 12:00 PM.
        assertEquals("12:00 PM", add.findViewById<TextView>(R.id.class_time).text)

        type(add, R.id.add_class_class_name, "Algebra")
        // Unchecks Sunday and Saturday from the all-days class.
        weekdays(add, 0, 6)
        menu(add, R.id.done_icon)
        assertTrue(add.isFinishing)
        val saved = classes().entries.single()
        // The same key as before, so the edit overwrote the class rather than adding one.
        assertEquals(id, saved.key)
        assertEquals("Algebra", (saved.value as Map<*, *>)["name"])
        assertEquals(0L, ((saved.value as Map<*, *>)["Sunday"] as Number).toLong())
        assertEquals(listOf("Algebra"), names(main))
    }

    @Test
    fun defaultStudentsArePickedImportedFromAGroupRemovedAndSavedWithTheClass() {
        val main = signUp()
        val amy = student("Amy", "Young")
        val bob = student("Bob", "Zane")
        val cat = student("Cat", "Xu")
        // The group holds Bob and Cat and is later imported as a whole.
        FirebaseDatabase.getInstance().getReference("groups/" + uid() + "/g1")
            .setValue(mapOf("id" to "g1", "name" to "Team", "studentIds" to mapOf(bob to bob, cat to cat)))
        val id = seed("Math").id
        val add = defaultStudents(main, "Math")
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.default_student_no_students).visibility)

        fun offered() = rows(add, R.id.student_selection_recycler_view)
            .map { it.findViewById<TextView>(R.id.selectable_students_list_first_name).text.toString() }
        menu(add, R.id.add_icon)
        // The picker offers all students in first-name order.
        assertEquals(listOf("Amy", "Bob", "Cat"), offered())
        rows(add, R.id.student_selection_recycler_view)[0].findViewById<View>(R.id.selectable_students_list_row).performClick()
        idle()
        add.onBackPressed()
        idle()
        assertEquals(listOf("Amy"), studentNames(add))
        assertEquals(View.GONE, add.findViewById<View>(R.id.default_student_no_students).visibility)

        menu(add, R.id.add_group)
        rows(add, R.id.group_list_recycler_view)[0].findViewById<View>(R.id.am_list_row).performClick()
        idle()
        // Importing the group adds Bob and Cat next to the Amy already picked.
        assertEquals(listOf("Amy", "Bob", "Cat"), studentNames(add))

        // Row 1 is Bob.
        rows(add, R.id.default_student_recycler_view)[1].findViewById<View>(R.id.selectable_students_list_row).performLongClick()
        popup(R.id.delete_option)
        assertEquals(listOf("Amy", "Cat"), studentNames(add))
        menu(add, R.id.add_icon)
        // The picker now offers only those not already listed.
        assertEquals(listOf("Bob"), offered())
        add.onBackPressed()
        idle()
        assertEquals(listOf("Amy", "Cat"), studentNames(add))

        // Back from the default-students screen returns to the form, whose students row shows the
        // count.
        add.onBackPressed()
        idle()
        assertEquals(add.getString(R.string.add_class_add_students_plurar, 2, add.getString(R.string.add_class_add_students_manage)),
            add.findViewById<TextView>(R.id.add_class_default_students).text)
        menu(add, R.id.done_icon)
        // Saved as a map from each student id to itself.
        assertEquals(mapOf(amy to amy, cat to cat), (classes()[id] as Map<*, *>)["classStudents"])
        assertEquals("2 students", rows(main, R.id.classes_list_recycle_view)[0]
            .findViewById<TextView>(R.id.am_list_row_student_count).text)
    }

    @Test
    fun emailAndSmsToDefaultStudentsListThoseWithoutAnAddress() {
        val main = signUp()
        // Amy has only an email, Bob only a phone, and Cat both.
        val ids = listOf(student("Amy", "Young", email = "amy@example.com"), student("Bob", "Zane", phone = "555"),
            student("Cat", "Xu", email = "cat@example.com", phone = "556"))
        ClassRepo.createClass(AMClass().apply { name = "Math"; setAllWeekdays(); classStudents = HashMap(ids.associateWith { it }) })
        val add = defaultStudents(main, "Math")

        menu(add, R.id.mail_all)
        val error = ShadowDialog.getLatestDialog()
        // Bob has no email, so he is listed before the send.
        assertEquals(listOf("Bob Zane"), texts(error.findViewById(R.id.attendance_mail_error_listview)))
        error.findViewById<View>(R.id.attendance_mail_error_proceed).performClick()
        idle()
        val mail = shadowOf(add).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        // The email goes to the students with addresses, in list order, as BCC.
        assertArrayEquals(arrayOf("amy@example.com", "cat@example.com"), mail.getStringArrayExtra(Intent.EXTRA_BCC))
        // Going ahead closes the error dialog.
        assertFalse(error.isShowing)

        menu(add, R.id.sms_all)
        val smsError = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Amy Young"), texts(smsError.findViewById(R.id.attendance_mail_error_listview)))
        smsError.findViewById<View>(R.id.attendance_mail_error_proceed).performClick()
        idle()
        val sms = shadowOf(add).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sms.action)
        // SMS numbers are joined with commas into one sms: address.
        assertEquals("sms:555,556", sms.dataString)
    }

    @Test
    fun archiveUnarchiveAndDeleteFromTheLongPressMenu() {
        val main = signUp()
        val id = seed("Math").id
        FirebaseManager.getInstance().saveSetting("showArcivedClasses", true)
        tab(main, R.id.action_classes)
        // The row is fetched fresh each time because the list rebinds after every change.
        fun row() = rows(main, R.id.classes_list_recycle_view)[0]
        fun flags() = (classes()[id] as Map<*, *>).let { listOf(it["isArchived"], it["isDeleted"]).map { f -> (f as Number).toInt() } }

        longPress(row().findViewById(R.id.am_list_row))
        // A long press opens only the menu and starts no activity.
        assertNull(shadowOf(main).nextStartedActivity)
        popup(R.id.archive_option)
        assertEquals(listOf(1, 0), flags())
        assertEquals(View.VISIBLE, row().findViewById<View>(R.id.am_list_row_archive_icon).visibility)

        row().findViewById<View>(R.id.am_list_row).performLongClick()
        popup(R.id.unarchive_option)
        assertEquals(listOf(0, 0), flags())
        assertEquals(View.GONE, row().findViewById<View>(R.id.am_list_row_archive_icon).visibility)

        row().findViewById<View>(R.id.am_list_row).performLongClick()
        popup(R.id.delete_option)
        // Deleting sets both flags, and the class leaves the list even though archived classes are
        // shown. The boarding layout returns.
        assertEquals(listOf(1, 1), flags())
        assertEquals(emptyList<String>(), names(main))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.class_list_boarding_layout).visibility)
    }
}
