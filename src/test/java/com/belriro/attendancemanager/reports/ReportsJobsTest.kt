/*
 * Drives the reports tab end to end under Robolectric. Each test seeds students, classes,
 * attendance and a note through the repositories, and subscribes through the billing manager. It
 * then taps cards, date pickers, list items and menu items as a user would. Screens are read back
 * as text lines by `line` and `rows`, which turn mark icons into letters. Shared CSV files are
 * read through the content resolver and compared line by line. The FileProvider cache is cleared
 * before each test, and `started` drains launched activities so that each check sees only what the
 * last tap opened.
 */
package com.belriro.attendancemanager.reports

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.belriro.attendancemanager.JobTest
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.SharePrefUtils
import com.belriro.attendancemanager.attendance.repo.AttendanceRepo
import com.belriro.attendancemanager.billing.BillingManagerImpl
import com.belriro.attendancemanager.billing.entity.AloraPurchases
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.notes.NotesRepo
import com.belriro.attendancemanager.presentation.activities.ClassReportActivity
import com.belriro.attendancemanager.presentation.activities.GeneralReportActivity
import com.belriro.attendancemanager.presentation.activities.MainActivity
import com.belriro.attendancemanager.presentation.activities.StudentReportActivity
import com.belriro.attendancemanager.presentation.fragment.reports.ReportLandingPageFragment
import com.belriro.attendancemanager.presentation.masterclassreport.MasterClassReportFragment
import com.belriro.attendancemanager.presentation.students.StudentRepo
import com.belriro.attendancemanager.presentation.subscription.SubscriptionActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The reports tab: the subscription gate, and the daily, class, all-classes and student reports. Each test
 * signs up, adds two classes and two students (which ends the onboarding and brings the reports tab) and
 * their attendance on 5, 6 and 8 March 2024. A tall screen shows whole lists.
 */
@Config(qualifiers = "w400dp-h4000dp")
class ReportsJobsTest : JobTest() {

    private val mar5 = 1709596800L // 2024-03-05 00:00 GMT, in seconds
    /**
     * 86400 seconds; days are reached by stepping from mar5, so mar5 + 3 * day is 8 March.
     */
    private val day = 24 * 60 * 60L
    /**
     * Ids returned by the repositories in signUpWithData; reading them before that call throws,
     * since they are lateinit.
     */
    private lateinit var maths: String
    private lateinit var art: String
    private lateinit var ada: String
    private lateinit var bo: String

    /** FileProvider keeps the folders of its first use in a static cache; each test has other folders. */
    @Before
    fun forgetFileProviderFolders() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun reportsTabWithoutPurchaseOpensTheSubscriptionOfferAndClosingReturnsToTheCalendar() {
        // The first `started` call drains whatever sign-up launched, so the next call sees only
        // what the reports tab started.
        val main = signUpWithData()
        started(main)
        tab(main, R.id.action_reports)
        // The `!!` fails the test if the tab started nothing.
        val started = started(main)!!
        assertEquals(SubscriptionActivity::class.java.name, started.intent.component?.className)
        // The main activity tells this result apart from others by request code 11, so the code is
        // part of the contract.
        assertEquals(11, started.requestCode)
        val offer = start(SubscriptionActivity::class.java, started.intent)
        assertTrue(offer.findViewById<View>(R.id.monthly_button).isShown && offer.findViewById<View>(R.id.year_sub_button).isShown)
        click(offer, R.id.close_subs)
        assertTrue(offer.isFinishing)
        // Robolectric does not return results by itself, so the offer's result code is handed back
        // to main; main then falls back to the calendar tab.
        shadowOf(main).receiveResult(started.intent, shadowOf(offer).resultCode, null)
        idle()
        assertEquals(R.id.action_calendar, main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)

        // A user working in another user's workspace is let through without a purchase.
        SharePrefUtils.saveString(main, "shared_pref_selected_workspace", "owner")
        // After the workspace preference is set, the same tap must start nothing and show the
        // landing fragment.
        tab(main, R.id.action_reports)
        assertNull(started(main))
        assertTrue(main.currentlyDisplayedFragment is ReportLandingPageFragment)
    }

    @Test
    fun dailyReportListsEachClassOfEachDayInTheRangeAndSharesItAsCsv() {
        // Every report test starts from a subscribed user on the landing page with the seeded
        // data.
        val main = reports()
        click(main, R.id.daily_report_card)
        // Month 2 is March, because DatePickerDialog months count from 0. The range 4–6 March
        // takes in the 5th and 6th and leaves out the 8th.
        pickDate(main, R.id.general_report_start_date_layout, 2024, 2, 4)
        pickDate(main, R.id.general_report_end_date_layout, 2024, 2, 6)
        click(main, R.id.general_report_continue)
        // Marks saved as 0, 1, 2 and 3 show as P, A, L and M. For example, 5 March Maths has Ada 0
        // → P and Bo 1 → A, which gives P 1, A 1 and a total of 2. Art shares that date, so its
        // key gets the date prefixed by dailyScreen.
        val report = next(main, GeneralReportActivity::class.java)
        // Headers: date (first class of the day), class, info, the counts of the marks given and the total.
        assertEquals(mapOf(
            "Mar 6, 2024 Maths Room 1 1 1 2" to setOf("Ada Byron M", "Bo Lee P"),
            "Mar 5, 2024 Maths Room 1 1 1 2" to setOf("Ada Byron Left early P", "Bo Lee A"),
            "Mar 5, 2024 Art 1 1" to setOf("Ada Byron L")), dailyScreen(report))

        // Registered before the menu tap so that the share intent has a receiver to resolve to.
        acceptShares(report)
        shadowOf(report).clickMenuItem(R.id.report_mail_icon)
        val sent = shadowOf(report).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.action)
        // `single` requires the daily report to share exactly one file.
        val csv = sent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        // The file name carries the run date, so the expected name is built with today() rather
        // than fixed.
        assertEquals("content://net.attendancemanager.fileprovider/reports/daily_report_${today()}.csv", csv.toString())
        // The CSV writes last name first and puts the note in its own column: Ada's 5 March Maths
        // row ends with P, then "Left early".
        assertEquals(mapOf(
            "Mar 06 2024 Maths,Room 1" to setOf("Byron,Ada,M,,", "Lee,Bo,P,,"),
            "Mar 05 2024 Maths,Room 1" to setOf("Byron,Ada,P,Left early,", "Lee,Bo,A,,"),
            "Mar 05 2024 Art" to setOf("Byron,Ada,L,,")), dailyCsv(read(report, csv)))
    }

    @Test
    fun dailyReportOfOneDayShowsThatDayAndAnEmptyOrReversedRangeShowsTheMessage() {
        val main = reports()
        click(main, R.id.daily_report_card)
        // A range of one day includes that day, so only Ada's A in Maths on 8 March appears.
        pickDate(main, R.id.general_report_start_date_layout, 2024, 2, 8)
        pickDate(main, R.id.general_report_end_date_layout, 2024, 2, 8)
        click(main, R.id.general_report_continue)
        assertEquals(mapOf("Mar 8, 2024 Maths Room 1 1 1" to setOf("Ada Byron A")),
            dailyScreen(next(main, GeneralReportActivity::class.java)))

        // Start 9 March against the kept end of 8 March is a reversed range. The later 9–12 March
        // range is in order but holds no attendance; both give the same message.
        pickDate(main, R.id.general_report_start_date_layout, 2024, 2, 9)
        click(main, R.id.general_report_continue)
        assertEquals("No attendance for these dates.", text(main, R.id.daily_report_error))
        pickDate(main, R.id.general_report_end_date_layout, 2024, 2, 12)
        click(main, R.id.general_report_continue)
        assertEquals("No attendance for these dates.", text(main, R.id.daily_report_error))
        // Neither failed continue may open a report.
        assertNull(shadowOf(main).nextStartedActivity)

        // The chosen dates are kept for the next time.
        main.onBackPressed()
        // Back returns to the landing page; reopening the card must show the last picked dates,
        // not defaults.
        idle()
        click(main, R.id.daily_report_card)
        assertEquals("Mar 9, 2024", text(main, R.id.general_report_start_date))
        assertEquals("Mar 12, 2024", text(main, R.id.general_report_end_date))
    }

    @Test
    fun classReportShowsTheClassTableWithTotalsAndSharesAndSavesIt() {
        val main = reports()
        click(main, R.id.class_report_card)
        click(main, R.id.class_report_class_selection_layout)
        // Classes are picked from a list by their shown name, through clickText.
        clickText(main, "Maths")
        pickDate(main, R.id.class_report_start_date_layout, 2024, 2, 4)
        pickDate(main, R.id.class_report_end_date_layout, 2024, 2, 6)
        click(main, R.id.class_report_continue)
        // The totals count only Maths between 5 and 6 March: P 2 (Ada on the 5th, Bo on the 6th),
        // A 1 and M 1. Only days with attendance get a column, so there is no 4 March column.
        val report = next(main, ClassReportActivity::class.java)
        // The header has each mark's total, then the days; each student has their totals, then a mark a day.
        assertEquals(listOf(
            "Maths Room 1 P 2 A 1 L 0 M 1 TU 0 TD 0 Tue 03/05/24 Wed 03/06/24",
            "Ada Byron 1 0 0 1 0 0 P M",
            "Bo Lee 1 1 0 0 0 0 A P"), rows(report.findViewById(R.id.class_report_table)))

        acceptShares(report)
        shadowOf(report).clickMenuItem(R.id.class_report_csv)
        val sent = shadowOf(report).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.action)
        // Destructuring needs at least two URIs and takes the table image first, then the CSV.
        val (image, csv) = sent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(image.toString().startsWith("content://net.attendancemanager.fileprovider/cacheFiles/Maths_report_"))
        // The image must have bytes, not just a name.
        assertTrue(report.contentResolver.openInputStream(image)!!.readBytes().isNotEmpty())
        assertEquals("content://net.attendancemanager.fileprovider/reports/Maths_report_${today()}.csv", csv.toString())
        // The first two lines are left out and blank lines are filtered, so only the header block
        // and the table rows are compared.
        assertEquals(listOf("Start date,03/05/24,", "End date,03/06/24,", ",", "Class name,Maths,", "Class info,Room 1,", ",",
            "First name,Last name,P,A,L,M,TU,TD,03/05/24,03/06/24,",
            "Ada,Byron,1,0,0,1,0,0,P,M,",
            "Bo,Lee,1,1,0,0,0,0,A,P,"), read(report, csv).lines().drop(2).filter { it.isNotEmpty() })

        // Saving the image asks for storage first, then writes to the pictures collection.
        shadowOf(report).clickMenuItem(R.id.class_report_save_image)
        // Robolectric only records the request. The test grants the permission and delivers the
        // result itself, which is what lets the save go on.
        val asked = shadowOf(report).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        shadowOf(report.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        report.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertSavedToPictures(report, "/Maths_report_")
    }

    @Test
    fun classReportWithoutDataForTheClassOrWithAReversedRangeShowsTheMessage() {
        // Art has attendance only on 5 March, so 6–8 March is empty. The later 5→4 March pick is
        // reversed.
        val main = reports()
        click(main, R.id.class_report_card)
        click(main, R.id.class_report_class_selection_layout)
        clickText(main, "Art")
        assertEquals("Art", text(main, R.id.class_report_class_name))
        pickDate(main, R.id.class_report_start_date_layout, 2024, 2, 6)
        pickDate(main, R.id.class_report_end_date_layout, 2024, 2, 8)
        click(main, R.id.class_report_continue)
        assertEquals("No attendance for these dates", text(main, R.id.class_report_error))
        pickDate(main, R.id.class_report_start_date_layout, 2024, 2, 5)
        pickDate(main, R.id.class_report_end_date_layout, 2024, 2, 4)
        click(main, R.id.class_report_continue)
        assertEquals("No attendance for these dates", text(main, R.id.class_report_error))
        // No class report may open after either failure.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun allClassesReportShowsEveryStudentsClassesWithTotalsAndSavesCsvAndImage() {
        val main = reports()
        click(main, R.id.class_report_card)
        // With no class picked, the card defaults to all classes.
        assertEquals("All classes", text(main, R.id.class_report_class_name))
        pickDate(main, R.id.class_report_start_date_layout, 2024, 2, 4)
        pickDate(main, R.id.class_report_end_date_layout, 2024, 2, 6)
        click(main, R.id.class_report_continue)
        // The all-classes report replaces the fragment inside main instead of opening an activity.
        val fragment = main.currentlyDisplayedFragment as MasterClassReportFragment
        // The header has the totals of all; each student has their totals, then each class with its days and marks.
        assertEquals(listOf(
            "2 1 1 1 0 0 Class attendance Mar 4, 2024 - Mar 6, 2024",
            "Ada Byron 1 0 1 1 0 0 Art Tue 03/05/24 L Maths Room 1 Tue 03/05/24 P Left early Wed 03/06/24 M",
            "Bo Lee 1 1 0 0 0 0 Maths Room 1 Tue 03/05/24 A Wed 03/06/24 P"),
            rows(fragment.requireView().findViewById(R.id.master_report_table)))

        // Here main itself shares the file and saves the image.
        acceptShares(main)
        shadowOf(main).clickMenuItem(R.id.class_report_save_csv)
        // A single file travels as one EXTRA_STREAM Parcelable, not a list.
        val csv = shadowOf(main).nextStartedActivity.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://net.attendancemanager.fileprovider/reports/master_report_${today()}.csv", csv.toString())
        val lines = read(main, csv).lines().drop(2)
        // This CSV's start date is the picked 4 March, where the class report CSV began at 5
        // March.
        assertEquals(listOf("Start date,03/04/24,", "End date,03/06/24,"), lines.take(2))
        // Percentages divide each mark by the student's marks: Ada has 3, so each of her marks is
        // 1/3 = 33.33%; Bo has 2, so P and A are 50.00% each.
        assertEquals(listOf("Ada,Byron,,,,,1,0,1,1,0,0,", ",,,,,,33.33%,0.00%,33.33%,33.33%,0.00%,0.00%,",
            ",,,,,,,,,,,,,03/05/24,", ",,,,,,,,,,,,Art,L,", ",,,,,,,,,,,,,,", ",",
            ",,,,,,,,,,,,,03/05/24,03/06/24,", ",,,,,,,,,,,,Maths,P,M,", ",,,,,,,,,,,,Room 1,Left early,,", ",",
            "Bo,Lee,,,,,1,1,0,0,0,0,", ",,,,,,50.00%,50.00%,0.00%,0.00%,0.00%,0.00%,",
            ",,,,,,,,,,,,,03/05/24,03/06/24,", ",,,,,,,,,,,,Maths,A,P,", ",,,,,,,,,,,,Room 1,,,", ","), lines.drop(4).filter { it.isNotEmpty() })

        // Granted before the tap, so no permission request comes up and the image is written at
        // once.
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(main).clickMenuItem(R.id.class_report_save_image)
        assertSavedToPictures(main, "/all_classes_report_")
    }

    @Test
    fun studentReportShowsTheStudentsSessionsAndTotalsAndTheMarkTabsFilterIt() {
        val main = reports()
        click(main, R.id.student_report_card)
        click(main, R.id.student_report_stud_selection_layout)
        clickText(main, "Ada")
        pickDate(main, R.id.student_report_start_date_layout, 2024, 2, 4)
        pickDate(main, R.id.student_report_end_date_layout, 2024, 2, 6)
        click(main, R.id.student_report_continue)
        // Ada between 4 and 6 March has three sessions: Maths P and Art L on the 5th, and Maths M
        // on the 6th, hence "Total: 3".
        val report = next(main, StudentReportActivity::class.java)
        assertEquals("Ada Byron", line(report.findViewById<View>(R.id.student_report_first_name).parent as View))
        assertEquals("Total: 3", text(report, R.id.student_report_total))
        // All six count layouts are read, and the empty ones are filtered out, so marks with no
        // count drop from the list.
        assertEquals(listOf("P 1", "L 1", "M 1"), listOf(R.id.present_count_layout, R.id.absent_count_layout, R.id.late_count_layout,
            R.id.medical_count_layout, R.id.thumbup_count_layout, R.id.thumb_down_count_layout).map { line(report.findViewById(it)) }
            .filter { it.isNotEmpty() })
        // All classes: newest first, each session with its mark and class.
        val list = report.findViewById<RecyclerView>(R.id.student_report_activity_recycler_view)
        // Only the newest row has a fixed place; the two 5 March sessions may come in either
        // order, so they are compared as a set.
        assertEquals(listOf("M 03.06.24 Maths Room 1"), rows(list).take(1))
        assertEquals(setOf("P 03.05.24 Maths Room 1", "L 03.05.24 Art"), rows(list).drop(1).toSet())

        report.findViewById<TabLayout>(R.id.student_report_attendance_tabs).getTabAt(3)!!.select() // late
        idle()
        // The late tab leaves only Art's L.
        assertEquals(listOf("L 03.05.24 Art"), rows(list))

        shadowOf(report).clickMenuItem(R.id.pie_chart)
        // After the pie chart menu item, the chart view must not be shown.
        assertTrue(!report.findViewById<View>(R.id.student_report_pie_chart).isShown)

        acceptShares(report)
        shadowOf(report).clickMenuItem(R.id.csv_export)
        val csv = shadowOf(report).nextStartedActivity.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://net.attendancemanager.fileprovider/reports/student_report_${today()}.csv", csv.toString())
        // The export follows the tab filter, so only the late Art row is written.
        assertEquals(listOf("Ada Byron,", ",", "Date,Attendance,Class name,Note,", "03/05/24,L,Art,,"),
            read(report, csv).lines().drop(2).filter { it.isNotEmpty() })
    }

    @Test
    fun studentReportForOneClassShowsTheNotesAndWithoutStudentOrDataShowsTheMessage() {
        val main = reports()
        click(main, R.id.student_report_card)
        // Continue without a student shows an error before anything else is checked.
        click(main, R.id.student_report_continue)
        assertEquals("Select a student first", text(main, R.id.student_report_error))

        click(main, R.id.student_report_stud_selection_layout)
        // Bo has no Art attendance in 4–8 March, so this pick fails with the no-data message.
        clickText(main, "Bo")
        click(main, R.id.student_report_classes_layout)
        clickText(main, "Art")
        pickDate(main, R.id.student_report_start_date_layout, 2024, 2, 4)
        pickDate(main, R.id.student_report_end_date_layout, 2024, 2, 8)
        click(main, R.id.student_report_continue)
        assertEquals("No attendance for these dates", text(main, R.id.student_report_error))
        assertNull(shadowOf(main).nextStartedActivity)

        click(main, R.id.student_report_stud_selection_layout)
        clickText(main, "Ada")
        click(main, R.id.student_report_classes_layout)
        clickText(main, "Maths")
        // The dates picked before are kept, so Ada's Maths range 4–8 March now includes 8 March.
        click(main, R.id.student_report_continue)
        val report = next(main, StudentReportActivity::class.java)
        // One class: each session with its mark and note.
        assertEquals(listOf("A 03.08.24", "M 03.06.24", "P 03.05.24 Left early"),
            rows(report.findViewById(R.id.student_report_activity_recycler_view)))
    }

    /** Signs up and makes two classes and two students, which also ends the onboarding and brings the full tab bar. */
    private fun signUpWithData(): MainActivity {
        val main = signUp()
        // Students and classes are created before any attendance, because attendance is keyed by
        // their ids.
        ada = newStudent("Ada", "Byron")
        bo = newStudent("Bo", "Lee")
        maths = newClass("Maths", "Room 1")
        art = newClass("Art")
        // Opening the classes tab happens before the attendance is saved.
        tab(main, R.id.action_classes)
        // The map is typed `String?` to `Long` to match saveAttendance. The values are the marks
        // the reports show as P (0), A (1), L (2) and M (3).
        AttendanceRepo.saveAttendance(maths, mar5, mapOf<String?, Long>(ada to 0L, bo to 1L))
        AttendanceRepo.saveAttendance(art, mar5, mapOf<String?, Long>(ada to 2L))
        AttendanceRepo.saveAttendance(maths, mar5 + day, mapOf<String?, Long>(ada to 3L, bo to 0L))
        AttendanceRepo.saveAttendance(maths, mar5 + 3 * day, mapOf<String?, Long>(ada to 1L))
        // The note's date is mar5 as a string of seconds, the same key the attendance day uses.
        NotesRepo.getInstance().saveNote(ada, maths, "$mar5", "Left early")
        idle()
        return main
    }

    /** The reports tab of a subscribed user with data. */
    private fun reports(): MainActivity {
        val main = signUpWithData()
        // Subscribing before the tap keeps the subscription offer from starting.
        subscribe(main)
        tab(main, R.id.action_reports)
        assertTrue(main.currentlyDisplayedFragment is ReportLandingPageFragment)
        return main
    }

    /** Chooses a bottom navigation tab, as a tap on it does. */
    private fun newClass(name: String, info: String = ""): String {
        // The id is read after createClass returns, from the same object that was passed in.
        val amClass = AMClass().apply { this.name = name; this.info = info }
        ClassRepo.createClass(amClass)
        idle()
        return amClass.id
    }

    private fun newStudent(first: String, last: String): String {
        // The `!!` fails the test if createStudent returns null.
        val id = StudentRepo.createStudent(AMStudent().apply { firstName = first; lastName = last })!!
        idle()
        return id
    }

    /** A monthly purchase handed to the billing manager the running activity holds, as the store would. */
    private fun subscribe(main: MainActivity) {
        // The purchase JSON carries the monthly product id and a token; the signature is empty.
        val purchase = Purchase("""{"productId":"${AloraPurchases.PREMIUM_MONTH.id}","purchaseState":0,"purchaseToken":"t1"}""", "")
        // The purchase is passed to onPurchasesUpdated with an OK result, the callback the billing
        // client makes after a purchase.
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        (main.billing as BillingManagerImpl).onPurchasesUpdated(ok, listOf(purchase))
    }

    /** The last activity started (for a result or not) since the previous call. */
    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivityForResult }.lastOrNull()

    /** Opens the date picker behind [layout] and sets that date (month from 0). */
    private fun pickDate(activity: Activity, layout: Int, year: Int, month: Int, dayOfMonth: Int) {
        click(activity, layout)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month, dayOfMonth)
        // Tapping the positive button fires the date-set listener; updateDate alone does not.
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Taps the shown text [text], on the nearest view that takes taps. */
    private fun clickText(activity: Activity, text: String) {
        // Takes the first shown TextView with exactly this text in depth-first order, then climbs
        // to the nearest parent with a click listener, since list rows take the tap rather than
        // their labels. The `!!` fails the test when nothing matches.
        var view = find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    /**
     * Depth-first, parent before children; returns the first match or null.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { find(it, test) }
        else -> null
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Icons are recognised by the drawable resource they were created from, through Robolectric's
     * shadow, so rows read as letters such as "P".
     */
    private val marks = mapOf(R.drawable.ic_checkmark to "P", R.drawable.ic_cross to "A", R.drawable.ic_exclamation_point to "L",
        R.drawable.ic_bandaid to "M", R.drawable.ic_thumb_up to "TU", R.drawable.ic_thumb_down to "TD")

    /** The shown texts and marks under [view], space separated. */
    private fun line(view: View): String = when {
        // Hidden views give "" and are skipped by their parent, so a row like "Ada Byron 1 0 0 1 0
        // 0 P M" holds only what is on screen.
        view.visibility != View.VISIBLE -> ""
        view is TextView -> view.text.toString().trim()
        view is ImageView -> view.drawable?.let { marks[shadowOf(it).createdFromResId] } ?: ""
        view is ViewGroup -> view.children.map { line(it) }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }

    /**
     * One line per direct child. For a RecyclerView that means only the bound rows, which the tall
     * screen config makes all of them.
     */
    private fun rows(table: ViewGroup) = table.children.map { line(it) }.toList()

    /** The daily report as shown: each section's "date header" line to its students' lines. */
    private fun dailyScreen(report: Activity): Map<String, Set<String>> {
        // Rows come in three kinds. A row without a header layout is a student and joins the
        // current section. A row with a visible header starts a day, and the whole row line, date
        // included, is its key. A row with a hidden header is another class on the same day, keyed
        // by the last date plus the row, as in "Mar 5, 2024 Art 1 1".
        val sections = mutableMapOf<String, MutableSet<String>>()
        var date = ""
        var students = mutableSetOf<String>()
        for (row in report.findViewById<RecyclerView>(R.id.general_report_recycler_view).children) {
            val dateHeader = row.findViewById<View>(R.id.general_report_header_layout)
            when {
                // A student row before any section would be added to the starting set, which is
                // never returned.
                dateHeader == null -> line(row).let { if (it.isNotEmpty()) students += it }
                dateHeader.visibility == View.VISIBLE -> { date = line(dateHeader); students = sections.getOrPut(line(row)) { mutableSetOf() } }
                else -> students = sections.getOrPut("$date ${line(row)}") { mutableSetOf() }
            }
        }
        return sections
    }

    /** The daily CSV: each section's "date class" to its student rows. */
    private fun dailyCsv(csv: String): Map<String, Set<String>> {
        // A "Date: " line sets the date. A "Last name," header opens a section keyed by the date
        // and the line before it, e.g. "Mar 05 2024 Maths,Room 1". A blank line closes the
        // section, and the other lines join the open one; lines with no open section are dropped.
        val sections = mutableMapOf<String, MutableSet<String>>()
        var date = ""
        var students: MutableSet<String>? = null
        var previous = ""
        for (row in csv.lines()) {
            when {
                row.startsWith("Date: ") -> date = row.removePrefix("Date: ").trimEnd(',')
                row.startsWith("Last name,") -> students = sections.getOrPut("$date ${previous.trimEnd(',')}") { mutableSetOf() }
                row.isEmpty() -> students = null
                else -> students?.add(row)
            }
            previous = row
        }
        return sections
    }

    /** A mail app that takes shared files. */
    private fun acceptShares(activity: Activity) {
        // The activity is registered for ACTION_SEND and ACTION_SEND_MULTIPLE on any MIME type
        // with the default category, which share intents need in order to resolve.
        val mail = ComponentName("org.mail", "org.mail.Send")
        shadowOf(activity.packageManager).addActivityIfNotPresent(mail)
        for (action in listOf(Intent.ACTION_SEND, Intent.ACTION_SEND_MULTIPLE))
            shadowOf(activity.packageManager).addIntentFilterForActivity(mail,
                IntentFilter(action, "*/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /**
     * Reads the whole shared file through its content URI, as the receiving app would.
     */
    private fun read(activity: Activity, uri: Uri) = activity.contentResolver.openInputStream(uri)!!.reader().readText()

    /** The date the report files are named by. */
    private fun today() = SimpleDateFormat("MMddyy").format(Date())

    /** A JPEG named [name]... went into Pictures/Alora, and the toast told so. */
    private fun assertSavedToPictures(activity: Activity, name: String) {
        // `single` requires exactly one insert into the media store.
        val insert = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("Pictures/Alora", insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("image/jpeg", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertTrue(insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith(name))
        assertEquals("Report image saved", ShadowToast.getTextOfLatestToast())
    }
}
