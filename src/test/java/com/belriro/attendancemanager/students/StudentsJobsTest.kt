/*
 * Robolectric tests that drive the students screens from the main tab through listing, search,
 * express add, contact import, editing, photos, deletion and event notes, checking both the screen
 * and the Firebase data under workgroup, settings, timetables and notes. Each test signs up first,
 * then seeds records straight into the database with seedStudent or direct writes. It acts through
 * the UI and calls idle() after each step so queued work runs before asserting. list() lays a
 * RecyclerView out tall enough that rows() and row() see every row, grant() answers the permission
 * request an action raises before the activity-for-result it leads to is answered, and await()
 * polls for images loaded on other threads. ContactsStandIn answers the contacts queries of the
 * import test with one contact.
 */
package com.belriro.attendancemanager.students

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belriro.attendancemanager.JobTest
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.presentation.activities.MainActivity
import com.belriro.attendancemanager.presentation.students.AddStudentActivity
import com.belriro.attendancemanager.presentation.students.StudentRepo
import com.belriro.attendancemanager.presentation.students.StudentsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class StudentsJobsTest : JobTest() {
    /**
     * Read anew on every use, so it names whoever signUp() signed in for the current test; before
     * any sign-in the !! throws.
     */
    private val uid get() = FirebaseAuth.getInstance().currentUser!!.uid


    /** Writes a student the way StudentRepo stores one and returns its id. */
    private fun seedStudent(first: String, last: String, deleted: Boolean = false): String {
        // push() makes a new child with a generated key, and that key is both the node name and
        // the stored id.
        val ref = FirebaseDatabase.getInstance().getReference("workgroup/$uid").push()
        ref.updateChildren(mapOf<String, Any>("id" to ref.key!!, "firstName" to first, "lastName" to last, "isDeleted" to deleted))
        // Lets the queued write run before the id is handed back, so the caller can open screens
        // on the new data at once.
        idle()
        return ref.key!!
    }

    private fun studentsTab(main: MainActivity) {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_students
        idle()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun menu(activity: Activity, id: Int) = shadowOf(activity).clickMenuItem(id).also { idle() }

    /** The list laid out in full, so every row has its view. */
    private fun list(activity: Activity, id: Int): RecyclerView = activity.findViewById<RecyclerView>(id).apply {
        // A height of 8000 pixels, far more than these tests' rows need, leaves no row off screen
        // for RecyclerView to skip, so childCount covers the whole list.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 8000)
    }

    /**
     * Every text of every row in screen order: for the students list, a section letter followed by
     * each student's first and last name.
     */
    private fun rows(main: Activity) = texts(list(main, R.id.students_list_recycle_view))

    /**
     * Matches on a row's first text, so section header rows, whose first text is one letter, never
     * match a name; first() throws when no row starts with that name.
     */
    private fun row(main: Activity, first: String): View = list(main, R.id.students_list_recycle_view).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).firstOrNull() == first }
    }.findViewById(R.id.students_list_row)

    /**
     * Clicks the students_list_row view inside the matched row and idles, so the edit screen is up
     * before the caller reads it.
     */
    private fun openStudent(main: Activity, first: String) = row(main, first).performClick().also { idle() }

    /** Waits for Glide's threads. */
    private fun await(what: String, done: () -> Boolean) {
        // Ten seconds from now; polling every 20 ms gives up to about 500 checks, each followed by
        // idle() so results posted back to the main thread get applied.
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            // check() throws IllegalStateException naming what was awaited, so a load that never
            // ends fails the test instead of hanging it.
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            Thread.sleep(20)
            idle()
        }
    }

    /** Answers the last permission request of [activity] with a grant. */
    private fun grant(activity: Activity, permission: String) {
        val request = shadowOf(activity).lastRequestedPermission
        // Fails unless the app asked for exactly this one permission in its latest request.
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        // Granted on the application first so later permission checks also pass, then the callback
        // is delivered by hand with the recorded request code, as Robolectric never answers the
        // request itself.
        shadowOf(activity.application).grantPermissions(permission)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
    }

    /**
     * Writes a 64 by 48 RGB image with every pixel zero as a JPEG into the file and returns the
     * same file, so it can go straight into a Uri or readBytes().
     */
    private fun picture(file: File) = file.also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", it) }

    @Test
    fun studentListBySectionsSearchAndEmptyState() {
        // Signed up with no students yet, so the tab must hide the list layout and show the
        // no-students message.
        val main = signUp()
        studentsTab(main)
        assertEquals(View.GONE, main.findViewById<View>(R.id.students_layout).visibility)
        assertTrue(texts(main.window.decorView).contains(main.getString(R.string.students_no_students_error)))

        seedStudent("Bob", "Zane")
        seedStudent("Amy", "Young")
        seedStudent("Ann", "Xu")
        // A deleted student is stored but must not appear: the expected rows have no Al.
        seedStudent("Al", "Gone", deleted = true)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.students_layout).visibility)
        // Sections follow first names by default: A holds Amy then Ann, B holds Bob, each name row
        // giving first then last name.
        assertEquals(listOf("A", "Amy", "Young", "Ann", "Xu", "B", "Bob", "Zane"), rows(main))

        type(main, R.id.students_list_search_bar, "Ann")
        // Removing the third letter turns the query into "An": Ann matches, Bob comes back because
        // Zane contains "an" once case is ignored, and Amy Young has no such letters.
        main.findViewById<EditText>(R.id.students_list_search_bar).text.delete(2, 3)
        idle()
        assertEquals(listOf("A", "Ann", "Xu", "B", "Bob", "Zane"), rows(main))
        // An empty query brings back the full list.
        type(main, R.id.students_list_search_bar, "")
        idle()
        assertEquals(listOf("A", "Amy", "Young", "Ann", "Xu", "B", "Bob", "Zane"), rows(main))

        // With sortByName stored, and the tab left and reopened, sections and order follow last
        // names Xu, Young and Zane, giving X, Y and Z headers.
        FirebaseDatabase.getInstance().getReference("settings/$uid/sortByName").setValue(true)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_classes
        studentsTab(main)
        assertEquals(listOf("X", "Ann", "Xu", "Y", "Amy", "Young", "Z", "Bob", "Zane"), rows(main))
    }

    @Test
    fun expressAddSavesAllStudentsOnDone() {
        val main = signUp()
        studentsTab(main)
        click(main, R.id.students_list_create_student)
        val add = next(main, AddStudentActivity::class.java)
        // Each pass fills both names and presses the add button, queuing one student in the
        // activity.
        for ((first, last) in listOf("Amy" to "Young", "Bob" to "Zane")) {
            type(add, R.id.express_add_student_first_name, first)
            type(add, R.id.express_add_student_last_name, last)
            click(add, R.id.express_add_student_button)
        }
        assertEquals(add.getString(R.string.express_add_student_total, 2), text(add, R.id.express_add_student_total))
        // Nothing is written while students are only queued; the node stays null until Done.
        assertNull(read("workgroup/$uid"))

        menu(add, R.id.done)
        assertTrue(add.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The result carries the new ids under this extra, key spelled as it stands, and they must
        // equal the saved keys exactly, so no record is missing or added beyond them.
        val ids = shadowOf(add).resultIntent.getCharSequenceArrayListExtra("attendancemanager.date.extra.exspress_students")!!
        @Suppress("UNCHECKED_CAST") val saved = read("workgroup/$uid") as Map<String, Map<String, Any>>
        assertEquals(ids.map { it.toString() }.toSet(), saved.keys)
        assertEquals(setOf("Amy Young", "Bob Zane"), saved.values.map { "${it["firstName"]} ${it["lastName"]}" }.toSet())
        // The main list shows both saves without the tab being reopened.
        assertEquals(listOf("A", "Amy", "Young", "B", "Bob", "Zane"), rows(main))
    }

    @Test
    fun expressAddRefusesEmptyNamesAndDoneWithNone() {
        val main = signUp()
        studentsTab(main)
        click(main, R.id.students_list_create_student)
        val add = next(main, AddStudentActivity::class.java)
        type(add, R.id.express_add_student_first_name, "Amy")
        click(add, R.id.express_add_student_button)
        // First name alone, then last name alone: both presses are refused, so the count stays 0.
        type(add, R.id.express_add_student_first_name, "")
        type(add, R.id.express_add_student_last_name, "Young")
        click(add, R.id.express_add_student_button)
        assertEquals(add.getString(R.string.express_add_student_total, 0), text(add, R.id.express_add_student_total))

        // Done with nothing queued keeps the activity open and writes nothing.
        menu(add, R.id.done)
        assertFalse(add.isFinishing)
        assertNull(read("workgroup/$uid"))
    }

    @Test
    fun contactIsAddedOnceWithPlaceholderLastName() {
        // Registered under the contacts authority before the app starts, so every ContactsContract
        // query the app makes in this test is answered by ContactsStandIn.
        Robolectric.setupContentProvider(ContactsStandIn::class.java, ContactsContract.AUTHORITY)
        val main = signUp()
        // An existing student shows that the import adds one record and leaves others in place.
        val amy = seedStudent("Amy", "Young")
        studentsTab(main)
        menu(main, R.id.add_icon)
        val add = next(main, AddStudentActivity::class.java)
        menu(add, R.id.contacts)
        // The contacts permission must be asked for, and granted, before the pick intent is
        // started.
        grant(add, Manifest.permission.READ_CONTACTS)
        val pick = shadowOf(add).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The picked URI ends in id 1; ContactsStandIn answers the same contact for any id, so the
        // value itself is not tested.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")))
        idle()
        assertEquals(add.getString(R.string.express_add_student_total, 1), text(add, R.id.express_add_student_total))

        menu(add, R.id.done)
        val ids = shadowOf(add).resultIntent.getCharSequenceArrayListExtra("attendancemanager.date.extra.exspress_students")!!
        @Suppress("UNCHECKED_CAST") val saved = read("workgroup/$uid") as Map<String, Map<String, Any>>
        // The key set is the new ids plus Amy's, so the contact was saved and Amy kept.
        assertEquals(ids.map { it.toString() }.toSet() + amy, saved.keys)
        // single() fails unless exactly one id came back, so the contact was added once.
        val student = saved.getValue(ids.single().toString())
        // The contact's family name is null, so the saved last name is the placeholder text; phone
        // and email come from the Data rows of ContactsStandIn.
        assertEquals(listOf("Cher", "***No Last Name***", "555 0100", "cher@example.com"),
            listOf(student["firstName"], student["lastName"], student["phone"], student["email"]))
    }

    @Test
    fun editStudentSavesFieldsAndRefusesEmptyName() {
        val main = signUp()
        val id = seedStudent("Amy", "Young")
        studentsTab(main)
        openStudent(main, "Amy")
        assertEquals("Amy", text(main, R.id.student_first_name))
        assertEquals("Young", text(main, R.id.student_last_name))

        // Typed as bare digits; the field shows them formatted, yet the saved phone checked below
        // keeps the bare digits.
        type(main, R.id.student_phone, "5551234567")
        assertEquals("(555) 123-4567", text(main, R.id.student_phone))
        type(main, R.id.student_email, "amy@example.com")
        type(main, R.id.student_notes, "Front row")
        click(main, R.id.student_dob_text)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so 4 is the fifth month.
        picker.updateDate(2010, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("May 17, 2010", text(main, R.id.student_dob_text))

        // Clearing a required name must block the save: the field gets the error and the stored
        // last name stays as it was.
        type(main, R.id.student_last_name, "")
        menu(main, R.id.done_icon)
        assertEquals(main.getString(R.string.add_student_required_error), main.findViewById<EditText>(R.id.student_last_name).error)
        assertEquals("Young", read("workgroup/$uid/$id/lastName"))

        type(main, R.id.student_last_name, "Yates")
        menu(main, R.id.done_icon)
        @Suppress("UNCHECKED_CAST") val saved = read("workgroup/$uid/$id") as Map<String, Any>
        // One Done press writes every edited field, the picked date included as a number.
        assertEquals(listOf("Amy", "Yates", "5551234567", "amy@example.com", "Front row", 1274054400L),
            listOf(saved["firstName"], saved["lastName"], saved["phone"], saved["email"], saved["notes"], saved["dob"]))
        // The list row shows the new last name.
        assertEquals(listOf("A", "Amy", "Yates"), rows(main))
    }

    @Test
    fun photoFromCameraIsStoredAndShownInTheList() {
        val main = signUp()
        val id = seedStudent("Amy", "Young")
        studentsTab(main)
        openStudent(main, "Amy")
        click(main, R.id.student_avatar)
        shadowOf(main.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.picture_selector_take_photo).performClick()
        idle()
        grant(main, Manifest.permission.CAMERA)
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        @Suppress("DEPRECATION") val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The camera writes to the EXTRA_OUTPUT URI instead of returning data, so the test puts a
        // JPEG in cacheDir/cacheFiles under that URI's last segment and then answers with null
        // data.
        picture(File(File(main.cacheDir, "cacheFiles"), output.lastPathSegment!!))
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null)
        val avatar = main.findViewById<ImageView>(R.id.student_avatar)
        // Image loading finishes off the main thread, so the avatar is polled until it holds a
        // bitmap.
        await("the photo on the edit screen") { avatar.drawable is BitmapDrawable }

        menu(main, R.id.done_icon)
        val path = read("workgroup/$uid/$id/imageURLPath") as String
        // The path must start with /photos/, the uid and the student id; what follows is not
        // fixed, and the message shows the path on failure.
        assertTrue(path, path.startsWith("/photos/$uid/$id/"))
        // getBytes(Long.MAX_VALUE) puts no size limit on the read; success means an upload exists
        // at that path.
        assertTrue(FirebaseStorage.getInstance().reference.child(path).getBytes(Long.MAX_VALUE).isSuccessful)
        // The list row loads the same photo on other threads, so it is awaited too.
        await("the photo in the list") { row(main, "Amy").findViewById<ImageView>(R.id.students_list_avatar).drawable is BitmapDrawable }
    }

    @Test
    fun photoFromGalleryReplacesTheOldOneAndCanBeRemoved() {
        val main = signUp()
        val id = seedStudent("Amy", "Young")
        studentsTab(main)
        // An earlier photo is uploaded and linked first, so saving a new one must remove it.
        val old = "/photos/$uid/$id/1"
        FirebaseStorage.getInstance().reference.child(old).putBytes(picture(File(main.cacheDir, "old.jpg")).readBytes())
        FirebaseDatabase.getInstance().getReference("workgroup/$uid/$id/imageURLPath").setValue(old)
        idle()
        openStudent(main, "Amy")
        click(main, R.id.student_avatar)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.picture_selector_gallery).performClick()
        idle()
        // The gallery path asks for READ_MEDIA_IMAGES alone; grant() fails on any other request.
        grant(main, Manifest.permission.READ_MEDIA_IMAGES)
        val gallery = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        // The picked image is a fresh JPEG in the cache directory, handed back as a file URI.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture(File(main.cacheDir, "new.jpg")))))
        val avatar = main.findViewById<ImageView>(R.id.student_avatar)
        await("the picked photo") { avatar.drawable is BitmapDrawable }
        menu(main, R.id.done_icon)
        val path = read("workgroup/$uid/$id/imageURLPath") as String
        // The new path keeps the same prefix but must differ from the old one.
        assertTrue(path, path.startsWith("/photos/$uid/$id/") && path != old)
        // The old upload is gone from storage after the save.
        assertFalse(FirebaseStorage.getInstance().reference.child(old).getBytes(Long.MAX_VALUE).isSuccessful)

        openStudent(main, "Amy")
        click(main, R.id.student_avatar)
        // Removing the photo shows the GradientDrawable placeholder at once, before any save.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.picture_selector_delete).performClick()
        idle()
        assertTrue(main.findViewById<ImageView>(R.id.student_avatar).drawable is GradientDrawable)
        menu(main, R.id.done_icon)
        // A removed photo leaves an empty string in imageURLPath rather than no child, and the
        // file at the previous path is deleted.
        assertEquals("", read("workgroup/$uid/$id/imageURLPath"))
        assertFalse(FirebaseStorage.getInstance().reference.child(path).getBytes(Long.MAX_VALUE).isSuccessful)
        // The list row falls back to the placeholder too.
        assertTrue(row(main, "Amy").findViewById<ImageView>(R.id.students_list_avatar).drawable is GradientDrawable)
    }

    @Test
    fun deleteFromLongPressMarksTheStudentDeleted() {
        val main = signUp()
        val amy = seedStudent("Amy", "Young")
        val bob = seedStudent("Bob", "Zane")
        studentsTab(main)
        longPress(row(main, "Amy"))
        // A long press must not open the student; the students list stays the displayed fragment.
        assertTrue(main.currentlyDisplayedFragment is StudentsFragment)
        popupMenuClick(main.getString(R.string.list_options_delete))
        // Deletion only sets isDeleted to true; the record stays in the database.
        assertEquals(true, read("workgroup/$uid/$amy/isDeleted"))
        assertEquals(listOf("B", "Bob", "Zane"), rows(main))
        // StudentRepo's result is checked besides the screen, so the change reaches the repository
        // and not only the adapter.
        assertEquals(listOf(bob), StudentRepo.getStudents(false).map { it.id })
    }

    /** Clicks the item titled [title] of the popup menu on screen. */
    private fun popupMenuClick(title: String) {
        // A popup menu lives in its own window, outside the activity's view tree, so every window
        // root is fetched through the hidden WindowManagerGlobal by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST") val names = global.getMethod("getViewRootNames").invoke(instance) as Array<String>
        val roots = names.map { global.getMethod("getRootView", String::class.java).invoke(instance, it) as View }
        // Depth-first search for ListViews under a view; a ListView found is taken whole, without
        // searching inside it.
        fun lists(view: View): List<ListView> = if (view is ListView) listOf(view)
            else if (view is ViewGroup) (0 until view.childCount).flatMap { lists(view.getChildAt(it)) } else emptyList()
        // The last ListView found is taken as the popup's list; last() throws if no window holds
        // one.
        val list = roots.flatMap { lists(it) }.last()
        // Items are matched by toString() against the title; first() throws when none has it.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        // With a null view, performItemClick still calls the list's item click listener for that
        // position.
        list.performItemClick(null, position, 0)
        idle()
    }

    @Test
    fun eventNotesByDayNewestFirstAndAnEditedNoteIsSaved() {
        val main = signUp()
        val amy = seedStudent("Amy", "Young")
        // Two classes, Math with info and Art with empty info; the notes below refer to them by
        // these ids.
        FirebaseDatabase.getInstance().getReference("timetables/$uid").updateChildren(mapOf<String, Any>(
            "c1" to mapOf("id" to "c1", "name" to "Math", "info" to "Room 4"),
            "c2" to mapOf("id" to "c2", "name" to "Art", "info" to "")))
        // Notes sit under the student, then the class id, then a number key; the two keys differ
        // by 86400, one day, so they form two day groups, with Math holding a note on each day.
        FirebaseDatabase.getInstance().getReference("notes/$uid/$amy").updateChildren(mapOf<String, Any>(
            "c1" to mapOf("1700006400" to "Late bus", "1700092800" to "Great work"),
            "c2" to mapOf("1700006400" to "Left early")))
        idle()
        studentsTab(main)
        openStudent(main, "Amy")
        click(main, R.id.student_event_notes)
        val notes = texts(list(main, R.id.event_notes_recycler_view))
        // The later key's day comes first with its single note: header, class name, class info,
        // note text, then the next day's header.
        assertEquals(listOf("Nov 16, 2023", "Math", "Room 4", "Great work", "Nov 15, 2023"), notes.take(5))
        // The earlier day holds two notes whose order is not asserted, so they are compared as a
        // set.
        assertEquals(setOf("Math", "Room 4", "Late bus", "Art", "Left early"), notes.drop(5).toSet())

        // Finds the row holding the Late bus note and clicks its event_notes_layout to open the
        // edit dialog.
        val rv = list(main, R.id.event_notes_recycler_view)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { "Late bus" in texts(it) }
            .findViewById<View>(R.id.event_notes_layout).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val edit = dialog.findViewById<EditText>(R.id.note_dialog_edit_text)
        // The dialog starts with the current note text.
        assertEquals("Late bus", edit.text.toString())
        edit.setText("Late bus again")
        dialog.findViewById<View>(R.id.note_dialog_ok).performClick()
        idle()
        // OK writes the new text back under the same class and key, replacing the note and adding
        // none.
        assertEquals("Late bus again", read("notes/$uid/$amy/c1/1700006400"))
        assertTrue("Late bus again" in texts(list(main, R.id.event_notes_recycler_view)))
    }
}

/** The contacts of the device, one contact: Cher, who has no last name. */
private class ContactsStandIn : ContentProvider() {
    /**
     * Returns true so the provider counts as loaded.
     */
    override fun onCreate() = true

    /**
     * Any URI other than the Data table gets the one lookup key cher, whatever the id or
     * selection; Data queries are told apart by the mimetype in args[1] and throw when no args
     * come.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        if (uri != ContactsContract.Data.CONTENT_URI) return MatrixCursor(arrayOf("lookup")).apply { addRow(arrayOf("cher")) }
        return when (args!![1]) {
            // Phone rows give a has_phone_number of "1" and the number in data1.
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE ->
                MatrixCursor(arrayOf("has_phone_number", "data1")).apply { addRow(arrayOf("1", "555 0100")) }
            // In name rows data2 is the given name and data3 the family name, here null, which
            // leads to the placeholder last name asserted above.
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE ->
                MatrixCursor(arrayOf("data2", "data3")).apply { addRow(arrayOf("Cher", null)) }
            else -> MatrixCursor(arrayOf("data1")).apply { addRow(arrayOf("cher@example.com")) }
        }
    }

    /**
     * Read-only: no MIME type, inserts return null, and deletes or updates touch 0 rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
