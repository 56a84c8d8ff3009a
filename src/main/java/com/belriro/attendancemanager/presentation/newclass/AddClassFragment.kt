/*
 * Shows the add or edit class form, bound through data binding to the ClassViewModel that its host
 * activity owns. The fragment connects the ViewModel's LiveData outputs to field errors and menu
 * refreshes. It subscribes to the ViewModel's Rx event streams to open the weekday chooser, the
 * time picker and the default-student screen, and each choice goes back into a ViewModel setter.
 * Save and help come from the options menu: the save item is shown only when the ViewModel grants
 * write permission, and a successful save closes the activity.
 */
package com.belriro.attendancemanager.presentation.newclass

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker

import androidx.lifecycle.ViewModelProvider

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.HelpConstants
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.FragmentAddClassBinding
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics
import com.belriro.attendancemanager.interfaces.IMultiChoiceSelectionListener
import com.belriro.attendancemanager.presentation.activities.HelpActivity
import com.belriro.attendancemanager.presentation.fragment.AMFragment
import com.belriro.attendancemanager.presentation.fragment.addToComposite
import com.belriro.attendancemanager.presentation.fragment.MultiChoiceDialog

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AddClassFragment : AMFragment(), IBackButtonAnalytics {
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance AddClassActivity
     * created and set up with the class id.
     */
    lateinit var viewModel: ClassViewModel
    lateinit var binding: FragmentAddClassBinding
    /**
     * Weekday labels from R.array.weekdays, loaded in onCreateView before any weekday dialog can
     * be shown.
     */
    private var weekdaysData: List<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a host activity there is no shared ViewModel, so the fragment throws at once.
        activity?.let {
            viewModel = ViewModelProvider(it).get(ClassViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentAddClassBinding.inflate(inflater, container, false)

        // Lets the bound LiveData expressions update the views only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        setUpToolBar()
        setUpWeekdays()
        setUpListeners()

        // Runs on every view creation, including when the fragment comes back from the back stack
        // after a replace.
        viewModel.initialize()

        return binding.root
    }

    /**
     * Reports the screen again each time the fragment resumes, for example after returning from
     * HelpActivity.
     */
    override fun onResume() {
        super.onResume()
        setScreen()
    }

    /**
     * Also called from the weekday dialog's dismiss callback so that this screen is reported
     * again.
     */
    internal fun setScreen() {
        if (viewModel.isCreate) {
            AnalyticsManager.setScreen(activity, "new_cls_sc")
        } else {
            AnalyticsManager.setScreen(activity, "edit_cls_sc")
        }
    }

    fun setUpListeners() {
        // A change to member rebuilds the options menu, which runs onPrepareOptionsMenu and the
        // save item's visibility check again.
        viewModel.member.observe(viewLifecycleOwner) {
            activity?.invalidateOptionsMenu()
        }

        viewModel.fillViewsInterceptor.observe(viewLifecycleOwner) {
        }

        // Each emission carries the currently selected weekdays, which preselect options in a new
        // MultiChoiceDialog; the chosen list goes back through setSelectedDays.
        viewModel.showWeekDayDialog
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ selectedWeekdays ->

                    AnalyticsManager.sendEventWithParam(activity, "form_cell_pr", "weekdays")

                    val dialog = MultiChoiceDialog()
                    dialog.setTitle(getString(R.string.add_class_header_weekdays))
                    dialog.setOptions(weekdaysData, selectedWeekdays)

                    dialog.setListener(object : IMultiChoiceSelectionListener {
                        override fun onItemsSelected(selectedWeekDay: List<Int>) {
                            viewModel.setSelectedDays(selectedWeekDay)
                        }

                        override fun onDialogDismiss() {
                            setScreen()
                        }
                    })
                    // Shown on childFragmentManager so the dialog belongs to this fragment.
                    dialog.show(childFragmentManager, "")
                }).addToComposite(onStartComposite)

        binding.addClassClassName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                AnalyticsManager.sendEventWithParam(activity, "form_cell_pr", "class_name")
            }
        }

        binding.addClassAdditionalInfo.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                AnalyticsManager.sendEventWithParam(activity, "form_cell_pr", "additional_info")
            }
        }

        viewModel.weekdaysError.observe(viewLifecycleOwner) {
            binding.classWeekdays.setError(it)
        }

        viewModel.classNameError.observe(viewLifecycleOwner) {
            binding.addClassClassName.setError(it)
        }

        // Opens the student screen through the activity's navigation listener; the new fragment
        // gets that listener too, so it can navigate further.
        viewModel.studClick
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    AnalyticsManager.sendEventWithParam(activity, "form_cell_pr", "class_students")

                    val fragment = DefaultStudentFragment()
                    fragment.title = getString(R.string.default_student_title)

                    fragment.navigationListener = this.navigationListener
                    onLoadNextFragment(fragment)
                }).addToComposite(onStartComposite)

        viewModel.showTimePicker
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The picker starts from the hours, minutes and 24-hour flag carried by the
                    // event, and the picked time goes back through setTimeForClass.
                    TimePickerDialog(context, object : TimePickerDialog.OnTimeSetListener {
                        override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                            viewModel.setTimeForClass(hourOfDay, minute)
                        }
                    }, it.hours, it.minutes, it.is24Hours).show()

                }).addToComposite(onStartComposite)

        viewModel.newClassCreatedEvent
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    AnalyticsManager.sendEventWithoutScreen(context, "class_created ", it.toBundle())
                }).addToComposite(onStartComposite)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.done_icon -> {
                AnalyticsManager.sendEvent(activity, "save_btn_pr")
                Utils.hideKeyboard(activity)
                // On false the form stays open; on true the activity is finished directly, so the
                // unsaved-changes prompt in onBackPressed never appears.
                if (viewModel.saveClass()) {
                    activity?.finish()
                }
            }

            R.id.help_icon -> {
                AnalyticsManager.sendEvent(activity, "help_btn_pr")
                val helpIntent = Intent(context, HelpActivity::class.java)
                // ADD_CLASS_HELP is passed as-is for HelpActivity to read as the help type.
                helpIntent.putExtra("com.attendancemanager.help.type", HelpConstants.ADD_CLASS_HELP)
                startActivity(helpIntent)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_info_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setUpToolBar() {
        activity?.title = viewModel.getTitle()
        // Without this the activity would not call this fragment's menu callbacks.
        setHasOptionsMenu(true)
    }

    private fun setUpWeekdays() {
        weekdaysData = resources.getStringArray(R.array.weekdays).toList()
    }

    override fun sendBackButtonAnalytics() {
        AnalyticsManager.sendEvent(activity, "cancel_btn_pr")
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        setMenuVisibility(menu)
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * A null menu or a missing done_icon item is ignored.
     */
    private fun setMenuVisibility(menu: Menu?) {
        menu?.findItem(R.id.done_icon)?.isVisible = viewModel.hasWritePermission()
    }
}
