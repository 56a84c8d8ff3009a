/*
 * Checks that the launcher intent opens the sign-up form, and that every activity listed below can
 * be started from the intent the app builds for it. Both tests start from the base class's `start`
 * and `signUp` helpers. `visibleTexts` walks the view tree to collect what a user would read,
 * including the hints of empty fields.
 */
package com.belriro.attendancemanager.presentation

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belriro.attendancemanager.JobTest
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.attendance.views.AttendanceActivity
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.presentation.activities.ClassReportActivity
import com.belriro.attendancemanager.presentation.activities.GeneralReportActivity
import com.belriro.attendancemanager.presentation.activities.HelpActivity
import com.belriro.attendancemanager.presentation.activities.StudentReportActivity
import com.belriro.attendancemanager.presentation.login.LogInActivity
import com.belriro.attendancemanager.presentation.newclass.AddClassActivity
import com.belriro.attendancemanager.presentation.students.AddStudentActivity
import com.belriro.attendancemanager.presentation.subscription.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The start's screen, and each activity of the manifest started from the intent the program gives it. */
class ScreensTest : JobTest() {
    @Test
    fun theStartShowsTheSignUpForm() {
        // The launcher intent (ACTION_MAIN with CATEGORY_LAUNCHER) is the one the home screen
        // sends, so this is the first screen a new user sees.
        val login = start(LogInActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val texts = visibleTexts(login.window.decorView)
        // The collected list is the failure message, so a miss prints every text found. Empty
        // fields count through their hints, so the first-name hint shows that the sign-up variant
        // of the form is on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf(
            login.getString(R.string.log_in_firstname_hint), login.getString(R.string.log_in_email_hint),
            login.getString(R.string.log_in_password_hint), login.getString(R.string.log_in_sign_up_text))))
        // The forgot-password text belongs to the log-in variant and must not be visible while
        // signing up.
        assertFalse(texts.contains(login.getString(R.string.log_in_forgot_text)))
    }

    @Test
    fun eachActivityStartsFromItsIntent() {
        // Every intent below uses the signed-up main activity as its context.
        val main = signUp()
        val day = 1704412800L
        // The attendance screen gets the whole class as a Parcelable extra, while the report
        // screens get only ids.
        val amClass = AMClass().apply { id = "c1"; name = "Chess" }
        // The report ranges end at day + 86399, the last second of the 86400-second day that
        // begins at day.
        val intents = listOf(
            Intent(main, AddClassActivity::class.java),
            Intent(main, AddStudentActivity::class.java),
            Intent(main, AttendanceActivity::class.java).putExtra("attendancemanager.class.id.extra", amClass as Parcelable)
                .putExtra("attendancemanager.date.extra", day.toString()),
            Intent(main, ClassReportActivity::class.java).putExtra("extra_class_report_class_id", "c1")
                .putExtra("extra_student_report_start_date", day).putExtra("extra_student_report_end_date", day + 86399),
            Intent(main, GeneralReportActivity::class.java).putExtra("extra_general_report_map", HashMap<String, Any>()),
            Intent(main, StudentReportActivity::class.java).putExtra("extra_student_report_student_id", "s1")
                .putExtra("extra_student_report_class_id", "AM").putExtra("extra_student_report_start_date", day)
                .putExtra("extra_student_report_end_date", day + 86399),
            Intent(main, HelpActivity::class.java).putExtra("com.attendancemanager.help.type", 1),
            Intent(main, SubscriptionActivity::class.java))
        // The main activity must still be open, since it is the context of every intent.
        assertFalse(main.isFinishing)
        for (intent in intents) {
            // The class is read back from each intent's component, so every intent names the
            // activity it starts; the cast to Class<Activity> is unchecked.
            val activity: Activity = start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            // Exactly one child in the content frame means the activity set its layout; the class
            // name labels any failure.
            assertEquals(intent.component!!.className, 1, content.childCount)
        }
    }

    /**
     * A view that is not VISIBLE drops its whole subtree. A TextView, which includes EditText,
     * gives its text, or its hint when the text is empty. A group gives its children's texts in
     * order, so an empty email field yields the email hint.
     */
    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString())
        else -> emptyList()
    }
}
