/*
 * Shows one student's attendance over a date range. It reads a student id, a class id and start
 * and end dates from the launching intent, loads the attendance map for that range, and turns each
 * matching entry into a report row. Rows come either from every non-deleted class or from one
 * chosen class; they are sorted and kept twice, as the fixed full set in originalReportData and as
 * reportData, the list the adapter was built with. Per-status counts and the pie chart are
 * computed once from the full set in onCreate. The tabs refilter reportData and slide the matching
 * pie sector out, and the options menu toggles the chart and shares the rows currently shown as a
 * CSV file.
 */
package com.belriro.attendancemanager.presentation.activities

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Constants
import com.belriro.attendancemanager.Util.CvsReportUtil
import com.belriro.attendancemanager.Util.ImageLoader
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.custom_views.PieChartSector
import com.belriro.attendancemanager.firebase_manager.FirebaseUtil
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.models.reports.StudentReportRow
import com.belriro.attendancemanager.notes.NotesRepo
import com.belriro.attendancemanager.presentation.adapters.StudentReportAdapter
import com.belriro.attendancemanager.presentation.students.StudentRepo
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class StudentReportActivity : AppCompatActivity() {

    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: StudentReportAdapter? = null

    lateinit var firstName: TextView
    lateinit var lastName: TextView
    lateinit var avatar: ImageView
    lateinit var presentSectorView: PieChartSector
    lateinit var absentSectorView: PieChartSector
    lateinit var lateSectorView: PieChartSector
    lateinit var medicalSectorView: PieChartSector
    lateinit var thumbUpSectorView: PieChartSector
    lateinit var thumbDownSectorView: PieChartSector
    lateinit var attendanceTabs: TabLayout
    lateinit var pieChartLayout: LinearLayout
    lateinit var totalCount: TextView
    lateinit var presentCountTv: TextView
    lateinit var absentCountTv: TextView
    lateinit var lateCountTv: TextView
    lateinit var medicalCountTv: TextView
    lateinit var thumbUpCountTv: TextView
    lateinit var thumbDownCountTv: TextView

    lateinit var presentCountLayout: LinearLayout
    lateinit var absentCountLayout: LinearLayout
    lateinit var lateCountLayout: LinearLayout
    lateinit var medicalCountLayout: LinearLayout
    lateinit var thumbUpCountLayout: LinearLayout
    lateinit var thumbDownCountLayout: LinearLayout

    private var selectedStudent: AMStudent? = null
    private var selectedClass: AMClass? = null
    /**
     * Nested map as read by the two setData methods: timestamp string, then class id, then student
     * id, then an attendance value stored as Long. It stays empty when the loaded data isn't a
     * HashMap, and then no rows are produced.
     */
    private var timestamps: HashMap<String, Any> = hashMapOf()

    /**
     * Rows currently shown. The adapter holds this same list, so it is cleared and refilled in
     * place, never reassigned.
     */
    private val reportData: MutableList<StudentReportRow> = ArrayList()
    /**
     * Sorted full set of rows, built once. Tab filters and per-status counts read only from here.
     */
    private val originalReportData: MutableList<StudentReportRow> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_report)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // Order matters. Intent data must be read before the data methods run, views must be bound
        // before any lateinit field is used, and the adapter must exist so that setAllClasses and
        // notifyDataSetChanged reach it.
        getIntentData()
        setUpViews()
        setUpRecyclerView()
        setUpListener()

        // A missing class or a class whose id is "AM" means all classes. getIntentData never
        // assigns a class for the "AM" id, so that case normally arrives through the null branch.
        if (selectedClass != null) {
            if (selectedClass!!.id == "AM") {
                setDataForAllClasses()
            } else {
                setDataForSelectedClass()
            }
        } else {
            setDataForAllClasses()
        }

        // Both calls count rows in originalReportData, so they must follow the data method that
        // fills it.
        fillViews()
        setUpCircle()

    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name to analytics each time the activity comes to the foreground, not
        // only on first creation.
        AnalyticsManager.setScreen(this, "stud_rprt_details_sc")
    }

    private fun setUpViews() {
        firstName = findViewById(R.id.student_report_first_name)
        lastName = findViewById(R.id.student_report_last_name)
        avatar = findViewById(R.id.student_report_activity_profile_avatar)
        attendanceTabs = findViewById(R.id.student_report_attendance_tabs)
        presentSectorView = findViewById(R.id.student_report_preset_sector)
        lateSectorView = findViewById(R.id.student_report_late_sector)
        absentSectorView = findViewById(R.id.student_report_absent_sector)
        medicalSectorView = findViewById(R.id.student_report_medical_sector)
        thumbUpSectorView = findViewById(R.id.student_report_thumb_up_sector)
        thumbDownSectorView = findViewById(R.id.student_report_thumb_down_sector)
        pieChartLayout = findViewById(R.id.student_report_pie_chart)

        totalCount = findViewById(R.id.student_report_total)
        presentCountTv = findViewById(R.id.student_report_present_count)
        absentCountTv = findViewById(R.id.student_report_absent_count)
        lateCountTv = findViewById(R.id.student_report_late_count)
        medicalCountTv = findViewById(R.id.student_report_medical_count)
        thumbUpCountTv = findViewById(R.id.student_report_thumbup_count)
        thumbDownCountTv = findViewById(R.id.student_report_thumb_down_count)

        presentCountLayout = findViewById(R.id.present_count_layout)
        absentCountLayout = findViewById(R.id.absent_count_layout)
        lateCountLayout = findViewById(R.id.late_count_layout)
        medicalCountLayout = findViewById(R.id.medical_count_layout)
        thumbUpCountLayout = findViewById(R.id.thumbup_count_layout)
        thumbDownCountLayout = findViewById(R.id.thumb_down_count_layout)
    }

    private fun fillViews() {

        // Without a resolved student the name fields and avatar keep their layout defaults.
        if (selectedStudent != null) {
            firstName.text = selectedStudent?.firstName
            lastName.text = selectedStudent?.lastName
            ImageLoader.loadImage(this, avatar, selectedStudent)
        }

        // Each status count sets its text view, or hides its whole layout when the count is zero.
        setAttendanceCount(presentCountTv, getAttendanceCount(Constants.PRESENT), presentCountLayout)
        setAttendanceCount(absentCountTv, getAttendanceCount(Constants.ABSENT), absentCountLayout)
        setAttendanceCount(lateCountTv, getAttendanceCount(Constants.LATE), lateCountLayout)
        setAttendanceCount(medicalCountTv, getAttendanceCount(Constants.MEDICAL), medicalCountLayout)
        setAttendanceCount(thumbUpCountTv, getAttendanceCount(Constants.THUMB_UP), thumbUpCountLayout)
        setAttendanceCount(thumbDownCountTv, getAttendanceCount(Constants.THUMB_DOWN), thumbDownCountLayout)

    }

    private fun setUpCircle() {

        val presentCount = getAttendanceCount(Constants.PRESENT)
        val absentCount = getAttendanceCount(Constants.ABSENT)
        val lateCount = getAttendanceCount(Constants.LATE)
        val medicalCount = getAttendanceCount(Constants.MEDICAL)
        val thumbUpCount = getAttendanceCount(Constants.THUMB_UP)
        // Converting one count to Float makes the whole sum a Float, so the divisions below give
        // fractions rather than integer results.
        val thumbDownCount = getAttendanceCount(Constants.THUMB_DOWN).toFloat()

        val total: Float = presentCount + absentCount + lateCount + medicalCount + thumbUpCount + thumbDownCount

        totalCount.text = getString(R.string.student_report_total, total.toInt())

        // Despite their names these hold fractions of the total between 0 and 1. With no rows they
        // stay 0, so every sector has zero sweep and an empty label.
        var presentAngle = 0f
        var lateAngle = 0f
        var absentAngle = 0f
        var medicalAngle = 0f
        var thumbUpAngle = 0f
        var thumbDownAngle = 0f

        if (total != 0f) {
            presentAngle = presentCount / total
            absentAngle = absentCount / total
            lateAngle = lateCount / total
            medicalAngle = medicalCount / total
            thumbUpAngle = thumbUpCount / total
            thumbDownAngle = thumbDownCount / total
        }

        // sectors are laid out in order: late, absent, present, medical, thumb up, thumb down
        var startAngle = 0f

        // startAngle ends as the sum of the first five sweeps, which is where the thumb-down
        // sector begins. endAngle holds that sector's own sweep, not an end position.
        startAngle += (360 * lateAngle)
        startAngle += (360 * absentAngle)
        startAngle += (360 * presentAngle)
        startAngle += (360 * medicalAngle)
        startAngle += (360 * thumbUpAngle)
        val endAngle = 360 * thumbDownAngle



        val lateSweep = 360 * lateAngle
        val absentSweep = 360 * absentAngle
        val presentSweep = 360 * presentAngle
        val medicalSweep = 360 * medicalAngle
        val thumbUpSweep = 360 * thumbUpAngle

        // Each sector receives its start offset (the sum of the sweeps laid out before it) and its
        // own sweep. Example: present 6, absent 2 and late 2 give a total of 10. Late covers 0 to
        // 72°, absent starts at 72 for 72°, and present starts at 144 for 216°, labelled "60%".
        presentSectorView.setUpView(absentSweep + lateSweep, presentSweep, percentToText(presentAngle), resources.getColor(R.color.green))
        lateSectorView.setUpView(0f, lateSweep, percentToText(lateAngle), resources.getColor(R.color.blue))
        absentSectorView.setUpView(0f + lateSweep, absentSweep, percentToText(absentAngle), resources.getColor(R.color.red_chart))
        medicalSectorView.setUpView((0f + lateSweep + absentSweep + presentSweep), medicalSweep, percentToText(medicalAngle), resources.getColor(R.color.medical_color))
        thumbUpSectorView.setUpView((0f + lateSweep + absentSweep + presentSweep + medicalSweep), thumbUpSweep, percentToText(thumbUpAngle), resources.getColor(R.color.thumb_up))
        thumbDownSectorView.setUpView(startAngle, endAngle, percentToText(thumbDownAngle), resources.getColor(R.color.thumb_down))
    }

    /**
     * Turns a fraction into a percentage with at most two decimals: 0.3333 becomes "33.33%" and
     * 1.0 becomes "100%". Zero gives an empty label, so empty sectors show no text.
     */
    private fun percentToText(percent: Float): String {
        if (percent > 0) {
            val df = DecimalFormat("##.##")
            return (df.format(percent * 100.0) + "%")
        }
        return ""
    }

    private fun setUpListener() {

        attendanceTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // the first tab shows all rows, the others map to attendance values 0..5
                val attendance = tab.position.minus(1)

                // Filtering replaces the contents of reportData with matching rows from
                // originalReportData. Unmatched tab positions fall to the else branch and restore
                // every row.
                reportData.clear()
                when (attendance) {
                    Constants.PRESENT -> {
                        AnalyticsManager.sendEventWithParam(this@StudentReportActivity, "att_filter_btn_pr", "present")
                        reportData.addAll(getReportDataByAttendance(Constants.PRESENT))
                        // The sector slides out only when the filter actually removed rows. If
                        // every row has this status, the chart stays still.
                        if (originalReportData.size > reportData.size) {
                            animateView(presentSectorView)
                        }
                    }
                    Constants.ABSENT -> {
                        AnalyticsManager.sendEventWithParam(this@StudentReportActivity, "att_filter_btn_pr", "absent")
                        reportData.addAll(getReportDataByAttendance(Constants.ABSENT))
                        if (originalReportData.size > reportData.size) {
                            animateView(absentSectorView)
                        }
                    }
                    Constants.LATE -> {
                        AnalyticsManager.sendEventWithParam(this@StudentReportActivity, "att_filter_btn_pr", "late")
                        reportData.addAll(getReportDataByAttendance(Constants.LATE))
                        if (originalReportData.size > reportData.size) {
                            animateView(lateSectorView)
                        }
                    }
                    Constants.MEDICAL -> {
                        AnalyticsManager.sendEventWithParam(this@StudentReportActivity, "att_filter_btn_pr", "medical")
                        reportData.addAll(getReportDataByAttendance(Constants.MEDICAL))
                        if (originalReportData.size > reportData.size) {
                            animateView(medicalSectorView)
                        }
                    }
                    Constants.THUMB_UP -> {
                        AnalyticsManager.sendEventWithParam(this@StudentReportActivity, "att_filter_btn_pr", "thumbUp")
                        reportData.addAll(getReportDataByAttendance(Constants.THUMB_UP))
                        if (originalReportData.size > reportData.size) {
                            animateView(thumbUpSectorView)
                        }
                    }
                    Constants.THUMB_DOWN -> {
                        AnalyticsManager.sendEventWithParam(this@StudentReportActivity, "att_filter_btn_pr", "thumbDown")
                        reportData.addAll(getReportDataByAttendance(Constants.THUMB_DOWN))
                        if (originalReportData.size > reportData.size) {
                            animateView(thumbDownSectorView)
                        }
                    }
                    else -> {
                        AnalyticsManager.sendEventWithParam(this@StudentReportActivity, "att_filter_btn_pr", "total")
                        reportData.addAll(originalReportData)
                    }
                }
                // A full refresh is needed because the list's contents were replaced wholesale.
                mAdapter?.notifyDataSetChanged()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Uses the same position-to-status mapping as onTabSelected, so the sector that
                // slid out for the tab being left is moved back.
                val attendance = tab.position.minus(1)
                when (attendance) {
                    Constants.PRESENT -> reversAnimation(presentSectorView)
                    Constants.ABSENT -> reversAnimation(absentSectorView)
                    Constants.LATE -> reversAnimation(lateSectorView)
                    Constants.MEDICAL -> reversAnimation(medicalSectorView)
                    Constants.THUMB_UP -> reversAnimation(thumbUpSectorView)
                    Constants.THUMB_DOWN -> reversAnimation(thumbDownSectorView)
                    else -> reportData.addAll(originalReportData)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    private fun animateView(view: PieChartSector) {
        // The target offsets come from the sector itself. fillAfter keeps the sector displaced
        // after the 500 ms run, until another animation replaces this one.
        val animation: Animation = TranslateAnimation(0f, view.getDeltaX(), 0f, view.deltaY)
        animation.duration = 500
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    private fun reversAnimation(view: PieChartSector) {
        // A zero-distance translation replaces the displacing animation, so the sector jumps back
        // to its resting place instead of sliding.
        val animation: Animation = TranslateAnimation(0f, 0f, 0f, 0f)
        animation.duration = 500
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    private fun setUpRecyclerView() {
        mRecyclerView = findViewById(R.id.student_report_activity_recycler_view)
        mRecyclerView?.let {
            it.layoutManager =  LinearLayoutManager(this)
            // The adapter is given reportData itself. The filter and data methods mutate that list
            // and then call notifyDataSetChanged.
            mAdapter = StudentReportAdapter(reportData, this)
            it.adapter = mAdapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.student_report_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            item.itemId == R.id.pie_chart -> {
                if (pieChartLayout.visibility == View.VISIBLE) {
                    pieChartLayout.visibility = View.GONE
                    AnalyticsManager.sendEventWithParam(this, "diagram_btn_pr", "hide")
                } else {
                    pieChartLayout.visibility = View.VISIBLE
                    AnalyticsManager.sendEventWithParam(this, "diagram_btn_pr", "show")
                }
                true
            }
            item.itemId == R.id.csv_export -> {
                // The CSV is built from reportData, so only the rows of the current tab are
                // exported. FileProvider throws IllegalArgumentException if this authority, or the
                // directory of the created file, isn't declared for a provider in the app.
                val fileUri = FileProvider.getUriForFile(this, "net.attendancemanager.fileprovider", CvsReportUtil.createStudentReport(this, reportData, selectedStudent))
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "*/*"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.class_report_email_subject))
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                // If no app can receive the share, nothing happens, yet the menu item still counts
                // as handled.
                if (shareIntent.resolveActivity(packageManager) != null) {
                    startActivity(shareIntent)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    @Suppress("UNCHECKED_CAST")
    private fun setDataForAllClasses() {

        // Walks every timestamp and every class under it, skips deleted classes, and adds a row
        // wherever the student has an entry. Timestamp keys are parsed with toLong and attendance
        // values are cast to Long, so entries of any other shape make these conversions throw.
        for ((key, value) in timestamps) {
            for ((key1, value1) in (value as MutableMap<String, Any>)) {
                if (!ClassRepo.isClassDeleted(key1)) {
                    val classData = (value1 as MutableMap<String, Any>)
                    // With no resolved student, no rows are added, and the report stays empty.
                    selectedStudent?.let {
                        if (classData[it.id] != null) {
                            val attendance = classData[it.id] as Long
                            val item = StudentReportRow()
                            item.timestamp = key.toLong()
                            item.studClass = AMClass(ClassRepo.getClassById(key1))
                            item.attendance = attendance
                            item.attendanceNote = NotesRepo.getInstance().getNotes(it.id,  key1, key)
                            reportData.add(item)
                        }
                    }
                }

            }
        }
        // Tells the adapter that the rows span several classes, then sorts the list and takes the
        // snapshot.
        mAdapter?.setAllClasses(true)
        updateReportData()
    }

    @Suppress("UNCHECKED_CAST")
    private fun setDataForSelectedClass() {
        // Both selectedClass and selectedStudent must be set here, or the !! operators throw. Only
        // the chosen class's entry under each timestamp is read, and whether that class is deleted
        // isn't checked.
        val classData = selectedClass!!
        val currentClass = ClassRepo.getClassById(classData.id)

        for ((key, value) in timestamps) {
            val value1 = (value as MutableMap<String, Any>)[classData.id]
            if (value1 != null) {
                val attendanceList = (value1 as MutableMap<String, Any>)
                val student = selectedStudent!!
                if (attendanceList[student.id] != null) {
                    val attendance = attendanceList[student.id] as Long
                    val item = StudentReportRow()
                    item.timestamp = key.toLong()
                    // The same class object is attached to every row of this report.
                    item.studClass = currentClass
                    item.attendance = attendance
                    item.attendanceNote = NotesRepo.getInstance().getNotes(student.id,  classData.id, key)
                    reportData.add(item)
                }
            }
        }

        mAdapter?.setAllClasses(false)
        updateReportData()
    }

    private fun updateReportData() {
        // Sorting follows StudentReportRow's natural order. The sorted list is then copied into
        // the fixed baseline that the tab filters and counts read from.
        Collections.sort(reportData)
        originalReportData.clear()
        originalReportData.addAll(reportData)
        mAdapter?.notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    private fun getIntentData() {
        val intent = intent
        if (intent != null) {
            var classId: String? = null
            var studentId: String? = null

            studentId = intent.getStringExtra("extra_student_report_student_id")
            classId = intent.getStringExtra("extra_student_report_class_id")
            // Missing date extras default to 0.
            val fromDate = intent.getLongExtra("extra_student_report_start_date", 0)
            val toDate = intent.getLongExtra("extra_student_report_end_date", 0)

            // The result is kept only if it is a HashMap; any other result leaves the report
            // empty.
            val data = FirebaseUtil.getAttendanceForDateRange(fromDate, toDate)
            timestamps = if (data is HashMap<*, *>) {
                data as HashMap<String, Any>
            } else {
                hashMapOf()
            }

            studentId?.let {
                // The false argument is passed through unchanged to StudentRepo.getStudentById.
                selectedStudent = StudentRepo.getStudentById(it, false) }

            classId?.let {
                // "AM" leaves selectedClass null, which onCreate treats as all classes.
                if (it != "AM") {
                    selectedClass = ClassRepo.getClassById(it)
                }
            }
        }
    }

    /**
     * Reads originalReportData, so every filter starts from all rows rather than from the tab
     * currently shown.
     */
    private fun getReportDataByAttendance(attendance: Int): List<StudentReportRow> {
        val filterData: MutableList<StudentReportRow> = ArrayList()
        for (row in originalReportData) {
            if (row.attendance == attendance.toLong()) {
                filterData.add(row)
            }
        }
        return filterData
    }

    /**
     * Like the filter, this counts over the full set, so the totals never change with the selected
     * tab.
     */
    private fun getAttendanceCount(attendance: Int): Int {
        var count = 0
        for (row in originalReportData) {
            if (row.attendance == attendance.toLong()) {
                count++
            }
        }
        return count
    }

    private fun setAttendanceCount(tv: TextView, count: Int, countLayout: LinearLayout) {
        // Text shrinks as the count gains digits: under 1000 it uses 12dip, from 1000 to 9999 it
        // uses 9dip, and from 10000 up it uses 7dip.
        if (count < 1000) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        } else if (count >= 1000 && count < 10000) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
        } else if (count >= 10000) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f)
        }
        // A zero count hides its whole layout. Because this runs only from onCreate, that layout
        // stays hidden for the life of the screen.
        if (count > 0) {
            tv.text =  "" + count
        } else {
            countLayout.visibility = View.GONE
        }
    }
}
