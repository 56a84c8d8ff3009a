/*
 * Exercises the calendar tab of MainActivity: the week strip of day views, its expansion to a
 * month through a MotionLayout transition, swiping between months, the chosen day's class list,
 * and the done and session counts that follow saved attendance. The tests sign up, open the tab
 * and add students and classes through JobTest helpers, then read state straight from the views.
 * dayViews finds the day cells of the fully visible calendar page, day picks one by its number,
 * and text, shown and classNames read labels, visibility and list rows. The h800dp qualifier fixes
 * the screen height that the grid and the list are laid out in.
 */
package com.belriro.attendancemanager.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belriro.attendancemanager.JobTest
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.presentation.activities.MainActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.kizitonwose.calendarview.CalendarView
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.WeekFields

@Config(qualifiers = "h800dp")
class CalendarJobsTest : JobTest() {
    /**
     * Fixed when the test instance is created; JUnit makes one instance per test method.
     */
    private val today = LocalDate.now()

    /** Another day of today's week strip. */
    private val otherDay = today.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1).let { if (it == today) it.plusDays(1) else it }

    private fun calendar(main: MainActivity) = main.findViewById<CalendarView>(R.id.att_calendar)

    /** The day views of the calendar page on screen. */
    private fun dayViews(main: MainActivity): List<View> {
        val calendar = calendar(main)
        // The calendar is a RecyclerView of pages, so its layout manager gives the page on screen.
        val layout = calendar.layoutManager as LinearLayoutManager
        // Takes the first fully visible page; mid-scroll none may be fully visible, and then the
        // !! fails.
        val page = layout.findViewByPosition(layout.findFirstCompletelyVisibleItemPosition())!!
        // Only the clickable day roots count, which leaves out other touchables on the page.
        return page.touchables.filter { it.id == R.id.calendar_date_root }
    }

    /** The date's day view; on a month page the days of the months around it come before the 1st and after the last. */
    private fun day(main: MainActivity, date: LocalDate) =
        dayViews(main).filter { it.findViewById<TextView>(R.id.date_text).text == date.dayOfMonth.toString() }
            .let { if (date.dayOfMonth > 15) it.last() else it.first() }

    private fun shown(view: View, id: Int) = view.findViewById<View>(id).visibility == View.VISIBLE

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun classNames(main: MainActivity) = main.findViewById<RecyclerView>(R.id.calendar_recycler_view).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.calendar_class_class_name).text.toString() }
    }

    /** Pulls the class list down (or up): the calendar's motion runs to its end, drawn frame by frame as the screen does. */
    private fun pull(main: MainActivity, down: Boolean) {
        val motion = main.findViewById<MotionLayout>(R.id.calendar_motion_layout)
        if (down) motion.transitionToEnd() else motion.transitionToStart()
        // Each draw into this bitmap of the layout's size lets the transition step toward its
        // target.
        val frame = Canvas(Bitmap.createBitmap(motion.width, motion.height, Bitmap.Config.ARGB_8888))
        // The motion runs on the wall clock, so each frame waits a frame's time.
        repeat(200) {
            // Drawing stops once progress reaches 1 going down or 0 going up; 200 frames of 16 ms
            // cap the wait near 3.2 s.
            if (motion.progress != if (down) 1f else 0f) {
                Thread.sleep(16)
                motion.draw(frame)
            }
        }
        settle()
    }

    /** A finger swipe across the calendar, right to left for the next page. */
    private fun swipe(main: MainActivity, toNext: Boolean) {
        val calendar = calendar(main)
        // Start and end x sit at 90% and 10% of the width, for example 360 to 40 on a 400-pixel
        // view, and are swapped for the previous page.
        val (from, to) = if (toNext) calendar.width * 0.9f to calendar.width * 0.1f else calendar.width * 0.1f to calendar.width * 0.9f
        val y = calendar.height / 2f
        // All events share this down time, as MotionEvent expects within one gesture.
        val down = SystemClock.uptimeMillis()
        calendar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0))
        // Five moves 10 ms apart cover the distance in fifths, so the gesture carries a velocity
        // as well as a distance.
        for (i in 1..5) calendar.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y, 0))
        calendar.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, to, y, 0))
        // Repeated settles give the page snap time to finish before the page on screen is read.
        repeat(20) { settle() }
    }

    /**
     * Built the way the month header reads: the short month name, a comma, then the year.
     */
    private fun monthTitle(month: YearMonth) = DateTimeFormatter.ofPattern("MMM").format(month) + ", " + month.year

    /**
     * Full weekday name and day number, as the list header shows for days other than today.
     */
    private fun dayTitle(date: LocalDate) = date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()) + ", " + date.dayOfMonth

    @Test
    fun calendarListsTheChosenDaysClassesAndOpensTheirAttendance() {
        val main = signUp()
        tab(main, R.id.action_calendar)
        val bea = addStudent("Bea")
        // Maths, added with no day given, is listed both today and on otherDay; Art is listed only
        // on otherDay's weekday value (ISO, 1 for Monday).
        val maths = addClass("Maths", students = listOf(bea))
        addClass("Art", otherDay.dayOfWeek.value)

        // The collapsed calendar shows one week, so seven day views.
        assertEquals(7, dayViews(main).size)
        // Today has an unattended class, so its incomplete marker is shown.
        assertTrue(shown(day(main, today), R.id.incomplete_indicator))
        assertEquals("Today", text(main, R.id.list_header))
        assertEquals(listOf("Maths"), classNames(main))
        assertEquals("0 of 1 done", text(main, R.id.done_indicator))

        day(main, otherDay).performClick()
        settle()
        assertEquals(dayTitle(otherDay), text(main, R.id.list_header))
        assertEquals(setOf("Maths", "Art"), classNames(main).toSet())
        assertEquals("0 of 2 done", text(main, R.id.done_indicator))

        // Rows are found by name because the order of Maths and Art in the list isn't fixed.
        main.findViewById<RecyclerView>(R.id.calendar_recycler_view).getChildAt(classNames(main).indexOf("Maths")).performClick()
        val started = shadowOf(main).peekNextStartedActivityForResult()
        // The attendance screen gets request code 12, the class, and the date as the day's start
        // in UTC epoch seconds, passed as a string.
        assertEquals(12, started.requestCode)
        assertEquals(maths.id, started.intent.getParcelableExtra<AMClass>("attendancemanager.class.id.extra")!!.id)
        val dayStart = otherDay.atStartOfDay(ZoneOffset.UTC).toEpochSecond()
        assertEquals(dayStart.toString(), started.intent.getStringExtra("attendancemanager.date.extra"))

        saveAttendance(main, classNames(main).indexOf("Maths"))
        assertEquals("1 of 2 done", text(main, R.id.done_indicator))
        assertEquals("1 sessions", text(main, R.id.session_count))
        // With one of two classes saved, the day shows both markers, complete and incomplete.
        assertTrue(shown(day(main, otherDay), R.id.complete_indicator))
        assertTrue(shown(day(main, otherDay), R.id.incomplete_indicator))
    }

    @Test
    fun weekStripExpandsToTheWholeMonthAndBack() {
        val main = signUp()
        tab(main, R.id.action_calendar)
        pull(main, down = true)
        val month = YearMonth.now()
        // Six rows fit any month's weeks; collapsed, the calendar has a single row.
        assertEquals(6, calendar(main).maxRowCount)
        assertEquals(monthTitle(month), text(main, R.id.month_name))
        val days = dayViews(main).map { it.findViewById<TextView>(R.id.date_text).text.toString() }
        // containsAll tolerates the extra days from the months around.
        assertTrue(days.containsAll((1..month.lengthOfMonth()).map { it.toString() }))

        pull(main, down = false)
        assertEquals(1, calendar(main).maxRowCount)
        // Back to the strip of today's week.
        assertEquals(7, dayViews(main).size)
        assertTrue(shown(day(main, today), R.id.date_text))
    }

    @Test
    fun swipingMovesBetweenMonthsAndBackToToday() {
        val main = signUp()
        tab(main, R.id.action_calendar)
        addClass("Maths")
        // The month view is opened first, so the swipes move by months rather than weeks.
        pull(main, down = true)
        val next = YearMonth.now().plusMonths(1)
        swipe(main, toNext = true)
        assertEquals(monthTitle(next), text(main, R.id.month_name))
        // Day 15 takes the first match in day(), and only the month's own 15th can appear, because
        // neighbouring months show at most their last week or their first two.
        day(main, next.atDay(15)).performClick()
        settle()
        assertEquals(dayTitle(next.atDay(15)), text(main, R.id.list_header))

        swipe(main, toNext = false)
        assertEquals(monthTitle(YearMonth.now()), text(main, R.id.month_name))
        day(main, today).performClick()
        settle()
        assertEquals("Today", text(main, R.id.list_header))
        // Back on today, the list again shows only Maths.
        assertEquals(listOf("Maths"), classNames(main))
    }

    @Test
    fun dayWithoutClassesShowsTheEmptyState() {
        val main = signUp()
        tab(main, R.id.action_calendar)
        assertTrue(shown(main.window.decorView, R.id.no_class_error))
        assertEquals("No classes on this day", text(main, R.id.no_class_error))

        addClass("Art", otherDay.dayOfWeek.value)
        // Art falls on another weekday, so today stays empty and the done counter stays hidden.
        assertTrue(shown(main.window.decorView, R.id.no_class_error))
        assertFalse(shown(main.window.decorView, R.id.done_indicator))
        day(main, otherDay).performClick()
        settle()
        assertFalse(shown(main.window.decorView, R.id.no_class_error))
        assertEquals(listOf("Art"), classNames(main))
    }

    @Test
    fun theFirstSessionSendsTheBecomeAProMailOnce() {
        // Reads the mail collection by reflection, as in the login tests, and keeps only the
        // becomeapro mails.
        fun proMails() = FirebaseFirestore.getInstance().javaClass.getDeclaredField("collections").let { field ->
            field.isAccessible = true
            ((field.get(FirebaseFirestore.getInstance()) as Map<*, *>)["mail"] as Map<*, *>? ?: emptyMap<Any, Any>()).values
                .map { it as Map<*, *> }.filter { (it["template"] as Map<*, *>)["name"] == "becomeapro" }
        }
        // Counted against a baseline rather than zero.
        val before = proMails().size
        val main = signUp(email = "pro@example.com")
        tab(main, R.id.action_calendar)
        addClass("Maths", students = listOf(addStudent("Bea")))
        addClass("Art", students = listOf(addStudent("Cy")))
        saveAttendance(main, classNames(main).indexOf("Maths"))
        // The first saved session sends one mail, addressed to the signed-up email.
        assertEquals(before + 1, proMails().size)
        assertEquals("pro@example.com", proMails().last()["to"])

        saveAttendance(main, classNames(main).indexOf("Art"))
        assertEquals("2 sessions", text(main, R.id.session_count))
        // The second session raises the count to 2 but sends no further mail.
        assertEquals(before + 1, proMails().size)
    }
}
