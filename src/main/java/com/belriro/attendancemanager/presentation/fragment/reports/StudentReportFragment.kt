/*
 * Builds the request for a student attendance report: it restores the saved date range, shows the
 * student and class chosen on pushed picker screens, and on Continue checks the range and the data
 * before starting StudentReportActivity with ids and second-based bounds. Picker screens share
 * their choices through the activity-scoped UserSelectionViewModel, which onViewCreated reads each
 * time the view comes back, while the dates live in shared preferences and in startDate and
 * endDate.
 */
package com.belriro.attendancemanager.presentation.fragment.reports

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.activityViewModels

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.ImageLoader
import com.belriro.attendancemanager.Util.SharePrefUtils
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.common.viewmodels.UserSelectionViewModel
import com.belriro.attendancemanager.databinding.FragmentStudentReportBinding
import com.belriro.attendancemanager.firebase_manager.FirebaseUtil
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.presentation.activities.HelpActivity
import com.belriro.attendancemanager.presentation.activities.StudentReportActivity
import com.belriro.attendancemanager.presentation.fragment.AMFragment
import com.belriro.attendancemanager.presentation.fragment.ClassSelectionFragment
import com.belriro.attendancemanager.presentation.fragment.DatePickerFragment
import com.belriro.attendancemanager.presentation.fragment.StudentSelectionFragment
import com.belriro.attendancemanager.presentation.fragment.settings.SettingsFragment

import java.util.Calendar
import java.util.TimeZone

/**
 * Picks a student, a class ("AM" for all classes) and a date range, then opens
 * StudentReportActivity when the student has attendance in that range.
 */
class StudentReportFragment : AMFragment() {

    /**
     * Scoped to the activity, so it outlives this view and is shared with the picker fragments
     * loaded in the same activity.
     */
    private val viewModel: UserSelectionViewModel by activityViewModels()

    private lateinit var binding: FragmentStudentReportBinding
    /**
     * Start of the range in seconds since the epoch; set in fillViews and by the start picker.
     */
    private var startDate: Long = 0
    /**
     * End of the range in seconds, always the last second of the chosen day.
     */
    private var endDate: Long = 0
    private var selectedStudent: AMStudent? = null
    private var selectedClass: AMClass? = null
    /**
     * Set from outside before the view is created; the next onViewCreated clears the shared
     * choices once and then drops the flag.
     */
    private var resetViewModel = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new binding for each view, since the view is destroyed when a picker screen replaces
        // this one.
        binding = FragmentStudentReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar()
        // Done before the choices are read below, so a flagged start shows no student or class;
        // clearing the flag first keeps a later return from wiping choices made since.
        if (resetViewModel) {
            resetViewModel = false
            viewModel.reset()
        }

        // The pickers write into the activity-scoped view model, so their choices show when this
        // view is created again after the back press.
        selectedStudent = viewModel.selectedStudent
        selectedClass = viewModel.selectedClass
        fillViews()
        setUpListeners()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(activity, "stud_report_sc")
        // Repeated here so the menu is requested again each time the screen returns to the front.
        setUpToolbar()
    }

    private fun fillViews() {
        // Dates are kept as GMT midnights in milliseconds; today is the default.
        val currentCalendarGmt0 = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        currentCalendarGmt0[Calendar.HOUR_OF_DAY] = 0
        currentCalendarGmt0[Calendar.MINUTE] = 0
        currentCalendarGmt0[Calendar.SECOND] = 0
        val todayMS = currentCalendarGmt0.timeInMillis.toString()

        // Both bounds fall back to today; a stored value that is not a number throws
        // NumberFormatException from toLong.
        val studentReportStart: Long = SharePrefUtils.getString(
            requireContext(),
            "shared_pref_student_report_start1",
            todayMS
        ).toLong()
        val studentReportEnd: Long = SharePrefUtils.getString(
            requireContext(),
            "shared_pref_student_report_end1",
            todayMS
        ).toLong()

        binding.studentReportStartDate.text = Utils.convertMillisecondsToDate(studentReportStart)
        binding.studentReportEndDate.text = Utils.convertMillisecondsToDate(studentReportEnd)

        // The range is in seconds and the end covers its whole day.
        startDate = studentReportStart / 1000
        // Adds 86399 seconds: an end date stored as 1700006400000 ms gives 1700006400 + 86399 =
        // 1700092799, the day's last second.
        endDate = (studentReportEnd / 1000) + ((24 * 60 * 60) - 1)

        // Reflects the choices read in onViewCreated.
        updateStudentUi(selectedStudent)
        updateClassUi(selectedClass)
    }

    private fun updateStudentUi(student: AMStudent?) {
        if (student != null) {
            binding.studentReportStudInfoLayout.visibility = View.VISIBLE
            binding.studentReportPrompt.visibility = View.GONE
            binding.studentReportFirstName.text = student.firstName
            binding.studentReportLastName.text = student.lastName
            ImageLoader.loadImage(context, binding.studentReportProfileAvatar, student)
            // A chosen student clears an earlier "no student" error.
            binding.studentReportError.text = ""
        } else {
            binding.studentReportStudInfoLayout.visibility = View.GONE
            binding.studentReportPrompt.visibility = View.VISIBLE
        }
    }

    private fun updateClassUi(amClass: AMClass?) {
        // A null class leaves the class views as they are.
        if (amClass != null) {
            binding.studentReportClasses.text = amClass.name
            val info = amClass.info
            // Empty or missing info hides its line instead of showing a blank one.
            if (info == null || info.isEmpty()) {
                binding.studentReportClassesInfo.visibility = View.GONE
            } else {
                binding.studentReportClassesInfo.text = info
                binding.studentReportClassesInfo.visibility = View.VISIBLE
            }
        }
    }

    private fun setUpListeners() {
        binding.studentReportStartDateLayout.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "start_date_pr")
            val datePickerFragment = DatePickerFragment()
            // Opens the picker on the current start.
            datePickerFragment.setSelectedSeconds(startDate)
            datePickerFragment.setListener { datePicker: DatePicker, year: Int, month: Int, day: Int ->
                val date = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                // Sets year, month, day, hour and minute, then seconds to 0; month is zero-based,
                // as the picker passes it.
                date[year, month, day, 0, 0] = 0
                val selectedDate = date.timeInMillis
                binding.studentReportStartDate.text = Utils.convertMillisecondsToDate(selectedDate)
                // Saved in milliseconds under the key fillViews reads, so the range survives
                // leaving the screen.
                SharePrefUtils.saveString(context, "shared_pref_student_report_start1", "$selectedDate")
                // No order check here; Continue rejects a start after the end.
                startDate = selectedDate / 1000
                binding.studentReportError.text = ""
            }
            datePickerFragment.show(childFragmentManager, "datePicker")
        }

        binding.studentReportEndDateLayout.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "end_date_pr")
            val datePickerFragment = DatePickerFragment()
            // Passes the stored end, the day's last second, so the picker shows that same day.
            datePickerFragment.setSelectedSeconds(endDate)
            datePickerFragment.setListener { datePicker: DatePicker, year: Int, month: Int, day: Int ->
                val date = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                date[year, month, day, 0, 0] = 0
                val selectedDate = date.timeInMillis
                binding.studentReportEndDate.text = Utils.convertMillisecondsToDate(selectedDate)
                SharePrefUtils.saveString(context, "shared_pref_student_report_end1", "$selectedDate")
                // The end is widened to its day's last second, as in fillViews.
                endDate = selectedDate / 1000 + ((24 * 60 * 60) - 1)
                binding.studentReportError.text = ""
            }
            datePickerFragment.show(childFragmentManager, "datePicker")
        }

        binding.studentReportStudSelectionLayout.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "choose_stud_pr")
            val studentSelectionFragment = StudentSelectionFragment()
            studentSelectionFragment.title = getString(R.string.student_report_select_student)
            studentSelectionFragment.setReport(true)
            studentSelectionFragment.setSingleStudentSelection(true)
            studentSelectionFragment.navigationListener = navigationListener
            // The chosen student returns through the shared view model, read when this view is
            // created again.
            onLoadNextFragment(studentSelectionFragment)
        }

        binding.studentReportClassesLayout.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "choose_cls_pr")
            val classSelectionFragment = ClassSelectionFragment()
            classSelectionFragment.title = getString(R.string.class_report_class_selection_title)
            classSelectionFragment.setShowAllClasses(true)
            classSelectionFragment.navigationListener = navigationListener
            // Same route as the student picker, for the class.
            onLoadNextFragment(classSelectionFragment)
        }

        binding.studentReportContinue.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "cont_btn_pr")
            // Copied to a local val because a var property cannot be smart-cast to non-null.
            val student = selectedStudent
            if (student == null) {
                binding.studentReportError.text = getString(R.string.student_report_no_student)
                return@setOnClickListener
            }
            // With no class picked, "AM" is sent and the report covers every class.
            val classId = selectedClass?.id ?: "AM"
            // && skips the data lookup when the start is after the end, and both failures end in
            // the no-data error below; for example, start 1700092800 with end 1700092799 fails the
            // first test.
            if (startDate <= endDate && hasStudentData(classId, student.id)) {
                val intent = Intent(context, StudentReportActivity::class.java)
                intent.putExtra("extra_student_report_student_id", student.id)
                intent.putExtra("extra_student_report_class_id", classId)
                intent.putExtra("extra_student_report_start_date", startDate)
                // Both bounds go as Long extras in seconds.
                intent.putExtra("extra_student_report_end_date", endDate)
                startActivity(intent)
            } else {
                binding.studentReportError.text = getString(R.string.student_report_no_data)
            }
        }
    }

    /**
     * "AM" looks in every class of the range; any other id only in that class.
     */
    private fun hasStudentData(classId: String, studentId: String): Boolean {
        return if ("AM" == classId) {
            FirebaseUtil.hasDataForStudent(startDate, endDate, studentId)
        } else {
            FirebaseUtil.hasDataForStudent(startDate, endDate, classId, studentId)
        }
    }

    private fun setUpToolbar() {
        // setHasOptionsMenu makes the host call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
        menuId = R.menu.settings_menu
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.settings_menu, menu)
        // super runs after the inflate, with the items already in the menu.
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.help_icon -> {
                AnalyticsManager.sendEvent(activity, "help_btn_pr")
                val helpIntent = Intent(context, HelpActivity::class.java)
                helpIntent.putExtra("com.attendancemanager.help.type", 3)
                startActivity(helpIntent)
                return true
            }
            R.id.settings_icon -> {
                AnalyticsManager.sendEvent(activity, "settings_pr")
                val fragment = SettingsFragment()
                fragment.title = getString(R.string.settings_settings)
                fragment.navigationListener = navigationListener
                // Settings opens inside the same navigation, like the pickers.
                onLoadNextFragment(fragment)
                return true
            }
        }
        // Unhandled items go to the default handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Call before the fragment is shown; a call after its view exists waits until the view is
     * created again.
     */
    fun setResetViewModel(resetViewModel: Boolean) {
        this.resetViewModel = resetViewModel
    }
}
