/*
 * Lets the user choose a class and a date range, then opens a report for that class or the master
 * report. When the view is created, the fragment may first reset the activity-scoped selection
 * view model, then reads the selected class from it. `fillViews` restores the last chosen dates
 * from shared preferences, defaulting to today at UTC midnight. The date pickers update
 * `startDate`, `endDate` and the saved preferences. The Continue button checks the range and asks
 * `FirebaseUtil` whether attendance exists in it, then launches `ClassReportActivity`, or
 * `MasterClassReportFragment` for the class id "AM".
 */
package com.belriro.attendancemanager.presentation.fragment.reports

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.activityViewModels

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.SharePrefUtils
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.common.viewmodels.UserSelectionViewModel
import com.belriro.attendancemanager.databinding.FragmentClassReportBinding
import com.belriro.attendancemanager.firebase_manager.FirebaseUtil
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.presentation.activities.ClassReportActivity
import com.belriro.attendancemanager.presentation.activities.HelpActivity
import com.belriro.attendancemanager.presentation.fragment.AMFragment
import com.belriro.attendancemanager.presentation.fragment.ClassSelectionFragment
import com.belriro.attendancemanager.presentation.fragment.DatePickerFragment
import com.belriro.attendancemanager.presentation.fragment.settings.SettingsFragment
import com.belriro.attendancemanager.presentation.masterclassreport.MasterClassReportFragment

import java.util.Calendar
import java.util.TimeZone

class ClassReportFragment : AMFragment() {

    /**
     * Scoped to the host activity rather than this fragment, so the selection outlives this
     * fragment's view and is shared with other fragments of the same activity.
     */
    private val viewModel: UserSelectionViewModel by activityViewModels()

    private lateinit var binding: FragmentClassReportBinding
    /**
     * Held in seconds, not milliseconds: the UTC midnight that starts the chosen first day.
     */
    private var startDate: Long = 0
    /**
     * Seconds at the last second of the chosen end day, so a range whose start and end fall on the
     * same day still covers that whole day.
     */
    private var endDate: Long = 0
    private var selectedClass: AMClass? = null
    /**
     * Set through `setResetViewModel` before the view exists and consumed once in `onViewCreated`.
     */
    private var resetViewModel = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentClassReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar()
        Log.e("TAG", "onViewCreated: ${viewModel}")
        // reset the selected class
        if (resetViewModel) {
            // The flag is cleared before resetting, so a later recreation of the view, such as
            // returning from class selection, keeps whatever was selected afterwards.
            resetViewModel = false
            viewModel.reset()
        }

        // Read after the optional reset, so a reset yields null here and the class prompt stays
        // visible.
        selectedClass = viewModel.selectedClass
        fillViews()
        setUpListeners()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(activity, "cls_report_sc")
        setUpToolbar()
    }

    /**
     * Must run before `setUpListeners`, because the pickers are seeded from the `startDate` and
     * `endDate` fields computed here.
     */
    private fun fillViews() {
        // set default start and end date to today
        val currentCalendarGmt0 = Calendar.getInstance(TimeZone.getTimeZone("GMT") /* UTC */)
        currentCalendarGmt0[Calendar.HOUR_OF_DAY] = 0
        currentCalendarGmt0[Calendar.MINUTE] = 0
        currentCalendarGmt0[Calendar.SECOND] = 0

        val startDateMS = currentCalendarGmt0.timeInMillis.toString()
        val endDateMS = currentCalendarGmt0.timeInMillis.toString()

        // The preferences hold milliseconds as strings under the same keys the date pickers write,
        // so a choice made earlier is restored when the view is created again.
        var classReportStart: Long = SharePrefUtils.getString(
            requireContext(),
            "shared_pref_class_report_start1",
            startDateMS
        ).toLong()
        var classReportEnd: Long = SharePrefUtils.getString(
            requireContext(),
            "shared_pref_class_report_end1",
            endDateMS
        ).toLong()

        binding.classReportStartDate.text = Utils.convertMillisecondsToDate(classReportStart)
        binding.classReportEndDate.text = Utils.convertMillisecondsToDate(classReportEnd)

        // convert to seconds; the end date covers the whole selected day
        classReportStart = classReportStart / 1000
        // Example: a stored end of 86,400,000 ms becomes 86,400 s plus 86,399, giving 172,799, the
        // last second of that UTC day.
        classReportEnd = (classReportEnd / 1000) + ((24 * 60 * 60) - 1)

        startDate = classReportStart
        endDate = classReportEnd

        // With no class selected nothing changes, and the layout's default prompt remains.
        updateClassUi(selectedClass)
    }

    /**
     * Only reacts to a non-null class; passing null leaves the views exactly as they are.
     */
    private fun updateClassUi(selectedClass: AMClass?) {
        if (selectedClass != null) {
            binding.classReportClassInfoLayout.visibility = View.VISIBLE
            binding.classReportPrompt.visibility = View.GONE
            binding.classReportClassName.text = selectedClass.name
            val info = selectedClass.info
            // Hides the info line for both null and empty info, so no blank line is shown.
            if (info == null || info.isEmpty()) {
                binding.classReportClassInfo.visibility = View.GONE
            } else {
                binding.classReportClassInfo.text = selectedClass.info
                binding.classReportClassInfo.visibility = View.VISIBLE
            }
            // Clears any earlier error, such as the missing-class message.
            binding.classReportError.text = ""
        }
    }

    private fun setUpListeners() {
        binding.classReportStartDateLayout.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "start_date_pr")
            val datePickerFragment = DatePickerFragment()
            // Opens the picker on the start date currently held, which is in seconds.
            datePickerFragment.setSelectedSeconds(startDate)
            datePickerFragment.setListener { datePicker: DatePicker, year: Int, month: Int, day: Int ->
                val date = Calendar.getInstance(TimeZone.getTimeZone("GMT") /* UTC */)
                // Sets year, zero-based month and day, with hour, minute and second at zero, in
                // UTC, matching the midnight convention used by `fillViews`.
                date[year, month, day, 0, 0] = 0
                val selectedDate = date.timeInMillis
                binding.classReportStartDate.text = Utils.convertMillisecondsToDate(selectedDate)
                // Saved in milliseconds, the unit `fillViews` expects when it reads the value back
                // and converts it.
                SharePrefUtils.saveString(
                    context,
                    "shared_pref_class_report_start1",
                    "$selectedDate"
                )
                startDate = date.timeInMillis / 1000
                binding.classReportError.text = ""
            }
            datePickerFragment.show(childFragmentManager, "datePicker")
        }

        binding.classReportEndDateLayout.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "end_date_pr")
            val datePickerFragment = DatePickerFragment()
            datePickerFragment.setSelectedSeconds(endDate)
            // Same flow as the start picker, except the stored end time is stretched to the end of
            // the chosen day.
            datePickerFragment.setListener { datePicker: DatePicker, year: Int, month: Int, day: Int ->
                val date = Calendar.getInstance(TimeZone.getTimeZone("GMT") /* UTC */)
                date[year, month, day, 0, 0] = 0
                val selectedDate = date.timeInMillis
                binding.classReportEndDate.text = Utils.convertMillisecondsToDate(selectedDate)
                SharePrefUtils.saveString(
                    context,
                    "shared_pref_class_report_end1",
                    "$selectedDate"
                )
                // Adds 86,399 s so the whole chosen day counts, as `fillViews` does for the
                // restored value.
                endDate = date.timeInMillis / 1000 + ((24 * 60 * 60) - 1)
                binding.classReportError.text = ""
            }
            datePickerFragment.show(childFragmentManager, "datePicker")
        }

        binding.classReportClassSelectionLayout.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "choose_cls_pr")
            // Configured to list every class and told it comes from the class report; it shares
            // this fragment's navigation listener.
            val classSelectionFragment = ClassSelectionFragment()
            classSelectionFragment.title = getString(R.string.class_report_class_selection_title)
            classSelectionFragment.setShowAllClasses(true)
            classSelectionFragment.setFromClassReport(true)
            classSelectionFragment.navigationListener = navigationListener
            onLoadNextFragment(classSelectionFragment)
        }

        binding.classReportContinue.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "cont_btn_pr")
            val classToUse: AMClass? = selectedClass
            if (classToUse != null) {
                // Equal values pass, because `endDate` already extends to the end of its day.
                if (startDate <= endDate) {
                    // The third argument is true only for the "AM" id, which only requires some
                    // attendance in the range rather than for one class.
                    if (isClassReportDataAvailable(
                            startDate,
                            endDate,
                            "AM".equals(classToUse.id)
                        )
                    ) {
                        if ("AM".equals(classToUse.id)) {
                            startMasterReportFragment()
                        } else {
                            // Dates are passed in seconds; the extra keys reuse the student-report
                            // names.
                            val intent = Intent(context, ClassReportActivity::class.java)
                            intent.putExtra(
                                "extra_class_report_class_id",
                                classToUse.id
                            )
                            intent.putExtra(
                                "extra_student_report_start_date",
                                startDate
                            )
                            intent.putExtra(
                                "extra_student_report_end_date",
                                endDate
                            )
                            startActivity(intent)
                        }
                    } else {
                        // A range with no matching data shows the same message as an inverted
                        // range.
                        binding.classReportError.text = getString(R.string.class_report_no_data)
                        return@setOnClickListener
                    }
                } else {
                    binding.classReportError.text = getString(R.string.class_report_no_data)
                    return@setOnClickListener
                }
            } else {
                binding.classReportError.text = getString(R.string.class_report_no_class)
                return@setOnClickListener
            }
        }
    }

    /**
     * Hands the master report the same range in seconds, through fragment arguments that reuse the
     * activity's extra keys.
     */
    fun startMasterReportFragment() {
        val fragment = MasterClassReportFragment()
        val extras = Bundle()
        extras.putLong("extra_student_report_start_date", startDate)
        extras.putLong("extra_student_report_end_date", endDate)
        fragment.arguments = extras
        fragment.title = "Master Report"
        fragment.navigationListener = navigationListener
        onLoadNextFragment(fragment)
    }

    private fun setUpToolbar() {
        // Runs from both `onViewCreated` and `onResume`, so the options menu is set again each
        // time this fragment returns to the front.
        setHasOptionsMenu(true)
        menuId = R.menu.settings_menu
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.settings_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.help_icon -> {
                AnalyticsManager.sendEvent(activity, "help_btn_pr")
                val helpIntent = Intent(context, HelpActivity::class.java)
                // The help screen receives a numeric type to choose its content.
                helpIntent.putExtra("com.attendancemanager.help.type", 4)
                startActivity(helpIntent)
                return true
            }
            R.id.settings_icon -> {
                AnalyticsManager.sendEvent(activity, "settings_pr")
                val fragment = SettingsFragment()
                fragment.title = getString(R.string.settings_settings)
                fragment.navigationListener = navigationListener
                onLoadNextFragment(fragment)
                return true
            }
        }
        // Items not handled here fall through to the base implementation.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks `FirebaseUtil` for attendance in the range, given in seconds. Each value of the result
     * is treated as a map keyed by class id. The result is true as soon as any entry contains the
     * selected class. A null or empty result always gives false; with `allClasses` set, any
     * non-empty result gives true.
     */
    private fun isClassReportDataAvailable(
        startDate: Long,
        endDate: Long,
        allClasses: Boolean = false
    ): Boolean {
        val attendance = FirebaseUtil.getAttendanceForDateRange(startDate, endDate)
        if (attendance != null && attendance.isNotEmpty()) {
            if (allClasses) {
                return true
            }
            for ((_, value) in attendance) {
                val classMap = value as Map<String, Any>
                // Reads the `selectedClass` field rather than a parameter. The Continue handler
                // only calls this after checking that field for null, so the assertion holds
                // there.
                if (classMap[selectedClass!!.id] != null) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Meant to be called by whoever shows this fragment, before its view is created, for the reset
     * to take effect in `onViewCreated`.
     */
    fun setResetViewModel(resetViewModel: Boolean) {
        this.resetViewModel = resetViewModel
    }

}
