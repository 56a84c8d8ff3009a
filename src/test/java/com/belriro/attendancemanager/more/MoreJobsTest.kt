/*
 * Checks the More tab and the screens it opens for an account that logs in on a fresh device,
 * using MoreTabTest's logIn, more, put, prefs and screen. Settings switches are paired with their
 * keys in the switches map. Toggling one writes under the user's settings node in Firebase, and
 * that value shapes the class list, the student order and the class report. Those three are built
 * from records put straight into the database. Other tests cover the outgoing intents for
 * feedback, rating and the about pages, the debug screen's shared-preference switches, the rating
 * reset, forced onboarding and the declared push service.
 */
package com.belriro.attendancemanager.more

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.firebase_manager.AloraFirebaseMessagingService
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.presentation.activities.MainActivity
import com.belriro.attendancemanager.presentation.dialogs.ratings.RatingPromptManager
import com.belriro.attendancemanager.presentation.dialogs.whatsnew.WhatsNewDialog
import com.belriro.attendancemanager.presentation.fragment.settings.SettingsFragment
import com.belriro.attendancemanager.presentation.fragment.settings.SubscriptionFragment
import com.belriro.attendancemanager.presentation.login.LogInActivity
import com.belriro.attendancemanager.presentation.activities.ClassReportActivity
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MoreJobsTest : MoreTabTest() {
    /**
     * Switch ids mapped to their setting keys. mapOf keeps this order, which the defaults check
     * after logging in again relies on.
     */
    private val switches = mapOf(
        R.id.settings_sort_by_name_switcher to "sortByName",
        R.id.settings_show_archived_switcher to "showArcivedClasses",
        R.id.settings_attendance_date_switcher to "showAttendanceDates",
        R.id.settings_email_switcher to "showEmail",
        R.id.settings_phone_switcher to "showPhone",
        R.id.settings_date_of_birth_switcher to "showDoB")

    private fun switch(main: MainActivity, id: Int) = main.findViewById<SwitchCompat>(id)

    @Test
    fun moreTabShowsTheVersionAndOpensFeedbackAndRating() {
        val main = more()
        assertEquals("More", main.findViewById<TextView>(R.id.toolbar_title).text)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.switch_workspace).visibility)
        assertEquals("Version 4.1.4", main.findViewById<TextView>(R.id.more_copyright).text)

        // Feedback leaves with an ACTION_SENDTO mailto: intent carrying a single address and the
        // subject string.
        click(main, R.id.settings_feedback_layout)
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("feedback@attendancemanager.net"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(main.getString(R.string.settings_feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        click(main, R.id.settings_rate_layout)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.belriro.attendancemanager", store.dataString)
    }

    @Test
    fun eachSettingIsSavedAndReadBack() {
        val main = more()
        click(main, R.id.settings_settings_layout)
        assertTrue(main.currentlyDisplayedFragment is SettingsFragment)
        // Snapshots every switch before any tap, so each check expects the flipped value whatever
        // the defaults are.
        val before = switches.mapValues { switch(main, it.key).isChecked }
        for ((id, key) in switches) {
            click(main, id)
            // The key serves as the assertion message. The value is checked both as stored under
            // the user's settings node and as FirebaseDataStorage reads it.
            assertEquals(key, !before.getValue(id), read("settings/$uid/$key"))
            assertEquals(key, !before.getValue(id), FirebaseDataStorage.getSetting(key))
        }
        // Leaving and reopening Settings makes the switches load their values again.
        back(main)
        click(main, R.id.settings_settings_layout)
        for (id in switches.keys) assertEquals(!before.getValue(id), switch(main, id).isChecked)
    }

    @Test
    fun classListAndStudentOrderFollowTheSettings() {
        val main = more()
        // c1 is archived (isArchived 1), so the class list hides it until archived classes are
        // shown.
        put("timetables/$uid/c1", mapOf("id" to "c1", "name" to "Art", "isArchived" to 1, "isDeleted" to 0))
        put("timetables/$uid/c2", mapOf("id" to "c2", "name" to "Chess", "isArchived" to 0, "isDeleted" to 0))
        // By first name s2 sorts first; by last name s1 does, and that is the order the sort
        // switch brings.
        put("workgroup/$uid/s1", mapOf("id" to "s1", "firstName" to "Bob", "lastName" to "Adams", "isDeleted" to false))
        put("workgroup/$uid/s2", mapOf("id" to "s2", "firstName" to "Amy", "lastName" to "Young", "isDeleted" to false))

        tab(main, R.id.action_classes)
        assertTrue(screen(main).contains("Chess"))
        assertFalse(screen(main).contains("Art"))
        tab(main, R.id.action_students)
        // Positions in the screen's text list stand for on-screen order.
        assertTrue(screen(main).indexOf("Amy") < screen(main).indexOf("Bob"))

        tab(main, R.id.action_more)
        click(main, R.id.settings_settings_layout)
        click(main, R.id.settings_show_archived_switcher)
        click(main, R.id.settings_sort_by_name_switcher)
        tab(main, R.id.action_classes)
        assertTrue(screen(main).containsAll(listOf("Art", "Chess")))
        tab(main, R.id.action_students)
        assertTrue(screen(main).indexOf("Bob") < screen(main).indexOf("Amy"))
    }

    @Test
    fun theClassReportShowsTheContactsTheSettingsName() {
        val main = more()
        // Epoch seconds of today's midnight in UTC, used as the day key under timestamps.
        val today = LocalDate.now().atStartOfDay(ZoneOffset.UTC).toEpochSecond()
        put("workgroup/$uid/s1", mapOf("id" to "s1", "firstName" to "Bob", "lastName" to "Adams", "isDeleted" to false,
            "email" to "bob@example.org", "phone" to "5551234567"))
        put("timetables/$uid/c1", mapOf("id" to "c1", "name" to "Chess", "isArchived" to 0, "isDeleted" to 0, "classStudents" to mapOf("s1" to "s1")))
        // A record for c1 and s1 on that day, so the report has a row for the student.
        put("timestamps/$uid/$today/c1/s1", 0L)
        // The report spans one day either side of that midnight, 86400 s each way.
        val report = Intent(main, ClassReportActivity::class.java).putExtra("extra_class_report_class_id", "c1")
            .putExtra("extra_student_report_start_date", today - 86400).putExtra("extra_student_report_end_date", today + 86400)
        val plain = texts(start(ClassReportActivity::class.java, report).window.decorView)
        // With both contact switches off, only the name shows. Neither the email nor the ten phone
        // digits appear; the digits would show grouped with the area code in brackets.
        assertTrue(plain.contains("Bob") && !plain.contains("bob@example.org") && !plain.contains("(555) 123-4567"))

        click(main, R.id.settings_settings_layout)
        click(main, R.id.settings_email_switcher)
        click(main, R.id.settings_phone_switcher)
        // The report is started anew after toggling, so it reads the new settings.
        val contacts = texts(start(ClassReportActivity::class.java, report).window.decorView)
        assertTrue(contacts.containsAll(listOf("bob@example.org", "(555) 123-4567")))
    }

    @Test
    fun settingsKeepTheirDefaultsAfterLoggingOutAndIn() {
        val main = more()
        // Logging out from the toolbar menu leads to the login screen, where the same account logs
        // in again.
        menu(main, R.id.logout_icon)
        val login = next(main, LogInActivity::class.java)
        type(login, R.id.login_activity_email_edit_text, "ada@example.com")
        type(login, R.id.login_activity_password_edit_text, "secret1")
        click(login, R.id.login_activity_log_in_button)
        val again = next(login, MainActivity::class.java)
        tab(again, R.id.action_more)
        click(again, R.id.settings_settings_layout)
        // In switches order, only showAttendanceDates is on by default.
        assertEquals(listOf(false, false, true, false, false, false), switches.keys.map { switch(again, it).isChecked })
    }

    @Test
    fun aboutOpensTheTermsAndPrivacyPagesAndShowsTheSubscriptionPage() {
        val main = more()
        click(main, R.id.settings_about_layout)
        // Terms and privacy each leave the app with an ACTION_VIEW intent, while subscription
        // stays inside as a fragment.
        click(main, R.id.about_fragment_terms)
        val terms = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://attendancemanager.net/terms", terms.dataString)
        click(main, R.id.about_fragment_privacy)
        val privacy = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://attendancemanager.net/privacy", privacy.dataString)
        click(main, R.id.about_fragment_subscription)
        assertTrue(main.currentlyDisplayedFragment is SubscriptionFragment)
        val page = main.findViewById<WebView>(R.id.subscription_fragment_webview)
        // The subscription page is a bundled asset loaded into a WebView. The asset itself is read
        // to show it exists and has content.
        assertEquals("file:///android_asset/Pricing.html", shadowOf(page).lastLoadedUrl)
        main.assets.open("Pricing.html").use { assertTrue(it.readBytes().decodeToString().contains("Subscription")) }
    }

    @Test
    fun debugSwitchesAreSavedAndTheWhatsNewDialogShows() {
        val main = more()
        click(main, R.id.settings_debug_layout)
        click(main, R.id.debug_subscription)
        click(main, R.id.debug_analytics)
        // Each read passes the opposite of the expected value as its default, so a missing key
        // cannot pass.
        assertTrue(prefs(main).getBoolean("shared_pref_subscription_debug", false))
        assertTrue(prefs(main).getBoolean("shared_pref_analytics_debug", false))
        click(main, R.id.debug_analytics)
        assertFalse(prefs(main).getBoolean("shared_pref_analytics_debug", true))
        // Reopening the debug screen checks that the switches show their stored state.
        back(main)
        click(main, R.id.settings_debug_layout)
        assertTrue(switch(main, R.id.debug_subscription).isChecked)
        assertFalse(switch(main, R.id.debug_analytics).isChecked)

        click(main, R.id.debug_whats_new)
        val dialog = main.currentlyDisplayedFragment!!.childFragmentManager.findFragmentByTag("whatsnew") as WhatsNewDialog
        // Here the header and thanks views are read as WhatsNewDialog members rather than looked
        // up by id.
        assertEquals("What's new in 4.1.4", dialog.header.text)
        dialog.thanks.performClick()
        idle()
        assertNull(main.currentlyDisplayedFragment!!.childFragmentManager.findFragmentByTag("whatsnew"))
    }

    @Test
    fun debugForcesOnboardingAndResetsTheRating() {
        val main = more()
        // Five sessions taken and the prompt answered just now: it is not shown again for months.
        prefs(main).edit().putString("user_INTERACTION_to_rate", "agreed_to_rate_or_send_feedback")
            .putLong("preference_last_rating_timestamp_key", System.currentTimeMillis())
            .putInt("attendance_taken_count_key", 5).apply()
        // With the answer stored, a prompt time of now and five sessions, the prompt is held back.
        assertFalse(RatingPromptManager.shouldShowPrompt(main))
        click(main, R.id.settings_debug_layout)
        // The debug item resets the rating state, and the session count drops to 0.
        click(main, R.id.debug_show_rating_dialog)
        assertEquals(0, RatingPromptManager.getAttendanceCount(main))
        // Only the count is put back to 5. The prompt then showing means the stored answer and
        // timestamp no longer hold it back.
        prefs(main).edit().putInt("attendance_taken_count_key", 5).apply()
        assertTrue(RatingPromptManager.shouldShowPrompt(main))

        // After forcing onboarding, the next start behaves like a first one: login leads to a main
        // screen with no More tab and with the progress strip showing.
        click(main, R.id.debug_force_onboarding)
        val again = next(start(LogInActivity::class.java), MainActivity::class.java)
        assertNull(again.navigationView!!.menu.findItem(R.id.action_more))
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.boarding_progress_layout).visibility)
    }

    @Test
    fun thePushServiceIsDeclaredAndStarts() {
        val main = logIn()
        // Queries this package's services that answer Firebase's messaging event action. Exactly
        // one, this service, must be declared.
        val found = main.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(main.packageName), 0)
        assertEquals(listOf(AloraFirebaseMessagingService::class.java.name), found.map { it.serviceInfo.name })
        // Building and creating the service through Robolectric must succeed.
        assertNotNull(Robolectric.buildService(AloraFirebaseMessagingService::class.java).create().get())
    }
}
