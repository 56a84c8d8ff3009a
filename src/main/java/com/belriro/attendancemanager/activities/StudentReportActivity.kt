/*
 * Shows one student's attendance report for a date range taken from the launching intent. The
 * activity loads attendance for that range, then builds rows for one class or for every class not
 * marked deleted, sorts them, and keeps a copy as the unfiltered baseline. onCreate fixes the
 * order: the views and adapter are created before the data is loaded, and the per-code counts and
 * pie chart are computed from the baseline afterwards. Tabs filter the displayed rows by
 * attendance code and shift the matching pie sector out. The menu toggles the chart and shares the
 * displayed rows as a CSV file. Codes 0 to 5 mean present, absent, late, medical, thumb up and
 * thumb down in the counts, the chart and the filters.
 */
package com.belriro.attendancemanager.activities

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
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
import com.belriro.attendancemanager.Util.CvsReportUtil
import com.belriro.attendancemanager.Util.ImageLoader
import com.belriro.attendancemanager.adapters.StudentReportAdapter
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.custom_views.PieChartSector
import com.belriro.attendancemanager.firebase_manager.FirebaseUtil
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.models.reports.StudentReportRow
import com.belriro.attendancemanager.notes.NotesRepo
import com.belriro.attendancemanager.students.StudentRepo

import java.text.DecimalFormat
import java.util.Collections
import java.util.HashMap

class StudentReportActivity : AppCompatActivity() {
    private var selectedStudent: AMStudent? = null
    private var selectedClass: AMClass? = null
    /**
     * Keyed by timestamp string; each value is read as a map from class id to a map from student
     * id to a Long attendance code.
     */
    private var timestamps: HashMap<String, Any> = HashMap()
    /**
     * The adapter holds this exact list, so filtering clears and refills it in place and never
     * reassigns it. originalReportData is the sorted, unfiltered copy that counts, the chart and
     * every filter read from.
     */
    private val reportData = mutableListOf<StudentReportRow>()
    private val originalReportData = mutableListOf<StudentReportRow>()

    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: StudentReportAdapter? = null

    lateinit var avatar : ImageView
    lateinit var firstName : TextView
    lateinit var lastName : TextView
    lateinit var attendanceTabs : TabLayout
    lateinit var presentSectorView : PieChartSector
    lateinit var lateSectorView : PieChartSector
    lateinit var absentSectorView : PieChartSector
    lateinit var medicalSectorView : PieChartSector
    lateinit var thumbUpSectorView : PieChartSector
    lateinit var thumbDownSectorView : PieChartSector
    lateinit var pieChartLayout : LinearLayout
    lateinit var totalCount : TextView
    lateinit var presentCountTv : TextView
    lateinit var absentCountTv : TextView
    lateinit var lateCountTv : TextView
    lateinit var medicalCountTv : TextView
    lateinit var thumbUpCountTv : TextView
    lateinit var thumbDownCountTv : TextView
    lateinit var presentCountLayout : LinearLayout
    lateinit var absentCountLayout : LinearLayout
    lateinit var lateCountLayout : LinearLayout
    lateinit var medicalCountLayout : LinearLayout
    lateinit var thumbUpCountLayout : LinearLayout
    lateinit var thumbDownCountLayout : LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_report)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // Intent data must be read before the data setup that uses selectedClass and timestamps.
        // The recycler is created before the data setup so the adapter exists when its allClasses
        // flag is set.
        getIntentData()
        setUpViews()
        setUpRecyclerView()
        setUpListener()
        // A null class or the id "AM" both take the all-classes path.
        if (selectedClass != null) {
            if (selectedClass!!.id == "AM") {
                setDataForAllClasses()
            } else {
                setDataForSelectedClass()
            }
        } else {
            setDataForAllClasses()
        }

        // Both of these read originalReportData, so they must run after the data setup has filled
        // it.
        fillViews()
        setUpCircle()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(this, "stud_rprt_details_sc")
    }

    private fun setUpViews() {
        firstName = findViewById(R.id.student_report_first_name) as TextView
        lastName = findViewById(R.id.student_report_last_name) as TextView
        avatar = findViewById(R.id.student_report_activity_profile_avatar) as ImageView
        attendanceTabs = findViewById(R.id.student_report_attendance_tabs) as TabLayout
        presentSectorView = findViewById(R.id.student_report_preset_sector) as PieChartSector
        lateSectorView = findViewById(R.id.student_report_late_sector) as PieChartSector
        absentSectorView = findViewById(R.id.student_report_absent_sector) as PieChartSector
        medicalSectorView = findViewById(R.id.student_report_medical_sector) as PieChartSector
        thumbUpSectorView = findViewById(R.id.student_report_thumb_up_sector) as PieChartSector
        thumbDownSectorView = findViewById(R.id.student_report_thumb_down_sector) as PieChartSector
        pieChartLayout = findViewById(R.id.student_report_pie_chart) as LinearLayout
        totalCount = findViewById(R.id.student_report_total) as TextView
        presentCountTv = findViewById(R.id.student_report_present_count) as TextView
        absentCountTv = findViewById(R.id.student_report_absent_count) as TextView
        lateCountTv = findViewById(R.id.student_report_late_count) as TextView
        medicalCountTv = findViewById(R.id.student_report_medical_count) as TextView
        thumbUpCountTv = findViewById(R.id.student_report_thumbup_count) as TextView
        thumbDownCountTv = findViewById(R.id.student_report_thumb_down_count) as TextView
        presentCountLayout = findViewById(R.id.present_count_layout) as LinearLayout
        absentCountLayout = findViewById(R.id.absent_count_layout) as LinearLayout
        lateCountLayout = findViewById(R.id.late_count_layout) as LinearLayout
        medicalCountLayout = findViewById(R.id.medical_count_layout) as LinearLayout
        thumbUpCountLayout = findViewById(R.id.thumbup_count_layout) as LinearLayout
        thumbDownCountLayout = findViewById(R.id.thumb_down_count_layout) as LinearLayout
    }

    private fun fillViews() {
         // Name and avatar are filled only when the student was found; the count views are filled
         // either way.
         if(selectedStudent != null){
             firstName.text = selectedStudent?.firstName
             lastName.text = selectedStudent?.lastName
             ImageLoader.loadImage(this, avatar, selectedStudent)
         }
        // The argument is the attendance code. Each count goes to its own label and layout, and a
        // zero count hides that layout.
        val totalPresent = getAttendanceCount(0)
        setAttendanceCount(presentCountTv, totalPresent, presentCountLayout)

        val totalAbsent = getAttendanceCount(1)
        setAttendanceCount(absentCountTv, totalAbsent, absentCountLayout)

        val totalLate = getAttendanceCount(2)
        setAttendanceCount(lateCountTv, totalLate, lateCountLayout)

        val totalMedical = getAttendanceCount(3)
        setAttendanceCount(medicalCountTv, totalMedical, medicalCountLayout)

        val totalThumbUp = getAttendanceCount(4)
        setAttendanceCount(thumbUpCountTv, totalThumbUp, thumbUpCountLayout)

        val totalThumbDown = getAttendanceCount(5)
        setAttendanceCount(thumbDownCountTv, totalThumbDown, thumbDownCountLayout)
    }

    private fun setUpCircle() {
        val totalPresent = getAttendanceCount(0).toFloat()
        val totalAbsent = getAttendanceCount(1).toFloat()
        val totalLate = getAttendanceCount(2).toFloat()
        val totalMedical = getAttendanceCount(3).toFloat()
        val totalThumbUp = getAttendanceCount(4).toFloat()
        val totalThumbDown = getAttendanceCount(5).toFloat()
        // Rows whose code is outside 0 to 5 are not counted in the total, so the six sectors
        // always sum to the full circle or to nothing.
        val total = totalPresent + totalAbsent + totalLate + totalMedical + totalThumbUp + totalThumbDown

        totalCount.text = getString(R.string.student_report_total, total.toInt())

        val presentPercentage: Float
        val absentPercentage: Float
        val latePercentage: Float
        val medicalPercentage: Float
        val thumbUPPercentage: Float
        val thumbDownPercentage: Float

        // With no rows every share is 0, which avoids dividing by zero, and each sector then gets
        // a zero sweep and an empty label.
        if (total != 0f){
            presentPercentage = totalPresent/total
            absentPercentage = totalAbsent/total
            latePercentage = totalLate/total
            medicalPercentage = totalMedical/total
            thumbUPPercentage = totalThumbUp/total
            thumbDownPercentage = totalThumbDown/total
        } else {
            presentPercentage = 0f
            absentPercentage = 0f
            latePercentage = 0f
            medicalPercentage = 0f
            thumbUPPercentage = 0f
            thumbDownPercentage = 0f
        }

        // sectors are laid out in the order: late, absent, present, medical, thumb up, thumb down
        val lateStart = 0f
        // Each "End" value is a sweep length in degrees, not an end angle, and the next start adds
        // it to the previous start. With 2 late, 3 absent and 5 present out of 10, late covers 0
        // to 72, absent starts at 72 and sweeps 108, and present starts at 180 and sweeps 180.
        val lateEnd = 360f * latePercentage
        val absentStart = lateEnd + lateStart
        val absentEnd = 360f * absentPercentage
        val presentStart = absentStart + absentEnd
        val presentEnd = 360f * presentPercentage
        val medicalStart = presentStart + presentEnd
        val medicalEnd = 360f * medicalPercentage
        val thumbUpStart = medicalStart + medicalEnd
        val thumbUpEnd = 360f * thumbUPPercentage
        val thumbDownStart = thumbUpStart + thumbUpEnd
        val thumbDownEnd = 360f * thumbDownPercentage

        presentSectorView.setUpView(presentStart, presentEnd, percentToText(presentPercentage), resources.getColor(R.color.green))
        lateSectorView.setUpView(lateStart, lateEnd, percentToText(latePercentage), resources.getColor(R.color.blue))
        absentSectorView.setUpView(absentStart, absentEnd, percentToText(absentPercentage), resources.getColor(R.color.red_chart))
        medicalSectorView.setUpView(medicalStart, medicalEnd, percentToText(medicalPercentage), resources.getColor(R.color.medical_color))
        thumbUpSectorView.setUpView(thumbUpStart, thumbUpEnd, percentToText(thumbUPPercentage), resources.getColor(R.color.thumb_up))
        thumbDownSectorView.setUpView(thumbDownStart, thumbDownEnd, percentToText(thumbDownPercentage), resources.getColor(R.color.thumb_down))
    }

    /**
     * The fraction is scaled to a percent with at most two decimals, so 0.125 gives "12.5%" and
     * 1.0 gives "100%". A zero share gives an empty label, so empty sectors show no text.
     */
    private fun percentToText(percent: Float):String{
        return if (percent > 0){
            val sharedFormat = DecimalFormat("##.##")
            sharedFormat.format(percent.toDouble()*100) + "%"
        } else {
            ""
        }
    }

    private fun setUpListener() {
        // Tab positions are shifted down by one so they match the attendance codes. The first tab
        // becomes -1 and falls to the else branches, which show every row; tab 1 is code 0
        // (present).
        attendanceTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Leaving a code tab puts its sector back in place.
                val position = tab.position - 1
                when (position){
                    0 -> reversAnimation(presentSectorView)
                    1 -> reversAnimation(absentSectorView)
                    2 -> reversAnimation(lateSectorView)
                    3 -> reversAnimation(medicalSectorView)
                    4 -> reversAnimation(thumbUpSectorView)
                    5 -> reversAnimation(thumbDownSectorView)
                    else -> reportData.addAll(originalReportData)
                }

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position - 1
                // Always filtered from the baseline, not from the current list, so switching
                // between code tabs never narrows an already filtered result.
                reportData.clear()
                when (position) {
                    0 -> {
                        AnalyticsManager.sendEventWithParam(this@StudentReportActivity, "att_filter_btn_pr", "present")
                        reportData.addAll(getReportDataByAttendance(0))
                        // The sector moves out only when the filter shows fewer rows than the
                        // baseline, which includes the case of zero matches. If every row has this
                        // code, the sector stays where it is.
                        if (!(originalReportData.size <= reportData.size))
                            animateView(presentSectorView)
                    }
                    1 -> {
                        AnalyticsManager.sendEventWithParam(this@StudentReportActivity, "att_filter_btn_pr", "absent")
                        reportData.addAll(getReportDataByAttendance(1))
                        if (!(originalReportData.size <= reportData.size))
                            animateView(absentSectorView)
                    }
                    2 -> {
                        AnalyticsManager.sendEventWithParam(this@StudentReportActivity, "att_filter_btn_pr", "late")
                        reportData.addAll(getReportDataByAttendance(2))
                        if (!(originalReportData.size <= reportData.size))
                            animateView(lateSectorView)
                    }
                    3 -> {
                        AnalyticsManager.sendEventWithParam(this@StudentReportActivity, "att_filter_btn_pr", "medical")
                        reportData.addAll(getReportDataByAttendance(3))
                        if (!(originalReportData.size <= reportData.size))
                            animateView(medicalSectorView)
                    }
                    4 -> {
                        AnalyticsManager.sendEventWithParam(this@StudentReportActivity, "att_filter_btn_pr", "thumbUp")
                        reportData.addAll(getReportDataByAttendance(4))
                        if (!(originalReportData.size <= reportData.size))
                            animateView(thumbUpSectorView)
                    }
                    5 -> {
                        AnalyticsManager.sendEventWithParam(this@StudentReportActivity, "att_filter_btn_pr", "thumbDown")
                        reportData.addAll(getReportDataByAttendance(5))
                        if (!(originalReportData.size <= reportData.size))
                            animateView(thumbDownSectorView)
                    }
                    else -> {
                        AnalyticsManager.sendEventWithParam(this@StudentReportActivity, "att_filter_btn_pr", "total")
                        reportData.addAll(originalReportData)
                    }
                }
                // The adapter holds reportData itself, so a notify is enough to show the new
                // filter.
                if (mAdapter != null)
                    mAdapter!!.notifyDataSetChanged()

            }
        })
    }

    private fun animateView (view : PieChartSector){
        // Slides the sector by its own deltaX and deltaY over 500 ms. fillAfter keeps it drawn at
        // the offset once the animation ends.
        val animation = TranslateAnimation(0f,view.deltaX, 0f, view.deltaY)
        animation.duration = 500
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    private fun reversAnimation (view : PieChartSector){
        // A zero-distance animation with fillAfter replaces the held offset, so the sector is
        // drawn at its laid-out position again.
        val animation = TranslateAnimation(0f,0f, 0f, 0f)
        animation.duration = 500
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    private fun setUpRecyclerView() {
        mRecyclerView = findViewById(R.id.student_report_activity_recycler_view)
        // If the layout has no recycler, mAdapter stays null, and the later null checks on the
        // adapter skip the notify calls.
        if (mRecyclerView == null) return
        mRecyclerView!!.layoutManager = LinearLayoutManager(this)
        mAdapter = StudentReportAdapter(reportData, this)
        mRecyclerView!!.adapter = mAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.student_report_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.pie_chart -> {
                if (pieChartLayout.visibility == View.VISIBLE){
                    pieChartLayout.visibility = View.GONE
                    AnalyticsManager.sendEventWithParam(this, "diagram_btn_pr", "hide")
                } else {
                    pieChartLayout.visibility = View.VISIBLE
                    AnalyticsManager.sendEventWithParam(this, "diagram_btn_pr", "show")
                }
                return true
            }
            R.id.csv_export -> {
                // Exports reportData, so an active tab filter limits the CSV to the rows shown.
                // The FileProvider authority string must match the provider declared for the app,
                // or getUriForFile throws.
                val file = CvsReportUtil.createStudentReport(this, reportData, selectedStudent)
                val uri = FileProvider.getUriForFile(this, "net.attendancemanager.fileprovider",file)
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "*/*"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.class_report_email_subject))
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                // Starts the share only when some app can handle it, so the activity does not fail
                // when no share target is installed.
                if (shareIntent.resolveActivity(packageManager) != null) {
                    startActivity(shareIntent)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setDataForAllClasses() {
        // Walks each day, then each class recorded on that day. A row is added only when the class
        // is not deleted and the student has an entry for that class. Each row gets its own
        // AMClass built from the repository result and the notes for that student, class and day.
        for ((timestamp, data) in timestamps) {
            for ((clsId, value) in (data as Map<String, Any>)) {
                if (ClassRepo.isClassDeleted(clsId)) continue
                val clsAttendance = value as Map<String, Any?>
                // With no student, the loops run but add nothing, so the report stays empty.
                if (selectedStudent == null) continue
                if (clsAttendance[selectedStudent!!.id] == null) continue
                // The stored value must be a Long, or this cast throws.
                val attendance = clsAttendance[selectedStudent!!.id] as Long
                val row = StudentReportRow()
                row.timestamp = timestamp.toLong()
                row.studClass = AMClass(ClassRepo.getClassById(clsId))
                row.attendance = attendance
                row.attendanceNote = NotesRepo.getInstance().getNotes(selectedStudent!!.id, clsId, timestamp)
                reportData.add(row)
            }
        }
        // Puts the adapter in all-classes mode. onCreate creates the adapter before this runs.
        if (mAdapter != null && mAdapter != null) {
            mAdapter!!.allClasses = true
        }
        updateReportData()
    }

    private fun setDataForSelectedClass() {
        // Requires selectedClass and selectedStudent to be non-null; both are dereferenced with
        // !!. The same class object from the repository is shared by every row.
        val cls = ClassRepo.getClassById(selectedClass!!.id)
        for ((timestamp, data) in timestamps) {
            val clsAttendance = data as Map<String, Any?>
            // check if this class takes attendance for this day or not
            if (clsAttendance[selectedClass!!.id] == null) continue
            val studentAttendance = clsAttendance[selectedClass!!.id] as Map<String, Any?>
            if (studentAttendance[selectedStudent!!.id] == null) continue
            val attendance = studentAttendance[selectedStudent!!.id] as Long
            val row = StudentReportRow()
            row.timestamp = timestamp.toLong()
            row.studClass = cls
            row.attendance = attendance
            row.attendanceNote = NotesRepo.getInstance().getNotes(selectedStudent!!.id, selectedClass!!.id, timestamp)
            reportData.add(row)
        }
        if (mAdapter != null && mAdapter != null) {
            mAdapter!!.allClasses = false
        }
        updateReportData()
    }

    private fun updateReportData() {
        // The order comes from StudentReportRow's own comparison. The sorted list becomes the
        // baseline, so filters keep this order.
        Collections.sort(reportData)
        originalReportData.clear()
        originalReportData.addAll(reportData)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Missing dates default to 0 before the range lookup. A lookup result that is null or not a
     * HashMap leaves timestamps empty. For the class id "AM", selectedClass stays null, which
     * onCreate sends down the all-classes path.
     */
    private fun getIntentData() = intent?.let {
        val stdId = it.getStringExtra("extra_student_report_student_id")
        val clsId = it.getStringExtra("extra_student_report_class_id")
        val startTimestamp = it.getLongExtra("extra_student_report_start_date", 0)
        val endTimestamp = it.getLongExtra("extra_student_report_end_date", 0)
        timestamps = FirebaseUtil.getAttendanceForDateRange(startTimestamp, endTimestamp) as? HashMap<String, Any> ?: HashMap()
        if (stdId != null) {
            selectedStudent = StudentRepo.getStudentById(stdId, false)
        }
        if (clsId != null && clsId != "AM") {
            selectedClass = ClassRepo.getClassById(clsId)
        }
    }

    /**
     * Returns the baseline rows whose code equals the argument, in sorted order. An empty baseline
     * or an unused code gives an empty list.
     */
    private fun getReportDataByAttendance(attendance: Int): List<StudentReportRow>{
        val selectedList = mutableListOf<StudentReportRow>()
        for (item in originalReportData){
            if (item.attendance == attendance.toLong()){
                selectedList.add(item)
            }
        }
        return selectedList
    }

    /**
     * Same match as the filter, counted instead of collected, so a count always equals the size of
     * its tab's filtered list.
     */
    private fun getAttendanceCount(attendance: Int) : Int{
        var count = 0
        for (item in originalReportData){
            if (item.attendance == attendance.toLong()){
                count++
            }
        }
        return count
    }

    /**
     * Shrinks the text as digits are added: 999 uses 12dp, 1000 to 9999 use 9dp, and 10000 and
     * above use 7dp. A zero count hides the whole count layout and leaves the text unset. Nothing
     * here shows the layout again.
     */
    private fun setAttendanceCount(tv: TextView, count: Int, countLayout: LinearLayout){
        if (count < 1000)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
        else if (count in 1000..9999)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9F)
        else if (count >= 10000)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7F)
        if(count > 0){
            tv.text = StringBuilder().append("").append(count.toString())
        } else {
            countLayout.visibility = View.GONE
        }
    }
}
