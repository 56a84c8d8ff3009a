/*
 * Lets the user pick a class and a date range, then opens the matching attendance report. onCreate
 * gets a UserSelectionViewModel shared with the activity. onCreateView reads the selected class
 * from it, restores the last chosen dates from shared preferences, and wires up the click
 * listeners. The date pickers save each choice as GMT-midnight milliseconds in preferences and
 * keep startDate and endDate in seconds. The continue button checks that a class is selected and
 * that FirebaseUtil has attendance in the range. It then opens the master report fragment for
 * class id "AM", or ClassReportActivity for any other class.
 */
package com.belriro.attendancemanager.fragment.reports

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.lifecycle.ViewModelProviders
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.SharePrefUtils
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.activities.ClassReportActivity
import com.belriro.attendancemanager.activities.HelpActivity
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.FragmentClassReportBinding
import com.belriro.attendancemanager.firebase_manager.FirebaseUtil
import com.belriro.attendancemanager.fragment.AMFragment
import com.belriro.attendancemanager.fragment.ClassSelectionFragment
import com.belriro.attendancemanager.fragment.DatePickerFragment
import com.belriro.attendancemanager.fragment.settings.SettingsFragment
import com.belriro.attendancemanager.interfaces.IDateSelectorListener
import com.belriro.attendancemanager.masterclassreport.MasterClassReportFragment
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.viewmodels.UserSelectionViewModel
import java.util.Calendar
import java.util.TimeZone

class ClassReportFragment : AMFragment() {
    lateinit var binding: FragmentClassReportBinding
    lateinit var selectionViewModel: UserSelectionViewModel
    private var selectedClass: AMClass? = null
    /**
     * One-shot flag set through setResetViewModel; onCreateView clears it before calling reset, so
     * the reset happens only on the next view creation.
     */
    private var resetViewModel = false

    /**
     * Both values are epoch seconds, not milliseconds: startDate is the start of the chosen day
     * and endDate is the last second of the chosen end day. For example, a saved value of
     * 86,400,000 ms for both gives startDate 86,400 and endDate 86,400 + 86,399 = 172,799.
     */
    var startDate: Long = 0
    var endDate: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity != null) {
            // Scoped to the activity, so the class picked in ClassSelectionFragment is still there
            // when this fragment's view is rebuilt.
            selectionViewModel = ViewModelProviders.of(activity!!).get(UserSelectionViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentClassReportBinding.inflate(inflater, container, false)
        setUpToolbar()

        // The reset must run before selectedClass is read below, so that a reset really clears the
        // previous choice.
        if (resetViewModel) {
            resetViewModel = false
            selectionViewModel.reset()
        }
        // Read again on every view creation, which picks up a class chosen in
        // ClassSelectionFragment after navigating back.
        selectedClass = selectionViewModel.selectedClass

        fillViews()
        setUpListeners()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(activity, "cls_report_sc")
        setUpToolbar()
    }

    private fun fillViews() {
        // today at midnight GMT, used when no dates were saved
        val currentCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        currentCal[Calendar.HOUR_OF_DAY] = 0
        currentCal[Calendar.MINUTE] = 0
        currentCal[Calendar.SECOND] = 0
        val currentDate = currentCal.timeInMillis

        // Preferences hold milliseconds as strings; when nothing is saved, both dates default to
        // today, so a first visit shows a one-day range.
        val prefilledStartDate = SharePrefUtils.getString(context!!, "shared_pref_class_report_start1", currentDate.toString()).toLong()
        val prefilledEndDate = SharePrefUtils.getString(context!!, "shared_pref_class_report_end1", currentDate.toString()).toLong()

        binding.classReportStartDate.text = Utils.convertMillisecondsToDate(prefilledStartDate)
        binding.classReportEndDate.text = Utils.convertMillisecondsToDate(prefilledEndDate)

        // set our class variables
        startDate = prefilledStartDate / 1000
        // +24 hours for whole day
        endDate = prefilledEndDate / 1000 + 86400 - 1

        // Only changes the views when a class exists; with none selected, the prompt stays as the
        // layout defines it.
        updateClassUi(selectedClass)
    }

    private fun updateClassUi(selectedClass: AMClass?) {
        if (selectedClass == null) {
            return
        }

        // if class is selected set up views appropriately
        binding.classReportClassInfoLayout.visibility = View.VISIBLE
        binding.classReportPrompt.visibility = View.GONE

        binding.classReportClassName.text = selectedClass.name
        // The info line is hidden for both null and empty text, so no blank row is shown.
        if (selectedClass.info == null || selectedClass.info!!.isEmpty()) {
            binding.classReportClassInfo.visibility = View.GONE
        } else {
            binding.classReportClassInfo.text = selectedClass.info
            binding.classReportClassInfo.visibility = View.VISIBLE
        }
        // Clears any earlier "no class" error now that a class is shown.
        binding.classReportError.text = ""
    }

    private fun setUpListeners() {
        binding.classReportStartDateLayout.setOnClickListener(View.OnClickListener {
            AnalyticsManager.sendEvent(activity, "start_date_pr")

            val datePicker = DatePickerFragment()
            // The picker takes seconds, so it opens on the currently chosen start day.
            datePicker.setSelectedSeconds(startDate)

            datePicker.setListener(object : IDateSelectorListener {
                override fun onDateSelected(view: DatePicker?, year: Int, month: Int, day: Int) {
                    val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                    // This indexed assignment is Calendar.set(year, month, day, 0, 0, 0), which
                    // sets the time to 00:00:00 GMT on the picked day.
                    cal[year, month, day, 0, 0] = 0

                    // set up ui
                    binding.classReportStartDate.text = Utils.convertMillisecondsToDate(cal.timeInMillis)
                    // Saved so the next fillViews restores this start date.
                    SharePrefUtils.saveString(context, "shared_pref_class_report_start1", "" + cal.timeInMillis.toString())

                    // set up model
                    startDate = cal.timeInMillis/1000
                    // Clears a stale "no data" message once the range changes.
                    binding.classReportError.text = ""
                }
            })

            val fragmentManager = childFragmentManager
            datePicker.show(fragmentManager, "datePicker")
        })

        binding.classReportEndDateLayout.setOnClickListener(View.OnClickListener {
            AnalyticsManager.sendEvent(activity, "end_date_pr")

            val datePicker = DatePickerFragment()
            // endDate is the last second of its day in GMT, so the picker still opens on the
            // chosen end day.
            datePicker.setSelectedSeconds(endDate)

            datePicker.setListener(object : IDateSelectorListener {
                override fun onDateSelected(view: DatePicker?, year: Int, month: Int, day: Int) {
                    val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                    cal[year, month, day, 0, 0] = 0

                    // Set up ui
                    binding.classReportEndDate.text = Utils.convertMillisecondsToDate(cal.timeInMillis)
                    SharePrefUtils.saveString(context, "shared_pref_class_report_end1", "" + cal.timeInMillis.toString())

                    // set up model
                    endDate = cal.timeInMillis/1000 + 86400 - 1
                    binding.classReportError.text = ""

                }
            })

            val fragmentManager = childFragmentManager
            datePicker.show(fragmentManager, "datePicker")
        })

        binding.classReportClassSelectionLayout.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "choose_cls_pr")
            val classSelectionFragment = ClassSelectionFragment()
            classSelectionFragment.title = getString(R.string.class_report_class_selection_title)
            // Both flags configure ClassSelectionFragment for this screen. Passing
            // navigationListener on lets it navigate on after a choice.
            classSelectionFragment.setShowAllClasses(true)
            classSelectionFragment.setFromClassReport(true)
            classSelectionFragment.navigationListener = navigationListener
            onLoadNextFragment(classSelectionFragment)
        }

        binding.classReportContinue.setOnClickListener(View.OnClickListener {
            AnalyticsManager.sendEvent(activity, "cont_btn_pr")

            // ensure class is selected
            if (selectedClass == null) {
                binding.classReportError.text = getString(R.string.class_report_no_class)
                return@OnClickListener
            }

            // ensure there is actually data for that class/start/end date
            if (startDate > endDate || !isClassReportDataAvailable(startDate, endDate, selectedClass!!.id == "AM")) {
                binding.classReportError.text = getString(R.string.class_report_no_data)
                return@OnClickListener
            }
                    // The earlier return already guarantees selectedClass is non-null here; only
                    // the id decides which report opens.
                    if (selectedClass != null && selectedClass!!.id == "AM") {
                        startMasterReportFragment()
                    } else {
                        val intent = Intent(context, ClassReportActivity::class.java)
                        // The dates are passed as seconds, under the same keys that
                        // startMasterReportFragment uses for its arguments.
                        intent.putExtra("extra_class_report_class_id", selectedClass!!.id)
                        intent.putExtra("extra_student_report_start_date", startDate)
                        intent.putExtra("extra_student_report_end_date", endDate)
                        startActivity(intent)
                    }

        })
    }

    /**
     * Sends the same range as fragment arguments and hands navigationListener on, so the master
     * report opens in the same navigation flow.
     */
    fun startMasterReportFragment() {
        val masterClassReportFragment = MasterClassReportFragment()
        val args = Bundle()
        args.putLong("extra_student_report_start_date", startDate)
        args.putLong("extra_student_report_end_date", endDate)
        masterClassReportFragment.arguments = args

        masterClassReportFragment.title = "Master Report"
        masterClassReportFragment.navigationListener = navigationListener
        onLoadNextFragment(masterClassReportFragment)
    }

    private fun setUpToolbar() {
        // Called from both onCreateView and onResume, so the settings menu is restored when
        // returning to this screen.
        setHasOptionsMenu(true)
        menuId = R.menu.settings_menu
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The settings_menu resource is expected to hold the settings_icon and help_icon items
        // handled in onOptionsItemSelected.
        inflater.inflate(R.menu.settings_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.settings_icon -> {
                AnalyticsManager.sendEvent(activity, "settings_pr")
                val settingsFragment = SettingsFragment()
                settingsFragment.title = getString(R.string.settings_settings)
                settingsFragment.navigationListener = navigationListener
                onLoadNextFragment(settingsFragment)
                true
            }
            R.id.help_icon -> {
                AnalyticsManager.sendEvent(activity, "help_btn_pr")
                val helpActivity = Intent(context, HelpActivity::class.java)
                helpActivity.putExtra("com.attendancemanager.help.type", 4)
                startActivity(helpActivity)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns false when FirebaseUtil gives null or an empty map. With allClasses set, any
     * non-empty result is enough. Otherwise each entry's value is treated as a map, and the method
     * returns true as soon as one of them holds the selected class id.
     */
    private fun isClassReportDataAvailable(startDate: Long, endDate: Long, allClasses: Boolean = false): Boolean {
        val attendanceData = FirebaseUtil.getAttendanceForDateRange(startDate, endDate)
        if (attendanceData != null && attendanceData.size > 0) {
            if (allClasses) return true
            for (entry in attendanceData.entries) {
                val oneDay: Map<*, *> = entry.value as Map<*, *>
                // Relies on the continue handler having checked selectedClass for null before
                // calling.
                if (oneDay[selectedClass!!.id] != null) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Must be called before the view is created to have any effect, since only onCreateView reads
     * the flag.
     */
    fun setResetViewModel(resetViewModel: Boolean) {
        this.resetViewModel = resetViewModel
    }
}
