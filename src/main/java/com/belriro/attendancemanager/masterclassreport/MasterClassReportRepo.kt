package com.belriro.attendancemanager.masterclassreport

import com.belriro.attendancemanager.attendance.repo.AttendanceRepo
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.students.StudentRepo

/**
 * Builds one report row per student from the attendance timestamps, spanning every class they
 * attended in a date range.
 */
class MasterClassReportRepo(
        val attendanceRepo: AttendanceRepo = AttendanceRepo.instance
) {

    /**
     * Gets the attendance data for the date range. The range consists of both endpoint.
     * @param startDate the start date in UNIX timestamp format.
     * @param endDate the end date in UNIX timestamp format.
     * @return the list of the attendance data.
     * */
    fun getData(startDate: Long, endDate: Long): List<MasterReportData> {

        val attendanceData = attendanceRepo.timestamps
        val reportData = mutableListOf<MasterReportData>()
        val dates = getDatesInRange(startDate, endDate, attendanceData.keys) // list of the tracked dates within the range.

        for (date in dates) {

            // Each date maps to classes by class id; the cast throws if the stored value is not a
            // HashMap.
            val classesWithStudents = attendanceData[date] as HashMap<String, Any> // map of the classes and students with the attendance record.

            for (classId in classesWithStudents.keys) {

                val records = classesWithStudents[classId] as HashMap<String, Long> // map of all the students in the class for the specific date.

                for (studentId in records.keys) {

                    /**
                     * Adds the attendance for a date to the corresponding student, along with the attendance class [AttendanceClass]
                     * @param student the target student.
                     * @param date the date of the attendance record.
                     * @param records the record of the class for the specific date.
                     * */
                    fun addClassAttendance(student: MasterReportData, date: String, records: HashMap<String, Long>) {

                        // Matches on the classId of the enclosing loop, not a parameter, so this
                        // must stay declared inside the loop.
                        val attendance = student.classWithAttendance.find { it.amClass.id == classId } // the attendance class of the student if exists.

                        if (attendance == null) { // there is no attendance class for that class

                            // The record value is passed to increaseCount, so it is the student's
                            // attendance value for that date.
                            val newAttendance = sortedMapOf(date.toLong() to records[studentId]!!) // the map of the attendance for the student by date.
                            student.totals.increaseCount(records[studentId]!!) // add attendance to the student total.
                            val amClass = ClassRepo.getClassById(classId) // the class corresponding to the class id.

                            // If the class no longer resolves, the count is still added to totals
                            // above but no class entry is kept.
                            if (amClass != null) student.classWithAttendance.add(AttendanceClass(amClass, newAttendance))

                        } else { // there is an attendance class for that class

                            // A repeated date for the same class overwrites the earlier value,
                            // while the total below still grows, so totals can exceed the visible
                            // dates.
                            attendance.attendanceByDate[date.toLong()] = records[studentId]!! // add the attendance to the date record

                            student.totals.increaseCount(records[studentId]!!) // add attendance to the student total.
                        }
                    }

                    // Linear search per record; one report row per student id across all dates and
                    // classes.
                    val md = reportData.find { it.student.id == studentId } // student report.

                    if (md != null) {
                        addClassAttendance(md, date, records) // add new date attendance to class.
                    } else {
                        val newAttendance = sortedMapOf(date.toLong() to records[studentId]!!)
                        val amClass = ClassRepo.getClassById(classId)
                        val student = StudentRepo.getStudentById(studentId)
                        // Records whose student or class cannot be resolved are dropped entirely
                        // and count toward no total.
                        if (student != null && amClass != null) {
                            val masterData = MasterReportData(
                                    student = student,
                                    classWithAttendance = mutableListOf(
                                            AttendanceClass(
                                                    amClass,
                                                    newAttendance
                                            )
                                    )
                            )
                            masterData.totals.increaseCount(records[studentId]!!)
                            reportData.add(masterData)
                        }
                    }
                }
            }
        }

        // When the setting is true rows sort by last name, otherwise by first name; the sort is
        // stable so ties keep discovery order.
        val sortByName = FirebaseDataStorage.getSetting("sortByName")
        if (reportData.size > 1) {
            reportData.sortBy {
                if (sortByName) it.student.lastName
                else it.student.firstName
            }
        }
        return reportData
    }

    /**
     * Helper function to find all dates between two date.
     * @param startDate the start date.
     * @param endDate the end date.
     * @param allDates set of all the dates that attendance was recorded.
     * @return the list of all date between two dates.
     * */
    private fun getDatesInRange(
            startDate: Long,
            endDate: Long,
            allDates: Set<String>
    ): List<String> {
        // Keys are stored as strings, so each is parsed to Long; a non-numeric key throws
        // NumberFormatException. Both endpoints are inclusive.
        return allDates.filter { startDate <= it.toLong() && endDate >= it.toLong() }
    }
}
