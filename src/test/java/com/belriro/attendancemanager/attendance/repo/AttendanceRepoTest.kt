/*
 * Exercises AttendanceRepo on its own against the test database. The tests load students, start
 * the timestamp listener, save and remove a class's marks for given seconds, and read back the
 * lists and lookups by day. idle() runs the main looper so database callbacks land before each
 * check.
 */
package com.belriro.attendancemanager.attendance.repo

import android.app.Application
import android.os.Looper
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.presentation.students.StudentRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttendanceRepoTest {

    private val day = 1700006400L // a GMT midnight in seconds

    @Test
    fun attendanceIsBuiltFromTheClassStudentsWhenNoneIsStoredThenReadBack() {
        StudentRepo.updateStudent(student("s1", "Zoe", "Adams"))
        StudentRepo.updateStudent(student("s2", "Amy", "Brown"))
        // Loads the students so that class members can be matched to them.
        StudentRepo.getStudents()
        // Starts listening to stored attendance. The day lookups further down read what this
        // listener has received.
        AttendanceRepo.fetchTimestamps()
        idle()
        val amClass = AMClass().apply {
            id = "c1"
            // "gone" has no student record and must be left out.
            classStudents = hashMapOf("s1" to "s1", "s2" to "s2", "gone" to "gone")
        }

        AttendanceRepo.getAttendanceOnce(amClass, day.toString())
        idle()
        var list = AttendanceRepo.mAttendanceList.value!!
        assertFalse(AttendanceRepo.isFromTimestamp)
        // Unknown students are left out; everyone starts present (0), sorted by first name.
        assertEquals(listOf("Amy" to 0L, "Zoe" to 0L), list.map { it.student.firstName to it.attendance })

        // Only s1 is saved, so reading back gives just Zoe, not the full class.
        AttendanceRepo.saveAttendance("c1", day, mapOf<String?, Long>("s1" to 1L))
        idle()
        AttendanceRepo.getAttendanceOnce(amClass, day.toString())
        idle()
        list = AttendanceRepo.mAttendanceList.value!!
        assertTrue(AttendanceRepo.isFromTimestamp)
        assertEquals(listOf("Zoe" to 1L), list.map { it.student.firstName to it.attendance })
    }

    @Test
    fun aDayCollectsTheClassesStoredWithinItsGmtDay() {
        AttendanceRepo.fetchTimestamps()
        AttendanceRepo.saveAttendance("c1", day, mapOf<String?, Long>("s1" to 0L, "s2" to 2L))
        // One hour later is still the same GMT day. 86,400 s later is the next day.
        AttendanceRepo.saveAttendance("c2", day + 3600, mapOf<String?, Long>("s1" to 1L))
        AttendanceRepo.saveAttendance("c3", day + 86400, mapOf<String?, Long>("s1" to 1L))
        idle()
        assertEquals(setOf("c1", "c2"), AttendanceRepo.getClassIdsWithAttendnace(day).toSet())
        assertEquals(mapOf("s1" to 0L, "s2" to 2L), AttendanceRepo.getAttendanceForDay(day)["c1"])
        // Returns the exact stored second of the class's entry within the day, or an empty string
        // if the class has none that day.
        assertEquals((day + 3600).toString(), AttendanceRepo.getClassAttendanceTimestamp(AMClass().apply { id = "c2" }, day))
        assertEquals("", AttendanceRepo.getClassAttendanceTimestamp(AMClass().apply { id = "c3" }, day))
        // Counts every saved entry across all days: three.
        assertEquals(3, AttendanceRepo.totalAttendanceTaken())

        AttendanceRepo.removeFromTimestamp("c1", day)
        idle()
        assertEquals(setOf("c2"), AttendanceRepo.getClassIdsWithAttendnace(day).toSet())
    }

    private fun student(id: String, first: String, last: String) = AMStudent().apply {
        this.id = id
        firstName = first
        lastName = last
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
