/*
 * Checks the Utils helpers and SharePrefUtils on a plain Application under Robolectric: date
 * conversion in whole GMT days, student sorting switched by a setting, phone and email handling,
 * and shared-preference round trips. The sorting test writes sortByName straight into the static
 * settings map of FirebaseDataStorage through reflection and sets it back to false at the end. It
 * does this because that map outlives the test.
 */
package com.belriro.attendancemanager.Util

import android.app.Application
import com.belriro.attendancemanager.Util.sharedManager.SharePrefUtilsImpl
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.models.AMStudent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilsTest {

    @Test
    fun datesAreConvertedAsGmtDays() {
        // Fixes the locale so the month names and the short date pattern checked below come out
        // the same on any machine.
        Locale.setDefault(Locale.US)
        // The month argument counts from zero, so 0 means January.
        val midnight = Utils.convertDateToMilliseconds(2024, 0, 5)
        assertEquals(1704412800000L, midnight)
        assertEquals("Jan 5, 2024", Utils.convertMillisecondsToDate(midnight))
        // Every moment of the GMT day gives the same text, the next day another.
        assertEquals("Jan 5, 2024", Utils.convertMillisecondsToDate(midnight + 86399999L))
        assertNotEquals("Jan 5, 2024", Utils.convertMillisecondsToDate(midnight + 86400000L))
        assertEquals("1/5/24", Utils.convertMillisecondsToShortDate(midnight))
    }

    @Test
    fun studentsAreSortedByTheSortByNameSetting() {
        // Two first names differ only in case, and the last names mix upper and lower case.
        val students = listOf(student("bob", "Adams"), student("Amy", "young"), student("amy", "Baker"))
        setSortByName(false)
        val byFirstName = students.toMutableList()
        Utils.sortStudents(byFirstName)
        // The Amy/amy pair rules out a case-sensitive first-name comparison, which would put "Amy"
        // before "amy". The tie is settled as Baker before young.
        assertEquals(listOf("amy Baker", "Amy young", "bob Adams"), byFirstName.map { it.fullName })
        setSortByName(true)
        val byLastName = students.toMutableList()
        Utils.sortStudents(byLastName)
        assertEquals(listOf("bob Adams", "amy Baker", "Amy young"), byLastName.map { it.fullName })
        // Restores the default, because the settings map is static and would carry this value into
        // other tests.
        setSortByName(false)
    }

    @Test
    fun phoneNumbersAreFormattedLikeThePhoneField() {
        // trimPhoneNumber keeps only the digits. formatPhoneNumber formats ten digits as (xxx)
        // xxx-xxxx and six digits as xxx-xxx.
        assertEquals("5551234567", Utils.trimPhoneNumber("(555) 123-4567"))
        assertEquals("(555) 123-4567", Utils.formatPhoneNumber("5551234567"))
        assertEquals("555-123", Utils.formatPhoneNumber("555123"))
        assertTrue(Utils.isValidEmail("ann@example.com"))
        assertFalse(Utils.isValidEmail("ann@"))
        assertFalse(Utils.isValidEmail(null))
    }

    @Test
    fun sharedPreferencesRoundTripInOneFile() {
        val context = RuntimeEnvironment.getApplication()
        SharePrefUtils.saveString(context, "shared_pref_selected_workspace", "ws1")
        assertEquals("ws1", SharePrefUtils.getString(context, "shared_pref_selected_workspace", ""))
        SharePrefUtils.saveInt(context, "shared_pref_whats_new", 3)
        assertEquals(3, SharePrefUtils.getInt(context, "shared_pref_whats_new", 0))
        SharePrefUtils.saveLong(context, "rating", 5L)
        assertEquals(5L, SharePrefUtils.getLong(context, "rating", 0))
        SharePrefUtils.removePreference(context, "shared_pref_selected_workspace")
        // Once the key is removed, the caller's default comes back.
        assertEquals("none", SharePrefUtils.getString(context, "shared_pref_selected_workspace", "none"))
        // With a null context, the getter returns the default instead of failing.
        assertEquals("none", SharePrefUtils.getString(null, "shared_pref_whats_new", "none"))

        // The injected helper reads and writes the same file as the static one.
        val injected = SharePrefUtilsImpl(context)
        // Written through the static helper and read through the instance, so both must use the
        // same preferences file.
        SharePrefUtils.saveBoolean(context, "shared_pref_boarding_in_progress", true)
        assertTrue(injected.getBoolean("shared_pref_boarding_in_progress", false))
        injected.removePreference("shared_pref_boarding_in_progress")
        assertFalse(SharePrefUtils.getBoolean(context, "shared_pref_boarding_in_progress", false))
    }

    private fun student(first: String, last: String) = AMStudent().apply {
        // The id is built from both names so that every test student has its own key.
        id = "$first $last"
        firstName = first
        lastName = last
    }

    /** Puts the setting where FirebaseDataStorage keeps what the settings node sends. */
    @Suppress("UNCHECKED_CAST")
    private fun setSortByName(value: Boolean) {
        // get(null) below works only because settings is a static field. Setting isAccessible is
        // needed since the field is private.
        val field = FirebaseDataStorage::class.java.getDeclaredField("settings")
        field.isAccessible = true
        (field.get(null) as MutableMap<String, Boolean>)["sortByName"] = value
    }
}
