/*
 * Drives the main screen end to end under Robolectric. The helpers at the top save students and
 * classes through the same repositories the add screens use, then run the main looper so lists,
 * badges and onboarding dialogs react before anything is asserted. The test class builds on
 * helpers such as signUp, tab, click, next, start and recreate. Most tests begin from a new
 * sign-up, either still in onboarding or taken past it by signUpPastOnboarding. Attendance is
 * saved by tapping a calendar row, finishing the attendance screen and handing its result back,
 * which is how the rating tests reach their save counts. Dialogs are found by their fragment tag,
 * and their views are read through the dialog's window.
 */
package com.belriro.attendancemanager.main

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.belriro.attendancemanager.JobTest
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.SharePrefUtils
import com.belriro.attendancemanager.attendance.calendar.NewCalendarFragment
import com.belriro.attendancemanager.attendance.views.AttendanceActivity
import com.belriro.attendancemanager.billing.BillingManagerImpl
import com.belriro.attendancemanager.billing.entity.AloraPurchases
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.classes.ClassesListFragment
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.presentation.activities.HelpActivity
import com.belriro.attendancemanager.presentation.activities.MainActivity
import com.belriro.attendancemanager.presentation.fragment.reports.ReportLandingPageFragment
import com.belriro.attendancemanager.presentation.fragment.settings.MoreFragment
import com.belriro.attendancemanager.presentation.fragment.settings.SettingsFragment
import com.belriro.attendancemanager.presentation.newclass.AddClassActivity
import com.belriro.attendancemanager.presentation.students.StudentRepo
import com.belriro.attendancemanager.presentation.students.StudentsFragment
import com.belriro.attendancemanager.presentation.subscription.SubscriptionActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Helpers of the main-screen and calendar tests.

/** Runs the main looper 100 ms on, so posted layout passes and frames run too. */
internal fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

/** A student, saved the way the add-student screen saves one. */
internal fun addStudent(name: String) = StudentRepo.createStudent(AMStudent().apply { firstName = name })!!.also { settle() }

/** A class on the given weekdays (1 Monday .. 7 Sunday, all when none), saved the way the add-class screen saves one. */
internal fun addClass(name: String, vararg days: Int, students: List<String> = emptyList()) = AMClass().apply {
    this.name = name
    // Days arrive as 1 for Monday up to 7 for Sunday and reach setWeekdays modulo 7, so Monday
    // stays 1 and Sunday becomes 0. With no days given, every weekday is set.
    if (days.isEmpty()) setAllWeekdays() else days.forEach { setWeekdays(it % 7) }
    // Each student key maps to itself, the same shape the badge test writes into classStudents.
    students.forEach { classStudents[it] = it }
    // createClass stores the class, and settle then lets the lists, the badge and the onboarding
    // dialog see it.
    ClassRepo.createClass(this)
    settle()
}

/** Taps the calendar's class in that row, saves its attendance and hands the result back to the main screen. */
internal fun JobTest.saveAttendance(main: MainActivity, row: Int = 0) {
    // Rows are picked by child index, so only rows already laid out in the calendar list can be
    // tapped. The first row is the default.
    main.findViewById<RecyclerView>(R.id.calendar_recycler_view).getChildAt(row).performClick()
    // Peeking leaves the start request queued for next(), while keeping its intent for the result
    // delivered below.
    val started = shadowOf(main).peekNextStartedActivityForResult()
    val attendance = next(main, AttendanceActivity::class.java)
    // The done menu item saves the attendance and sets the attendance screen's result code.
    shadowOf(attendance).clickMenuItem(R.id.done_icon)
    idle()
    // Robolectric does not pass results between activities by itself, so the result is delivered
    // to the main screen by hand, with the original intent and no data.
    shadowOf(main).receiveResult(started.intent, shadowOf(attendance).resultCode, null)
    settle()
}

class MainScreenJobsTest : JobTest() {
    private fun nav(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)

    private fun toolbarTitle(main: MainActivity) = main.findViewById<TextView>(R.id.toolbar_title).text.toString()

    /**
     * True only when the DISPLAY_HOME_AS_UP bit is set in the action bar's display options.
     */
    private fun upShown(main: MainActivity) = main.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0

    /**
     * Null when no fragment holds the tag, so tests can also assert that a dialog is absent.
     */
    private fun dialog(activity: AppCompatActivity, tag: String) =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun DialogFragment.find(id: Int): View = dialog!!.findViewById(id)

    /** Signs up and takes onboarding's two steps (a student, then the Classes tab seeing a class), closing its dialogs. */
    private fun signUpPastOnboarding(): MainActivity {
        val main = signUp()
        addStudent("Bea")
        // Each onboarding step opens the congratulation dialog tagged actionDialog. The later
        // button closes it without leaving the current tab.
        dialog(main, "actionDialog")!!.find(R.id.congrats_later_button).performClick()
        // Switching first puts the Classes list on screen before the class is saved.
        tab(main, R.id.action_classes)
        addClass("Maths")
        dialog(main, "actionDialog")!!.find(R.id.congrats_later_button).performClick()
        settle()
        return main
    }

    @Test
    fun eachTabShowsItsScreenAndTitle() {
        val main = signUpPastOnboarding()
        val tabs = listOf(
            Triple(R.id.action_calendar, NewCalendarFragment::class.java, "Calendar"),
            Triple(R.id.action_classes, ClassesListFragment::class.java, "Classes"),
            Triple(R.id.action_students, StudentsFragment::class.java, "Students"),
            Triple(R.id.action_reports, ReportLandingPageFragment::class.java, "Reports"),
            Triple(R.id.action_more, MoreFragment::class.java, "More"),
        )
        // Past onboarding the bar holds all five tabs; during onboarding it has three.
        assertEquals(5, nav(main).menu.size())
        for ((id, screen, title) in tabs) {
            tab(main, id)
            assertEquals(screen, main.currentlyDisplayedFragment!!.javaClass)
            assertEquals(title, toolbarTitle(main))
            // Top-level tabs never show the up arrow.
            assertFalse(upShown(main))
        }
        // The reports tab opens the subscription screen for an account without a subscription.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun nestedScreenShowsUpAndBackWalksTheTabHistory() {
        val main = signUpPastOnboarding()
        // The workspace switch lives outside the fragments and shows only on the More tab itself.
        val switch = main.findViewById<View>(R.id.switch_workspace)
        tab(main, R.id.action_students)
        assertEquals(View.GONE, switch.visibility)
        tab(main, R.id.action_more)
        assertEquals(View.VISIBLE, switch.visibility)

        // Settings opens nested inside the More tab, which turns the up arrow on and hides the
        // switch.
        click(main, R.id.settings_settings_layout)
        assertTrue(main.currentlyDisplayedFragment is SettingsFragment)
        assertEquals("Settings", toolbarTitle(main))
        assertTrue(upShown(main))
        assertEquals(View.GONE, switch.visibility)

        // android.R.id.home is the menu id of the up arrow; choosing it pops back to More.
        shadowOf(main).clickMenuItem(android.R.id.home)
        settle()
        assertTrue(main.currentlyDisplayedFragment is MoreFragment)
        assertEquals("More", toolbarTitle(main))
        assertFalse(upShown(main))
        assertEquals(View.VISIBLE, switch.visibility)

        // With More back at top level, back finishes the activity rather than returning to the
        // Students tab.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun calendarBadgeCountsClassesWithoutStudents() {
        val main = signUpPastOnboarding()
        val badge = { main.findViewById<TextView>(R.id.notifications_badge_text) }
        // Neither class has a student yet, because the onboarding student was never put into one.
        // The badge therefore counts 2.
        addClass("Art")
        assertEquals("2", badge().text.toString())
        assertEquals(View.VISIBLE, badge().visibility)

        // Assigning the one student to every class leaves no class empty, and the badge hides
        // instead of showing 0.
        val bea = StudentRepo.getStudents(false).first().id
        ClassRepo.getClasses(0).forEach { ClassRepo.updateClass(it.apply { classStudents[bea] = bea }) }
        settle()
        assertEquals(View.GONE, badge().visibility)
    }

    @Test
    fun onboardingLeadsFromTheFirstClassToStudentsToAttendance() {
        // Without signUpPastOnboarding the account is still in onboarding: the progress strip
        // shows and the bar has three tabs.
        val main = signUp()
        val strip = main.findViewById<View>(R.id.boarding_progress_layout)
        assertEquals(View.VISIBLE, strip.visibility)
        assertEquals(3, nav(main).menu.size())

        tab(main, R.id.action_classes)
        addClass("Maths")
        val classDialog = dialog(main, "actionDialog")!!
        assertEquals("You created your first class.", (classDialog.find(R.id.congrats_created_first) as TextView).text)
        assertEquals("Add student", (classDialog.find(R.id.congrats_next_button) as TextView).text)
        // The next button moves on to the students step while the strip stays up.
        classDialog.find(R.id.congrats_next_button).performClick()
        settle()
        assertTrue(main.currentlyDisplayedFragment is StudentsFragment)
        assertEquals(View.VISIBLE, strip.visibility)

        addStudent("Bea")
        val studentDialog = dialog(main, "actionDialog")!!
        assertEquals("You added your first student.", (studentDialog.find(R.id.congrats_created_first) as TextView).text)
        studentDialog.find(R.id.congrats_next_button).performClick()
        // Waits a full second instead of settle's 100 ms, so work posted further ahead by the last
        // step has also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(main.currentlyDisplayedFragment is NewCalendarFragment)
        // Finishing the last step hides the strip and brings back all five tabs.
        assertEquals(View.GONE, strip.visibility)
        assertEquals(5, nav(main).menu.size())
    }

    @Test
    fun onboardingResumesItsStepAfterARestart() {
        val first = signUp()
        addStudent("Bea")
        // Turned while the dialog shows: it comes back with its text and closes.
        val later = dialog(recreate(first), "actionDialog")!!
        assertEquals("You added your first student.", (later.find(R.id.congrats_created_first) as TextView).text)
        later.find(R.id.congrats_later_button).performClick()
        settle()

        // A fresh start of MainActivity reads the saved onboarding state rather than the earlier
        // instance's.
        val main = start(MainActivity::class.java)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.boarding_progress_layout).visibility)
        assertEquals(3, nav(main).menu.size())
        // The student step is kept as done, so the restart opens the class step.
        assertTrue(main.currentlyDisplayedFragment is ClassesListFragment)
        // The two step texts differ in colour, dark grey for the second step and black for the
        // third, which is how their states are told apart.
        assertEquals(main.getColor(R.color.dark_grey), main.findViewById<TextView>(R.id.second_step_text).currentTextColor)
        assertEquals(main.getColor(R.color.black), main.findViewById<TextView>(R.id.third_step_text).currentTextColor)
    }

    @Test
    fun helpOpensTheCalendarsHelpAndCloses() {
        // The help icon is an item of the Calendar tab's toolbar menu.
        val main = signUp()
        tab(main, R.id.action_calendar)
        shadowOf(main).clickMenuItem(R.id.help_icon)
        val help = next(main, HelpActivity::class.java)
        assertTrue(texts(help.findViewById(R.id.help_scroll_view)).contains("Tap a date to see its classes."))
        click(help, R.id.help_close)
        assertTrue(help.isFinishing)
    }

    @Test
    fun helpOfEachScreenShowsItsType() {
        val main = signUp()
        addStudent("Bea")
        addClass("Maths")
        // Opens the help from the given screen and returns the help type extra it sent, or 0 when
        // the extra is absent.
        fun helpType(from: Activity): Int {
            shadowOf(from).clickMenuItem(R.id.help_icon)
            // Drains every started activity and keeps the last, so an earlier queued start is not
            // read by mistake. last() throws if the tap started nothing.
            return generateSequence { shadowOf(from).nextStartedActivity }.last().getIntExtra("com.attendancemanager.help.type", 0)
        }
        tab(main, R.id.action_classes)
        assertEquals(1, helpType(main))
        click(main, R.id.class_list_create_class)
        // The add-class screen is a separate activity, so next() starts it and its own menu is
        // used.
        assertEquals(11, helpType(next(main, AddClassActivity::class.java)))
        tab(main, R.id.action_students)
        assertEquals(7, helpType(main))
        // A student row opens a nested screen inside the main activity, whose help carries another
        // type.
        click(main, R.id.students_list_row)
        assertEquals(8, helpType(main))
        tab(main, R.id.action_calendar)
        assertEquals(5, helpType(main))
        // Tapping the first calendar row opens the attendance screen for that class.
        main.findViewById<RecyclerView>(R.id.calendar_recycler_view).getChildAt(0).performClick()
        assertEquals(6, helpType(next(main, AttendanceActivity::class.java)))

        // The reports' screens, behind the subscription a purchase opens.
        val purchase = Purchase("""{"productId":"${AloraPurchases.PREMIUM_MONTH.id}","purchaseState":0,"purchaseToken":"t"}""", "")
        (main.billing as BillingManagerImpl).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))
        // The purchase reported just above, through onPurchasesUpdated with an OK response, gives
        // the account a subscription. Reports now opens its cards instead of the subscription
        // screen.
        tab(main, R.id.action_reports)
        click(main, R.id.daily_report_card)
        assertEquals(2, helpType(main))
        // Back plus settle returns to the report cards before the next card is tapped.
        main.onBackPressed()
        settle()
        click(main, R.id.class_report_card)
        assertEquals(4, helpType(main))
        main.onBackPressed()
        settle()
        click(main, R.id.student_report_card)
        assertEquals(3, helpType(main))

        // Each type shows its own text.
        val texts = mapOf(1 to R.string.help_class_list_add, 2 to R.string.help_daily_reports_intro,
            3 to R.string.help_student_report_intro, 4 to R.string.help_class_report_intro, 5 to R.string.help_calendar_pick_date,
            6 to R.string.help_attendance_status, 7 to R.string.help_student_add, 8 to R.string.help_add_student_photo,
            11 to R.string.help_add_class_weekday)
        // Each type is started directly in a new HelpActivity and must show its paired string
        // among its texts. The assertion message names the failing type.
        for ((type, text) in texts) {
            val help = start(HelpActivity::class.java, Intent(main, HelpActivity::class.java).putExtra("com.attendancemanager.help.type", type))
            assertTrue("type $type", texts(help.findViewById(R.id.help_scroll_view)).contains(main.getString(text)))
        }
    }

    /**
     * Sets the stars, then taps the positive button twice, running the looper after each tap,
     * before the store or mail intent is expected.
     */
    private fun rate(main: MainActivity, stars: Float) {
        val rating = dialog(main, "rating_dialog")!!
        (rating.find(R.id.ratingBar) as RatingBar).rating = stars
        rating.find(R.id.positive_button).performClick()
        settle()
        rating.find(R.id.positive_button).performClick()
        settle()
    }

    @Test
    fun ratingPromptAfterTheFifthSaveOpensTheStore() {
        val main = signUp()
        // The value addStudent returns becomes the class's student key, so the attendance screen
        // has someone to mark.
        addClass("Maths", students = listOf(addStudent("Bea")))
        tab(main, R.id.action_calendar)
        // Four saves do not bring the prompt; the fifth one does.
        repeat(4) { saveAttendance(main) }
        assertNull(dialog(main, "rating_dialog"))
        saveAttendance(main)
        // Four stars lead to the store page rather than to feedback.
        rate(main, 4f)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.belriro.attendancemanager", store.dataString)
        // Once answered, the dialog is gone.
        assertNull(dialog(main, "rating_dialog"))
    }

    @Test
    fun ratingAnswerIsRememberedAndALowRatingAsksForFeedback() {
        val main = signUp()
        addClass("Maths", students = listOf(addStudent("Bea")))
        tab(main, R.id.action_calendar)
        repeat(5) { saveAttendance(main) }
        // The negative button answers "not now".
        dialog(main, "rating_dialog")!!.find(R.id.negative_button).performClick()
        settle()
        // A week has not passed since "not now".
        repeat(5) { saveAttendance(main) }
        assertNull(dialog(main, "rating_dialog"))

        // Eight days on, the next save asks again; three stars lead to the feedback email.
        val lastPrompt = SharePrefUtils.getLong(main, "preference_last_rating_timestamp_key", 0)
        // Moves the stored prompt time 8 days back. For example, a prompt at 1,000,000,000 ms
        // becomes 1,000,000,000 − 691,200,000 = 308,800,000 ms, past the week the prompt waits.
        SharePrefUtils.saveLong(main, "preference_last_rating_timestamp_key", lastPrompt - Duration.ofDays(8).toMillis())
        // Registers an activity for ACTION_SENDTO with a mailto: URI on the shadow package
        // manager, so a lookup for a mail app finds one.
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "mail.Compose" } })
        saveAttendance(main)
        // Three stars lead to the feedback email, not the store.
        rate(main, 3f)
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("feedback@attendancemanager.net", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun whatsNewFromTheDebugScreenShowsThisVersionsEntry() {
        val main = signUpPastOnboarding()
        tab(main, R.id.action_more)
        // The debug screen opens from More, and its what's-new item shows the dialog as a child of
        // that screen's fragment.
        click(main, R.id.settings_debug_layout)
        click(main, R.id.debug_whats_new)
        // The dialog is looked up in the current fragment's child fragment manager by its whatsnew
        // tag, not in the activity's.
        val whatsNew = main.currentlyDisplayedFragment!!.childFragmentManager.findFragmentByTag("whatsnew") as DialogFragment
        assertEquals("What's new in 4.1.4", (whatsNew.find(R.id.whats_new_header) as TextView).text)
        // This build's version code has no entry of its own, so the default entry shows.
        assertEquals("• UI & Stability improvements", (whatsNew.find(R.id.whats_new_text) as TextView).text)
        // No thanks dismisses the dialog, so the tag no longer resolves.
        whatsNew.find(R.id.whats_new_no_thanks).performClick()
        settle()
        assertNull(main.currentlyDisplayedFragment!!.childFragmentManager.findFragmentByTag("whatsnew"))
    }
}

