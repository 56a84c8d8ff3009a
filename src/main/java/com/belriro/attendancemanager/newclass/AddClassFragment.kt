/*
 * Runs a form for creating or editing a class, backed by a ClassViewModel scoped to the host
 * activity. onCreate gets the view model, and onCreateView binds the layout to it, loads the
 * weekday labels and attaches listeners before calling initialize. LiveData from the view model
 * sets field errors and refreshes the menu. Its Rx streams open the weekday dialog, the time
 * picker or the student screen, and report a created class; these subscriptions go into
 * onStartComposite. The done item calls saveClass, finishes the activity on success, and is
 * visible only while hasWritePermission is true.
 */
package com.belriro.attendancemanager.newclass

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.activities.HelpActivity
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.FragmentAddClassBinding
import com.belriro.attendancemanager.fragment.AMFragment
import com.belriro.attendancemanager.fragment.MultiChoiceDialog
import com.belriro.attendancemanager.fragment.addToComposite
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics
import com.belriro.attendancemanager.interfaces.IMultiChoiceSelectionListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Arrays

class AddClassFragment : AMFragment(), IBackButtonAnalytics {
    lateinit var classViewModel: ClassViewModel
    lateinit var binding: FragmentAddClassBinding
    /**
     * Starts empty and is filled by setUpWeekdays, which runs before setUpListeners, so the
     * weekday dialog always receives the labels.
     */
    private var weekdaysData: List<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val act = activity
        if (act != null) {
            // Asking the provider with the activity as owner ties the view model to the activity,
            // so its state outlives this fragment's views.
            classViewModel = ViewModelProvider(act).get(ClassViewModel::class.java)
        } else {
            // With no attached activity there is no owner for the view model, so creation fails
            // here rather than leaving the lateinit field unset.
            throw Exception("Invalid Activity")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddClassBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, binding expressions would not observe the view model's
        // LiveData, and bound views would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = classViewModel

        setUpToolBar()
        setUpWeekdays()
        setUpListeners()
        // initialize runs after the observers are attached, so values it posts to LiveData reach
        // them.
        classViewModel.initialize()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setScreen()
    }

    private fun setScreen(){
        if (classViewModel.isCreate) {
            AnalyticsManager.setScreen(activity, "new_cls_sc")
        } else {
            AnalyticsManager.setScreen(activity, "edit_cls_sc")
        }
    }

    fun setUpListeners() {

        // Invalidating the menu re-runs onPrepareOptionsMenu, so the done item's visibility is
        // checked again against hasWritePermission whenever member changes.
        classViewModel.member.observe(viewLifecycleOwner, Observer {
            activity?.invalidateOptionsMenu()
        })

        classViewModel.fillViewsInterceptor.observe(viewLifecycleOwner, Observer {
        })

        // The dialog is built on the main thread because of observeOn. The emitted value is handed
        // to the dialog together with the labels.
        classViewModel.showWeekDayDialog.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    AnalyticsManager.sendEventWithParam(activity, "form_cell_pr", "weekdays")
                    val dialog = MultiChoiceDialog()
                    dialog.setTitle(getString(R.string.add_class_header_weekdays))
                    dialog.setOptions(weekdaysData, it)
                    dialog.setListener(object : IMultiChoiceSelectionListener {
                        override fun onItemsSelected(items: List<Int>) {
                            // The chosen item indices go back to the view model, which owns the
                            // selected days.
                            classViewModel.setSelectedDays(items)
                        }

                        override fun onDialogDismiss() {
                            // Restores this screen's analytics name once the dialog closes.
                            setScreen()
                        }
                    })
                    dialog.show(childFragmentManager, "")
                }
            ).addToComposite(onStartComposite)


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

        classViewModel.weekdaysError.observe(viewLifecycleOwner, Observer {
            // Each error value from the view model is copied onto its field, so the form shows
            // whatever the view model currently reports.
            binding.classWeekdays.error = it
        })

        classViewModel.classNameError.observe(viewLifecycleOwner, Observer {
            binding.addClassClassName.error = it
        })

        classViewModel.studClick.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    AnalyticsManager.sendEventWithParam(activity, "form_cell_pr", "class_students")
                    val fragment = DefaultStudentFragment()
                    fragment.title = getString(R.string.default_student_title)
                    // Passing this fragment's navigationListener lets the student screen navigate
                    // through the same host.
                    fragment.setNavigationListener(navigationListener)
                    onLoadNextFragment(fragment)
                }
            ).addToComposite(onStartComposite)

        classViewModel.showTimePicker.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { params ->
                    TimePickerDialog(context,
                        TimePickerDialog.OnTimeSetListener { _, hours, minutes ->
                            classViewModel.setTimeForClass(hours, minutes)
                        },
                        params.hours, params.minutes, params.is24Hours())
                        .show()
                }
            ).addToComposite(onStartComposite)

        classViewModel.newClassCreatedEvent.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {amc ->
                    AnalyticsManager.sendEventWithoutScreen(
                        context, "class_created ",
                        amc.toBundle()
                    )


                }
        ).addToComposite(onStartComposite)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.done_icon -> {
                AnalyticsManager.sendEvent(activity, "save_btn_pr")

                Utils.hideKeyboard(activity)
                // saveClass returns whether the save succeeded. When it returns false, the
                // activity stays open so the form can be corrected.
                val done = classViewModel.saveClass()
                if (done) {
                    activity?.finish()
                }
            }
            R.id.help_icon -> {
                AnalyticsManager.sendEvent(activity, "help_btn_pr")
                val intent = Intent(context, HelpActivity::class.java)
                intent.putExtra("com.attendancemanager.help.type", 11)
                startActivity(intent)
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
        activity?.title = classViewModel.title
        // Without this call the fragment never receives the menu callbacks below.
        setHasOptionsMenu(true)
    }

    private fun setUpWeekdays() {
        // The spread operator copies the string array into a fixed-size list in resource order, so
        // dialog indices match the array positions.
        weekdaysData = Arrays.asList(*resources.getStringArray(R.array.weekdays))
    }

    /**
     * Records the cancel event for this form.
     */
    override fun sendBackButtonAnalytics() {
        AnalyticsManager.sendEvent(activity, "cancel_btn_pr")
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        setMenuVisibility(menu)
        super.onPrepareOptionsMenu(menu)
    }

    private fun setMenuVisibility(menu: Menu?) {
        val doneItem = menu?.findItem(R.id.done_icon)
        // The safe calls cover a null menu or a menu without the done item; in either case nothing
        // is changed.
        doneItem?.let { it.isVisible = classViewModel.hasWritePermission() }
    }
}
