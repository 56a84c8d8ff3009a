/*
 * Builds per-student report rows from the attendance repo's timestamps map, which nests date keys,
 * then class ids, then student ids, down to a Long attendance value. getData keeps only the date
 * keys inside the requested range. For each date, class and student it finds or creates that
 * student's row and class entry, stores the value under the date, and adds it to the row's totals.
 * Rows are then ordered by last or first name, according to the stored sortByName setting.
 */
package com.belriro.attendancemanager.presentation.masterclassreport

import com.belriro.attendancemanager.attendance.repo.AttendanceRepo
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.presentation.students.StudentRepo

class MasterClassReportRepo(val attendanceRepo: AttendanceRepo = AttendanceRepo.getInstance()) {
    fun getData(startDate: Long, endDate: Long): List<MasterReportData> {
        val timeStamps = attendanceRepo.timestamps
        val data: ArrayList<MasterReportData> = arrayListOf()
        val datesInRange = getDatesInRange(startDate, endDate, timeStamps.keys)
        for (date in datesInRange) {
            // The unchecked casts here and below rely on each date mapping to class ids, and each
            // class id mapping to student ids.
            val classes: HashMap<String, Any> = timeStamps[date] as HashMap<String, Any>
            for (classId in classes.keys) {
                val studentsWithAttendance = classes[classId] as HashMap<String, Any>
                for (studentId in studentsWithAttendance.keys) {
                    // Rows are reused per student, so values from several dates or classes
                    // accumulate into one row and its totals.
                    val classAttendance = data.firstOrNull { it.student.id == studentId }
                    if (classAttendance != null) {
                        val studentData = classAttendance.classWithAttendance.firstOrNull { it.amClass.id == classId }
                        if (studentData != null) {
                            studentData.attendanceByDate[date.toLong()] = studentsWithAttendance[studentId] as Long
                            classAttendance.totals.increaseCount((studentsWithAttendance[studentId] as Long))
                        } else {
                            val attendanceByDate = sortedMapOf(date.toLong() to studentsWithAttendance[studentId] as Long)
                            // Totals grow before the class lookup, so the value still counts when
                            // getClassById returns null and no class entry is added.
                            classAttendance.totals.increaseCount((studentsWithAttendance[studentId] as Long))
                            val newClass = ClassRepo.getClassById(classId)
                            if (newClass != null) {
                                classAttendance.classWithAttendance.add(AttendanceClass(newClass, attendanceByDate))
                            }
                        }
                    } else {
                        val attendanceByDate = sortedMapOf(date.toLong() to studentsWithAttendance[studentId] as Long)
                        val amClass = ClassRepo.getClassById(classId)
                        val student = StudentRepo.getStudentById(studentId)
                        // A row is created only when both the student and the class resolve;
                        // otherwise this value is dropped.
                        student?.let {
                            amClass?.let {
                                val attendanceClasses =
                                    AttendanceClass(amClass, attendanceByDate)
                                val attendanceClass =
                                    MasterReportData(student, mutableListOf(attendanceClasses))
                                attendanceClass.also {
                                    attendanceClass.totals.increaseCount((studentsWithAttendance[studentId] as Long))
                                }
                                data.add(attendanceClass)
                            }
                        }
                    }
                }
            }
        }
        val sort = FirebaseDataStorage.getSetting("sortByName")
        if (data.size > 1) {
            if (sort) {
                data.sortBy {it.student.lastName}
            } else {
                data.sortBy {it.student.firstName}
            }
        }
        return data
    }

    /**
     * Keeps keys whose numeric value lies in the inclusive range; with 100..200, keys "100" and
     * "200" are kept and "201" is not.
     */
    private fun getDatesInRange(startDate: Long, endDate: Long, set: Set<String>): List<String> {
        val arrayList = arrayListOf<String>()
        for (x in set) {
            val value = x.toLong()
            if (value in startDate..endDate) {
                arrayList.add(x)
            }
        }
        return arrayList
    }
}
