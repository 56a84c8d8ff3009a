/*
 * Shows a class's default students in a list backed by an activity-scoped ClassViewModel, and lets
 * users with write permission add students singly or from a group and remove them with a long
 * press. The selection held in the activity-scoped UserSelectionViewModel is merged into
 * ClassViewModel in onActivityCreated, then reset. The mail-all and SMS-all items ask the view
 * model for a send list, and the sendList observer either warns about students in its error list
 * or opens an email or SMS app. Menu items and the view-only label follow viewModel.member and
 * hasWritePermission.
 */
package com.belriro.attendancemanager.presentation.newclass

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.common.viewmodels.UserSelectionViewModel
import com.belriro.attendancemanager.custom_views.ViewModeView
import com.belriro.attendancemanager.interfaces.IChoiceDialogListener
import com.belriro.attendancemanager.interfaces.IListItemClickListener
import com.belriro.attendancemanager.models.AMObject
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.presentation.fragment.AMFragment
import com.belriro.attendancemanager.presentation.fragment.EmailErrorDialog
import com.belriro.attendancemanager.presentation.fragment.GroupListFragment
import com.belriro.attendancemanager.presentation.fragment.StudentSelectionFragment
import com.belriro.attendancemanager.presentation.newclass.data.SendMethod
import com.belriro.attendancemanager.presentation.newclass.data.StudentsSendList

class DefaultStudentFragment : AMFragment(), IListItemClickListener {

    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: DefaultStudentAdapter
    private lateinit var recyclerView: RecyclerView
    lateinit var rootView: View
    lateinit var userViewModel: UserSelectionViewModel
    lateinit var viewModel: ClassViewModel
    private lateinit var assignStudent: Button
    private lateinit var noStudentsLayout: LinearLayout
    private lateinit var viewOnlyLabel: ViewModeView

    /**
     * Needed because ClassViewModel takes constructor arguments; the provider calls it only when
     * the activity holds no ClassViewModel yet, and otherwise returns the existing instance.
     */
    private val viewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ClassViewModel(resources = requireContext().resources) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Scoped to the activity rather than the fragment, so the same instance is returned
            // each time this fragment is recreated within that activity.
            viewModel =
                ViewModelProvider(it, viewModelFactory)[ClassViewModel::class.java] ?: throw Exception("Invalid Activity")
            activity?.let {
                userViewModel =
                    ViewModelProvider(it)[UserSelectionViewModel::class.java] ?: throw Exception("Invalid Activity")
            } ?: throw Exception("Invalid Activity")
            viewModel.getStudentList()
            // Registered before any view exists; showEmptyView delivers only once the fragment is
            // started, and by then setUpViews has assigned noStudentsLayout.
            setObservers()
        } ?: throw Exception("Invalid Activity")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The stored selection is merged into the class, then reset right away so it is not merged
        // again the next time this runs.
        viewModel.addStudents(userViewModel.selectedStudentMap)
        userViewModel.reset()
        // setUpViews must run before the member and showEmptyView observers first deliver, since
        // they touch viewOnlyLabel and noStudentsLayout.
        setRecyclerView()
        setToolbar()
        setUpViews()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(activity as Activity, "cls_stud_sc")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_default_student, container, false)
        // Permission can change with the member, so the menu is rebuilt and onPrepareOptionsMenu
        // reapplies item visibility; the view-only label shows when the user cannot write.
        viewModel.member.observe(viewLifecycleOwner, {
            activity?.invalidateOptionsMenu()
            viewOnlyLabel.visibility =
                if (viewModel.hasWritePermission()) View.GONE else View.VISIBLE
        })
        observeSendList()
        return rootView
    }

    private fun observeSendList() {
        val livStud = viewModel.sendList
        // Errors take precedence. With 3 students, 1 of them in errorSendList, the dialog names
        // that 1, and only its positive button sends to the other 2. If both lists are empty,
        // nothing happens.
        livStud.observe(viewLifecycleOwner, { studSendList ->

            when {
                studSendList.errorSendList.isNotEmpty() -> showSendErrorDialog(studSendList)
                studSendList.canSendList.isNotEmpty() -> sendMessageToStudents(studSendList)
            }
        })
    }

    private fun showSendErrorDialog(studSendList: StudentsSendList) {
        val errorDialog = EmailErrorDialog()
        errorDialog.studentsWithoutEmail = studSendList.errorSendList.map { it.fullName }
        errorDialog.listener = object : IChoiceDialogListener {
            override fun onPositiveClicked() {
                // Sends to canSendList only; the students named in the dialog are left out.
                sendMessageToStudents(studSendList)
                errorDialog.dismiss()
            }

            override fun onNegativeClicked() {
                errorDialog.dismiss()
            }
        }
        errorDialog.show(childFragmentManager, "_sendErrorDialog")
    }

    private fun sendMessageToStudents(studSendList: StudentsSendList) {
        val sendMethod = studSendList.sendMethod
        when (sendMethod) {
            SendMethod.EMAIL -> {
                // All addresses go in BCC with an empty mailto: URI, so only apps handling mailto:
                // are offered; if none exists, the exception is swallowed and nothing happens.
                val emailList: Array<String> = studSendList.canSendList.map { it.email }.toTypedArray()
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_BCC, emailList)
                }
                try {
                    context?.startActivity(intent)
                } catch (ignored: ActivityNotFoundException) {
                }
            }
            SendMethod.SMS -> {
                // Numbers are comma-joined into one sms: URI, e.g. phones 111 and 222 give
                // sms:111,222; any failure to start the activity is ignored.
                val toPhoneMsg = studSendList.canSendList.map { it.phone }.joinToString(",")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$toPhoneMsg"))
                try {
                    startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
            else -> {
            }
        }
    }

    fun setObservers() {
        // Bound to the fragment lifecycle rather than viewLifecycleOwner, so this observer,
        // registered once in onCreate, keeps working when the view is recreated.
        viewModel.showEmptyView.observe(this, { show ->
            noStudentsLayout.visibility = if (show) View.VISIBLE else View.GONE
        })
    }

    fun setUpViews() {
        assignStudent = rootView.findViewById(R.id.default_students_pick_student)
        assignStudent.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "assign_stud_empty_btn_pr")
            navigateToStudentSelection()
        }
        noStudentsLayout = rootView.findViewById(R.id.default_student_no_students)
        viewOnlyLabel = rootView.findViewById(R.id.view_mode_label)
    }

    fun setRecyclerView() {
        viewManager = LinearLayoutManager(context)
        // The adapter reads rows from the view model and reports clicks back here through
        // IListItemClickListener.
        viewAdapter = DefaultStudentAdapter(viewModel, this)
        recyclerView = rootView.findViewById<RecyclerView>(R.id.default_student_recycler_view)
            .apply {
                layoutManager = viewManager
                adapter = viewAdapter
            }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The view model chooses which menu resource is inflated.
        inflater.inflate(viewModel.getDefaultStudentMenu(), menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add_group -> {
                AnalyticsManager.sendEvent(activity, "from_group_pr")
                // Opens the group list in add-to-class mode, passing on this fragment's navigation
                // listener.
                GroupListFragment().apply {
                    title = this@DefaultStudentFragment.getString(R.string.group_list_title_select)
                    setAddGroupToAttendance(true)
                    navigationListener = this@DefaultStudentFragment.navigationListener
                    this@DefaultStudentFragment.onLoadNextFragment(this)
                }
                true
            }
            R.id.add_icon -> {
                AnalyticsManager.sendEvent(activity, "assign_stud_btn_pr")
                navigateToStudentSelection()
                true
            }
            R.id.mail_all -> {
                viewModel.sendMessageToList(SendMethod.EMAIL)
                true
            }
            R.id.sms_all -> {
                viewModel.sendMessageToList(SendMethod.SMS)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun navigateToStudentSelection() {
        // toMutableList hands the selection screen its own list, so its changes do not modify
        // defaultStudentsList itself.
        val selectedStudents = viewModel.defaultStudentsList.toMutableList()
        StudentSelectionFragment().apply {
            setClass(true)
            title = this@DefaultStudentFragment.getString(R.string.students_pick)
            setSelectedStudents(selectedStudents)
            navigationListener = this@DefaultStudentFragment.navigationListener
            this@DefaultStudentFragment.onLoadNextFragment(this)
        }
    }

    fun setToolbar() {
        // Without this call, Android never invokes onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
        activity?.title = title
    }

    override fun onListItemClicked(classObj: AMObject, position: Int?) {}

    override fun onLongListItemClicked(classObj: AMObject, anchor: View?, position: Int?) {
        val ctx = context
        // Every row is treated as an AMStudent; the popup appears only with a context, an anchor
        // view and write permission.
        val student = classObj as AMStudent
        if (ctx != null && anchor != null) {
            if (viewModel.hasWritePermission()) {
                val optionsMenu =
                    PopupMenu(ctx, anchor, Gravity.END)
                optionsMenu.inflate(R.menu.list_option_delete)
                optionsMenu.setOnMenuItemClickListener { menuItem ->
                    if (menuItem.itemId == R.id.delete_option) {
                        // The view model removes the student first. The adapter is then told the
                        // row is gone, and all remaining rows are rebound so their positions are
                        // current. With a null position, the student is removed but the list is
                        // not notified.
                        viewModel.removeStudent(student.id, position)
                        if (position != null) {
                            viewAdapter.notifyItemRemoved(position)
                            viewAdapter.notifyItemRangeChanged(0, viewModel.getStudentListSize())
                        }
                    }
                    false
                }
                optionsMenu.show()
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        setMenuVisibility(menu)
        super.onPrepareOptionsMenu(menu)
    }

    private fun setMenuVisibility(menu: Menu?) {
        if (menu != null) {
            // findItem returns null when the inflated menu lacks these items, hence the safe
            // calls; both items are hidden without write permission.
            val addItem = menu.findItem(R.id.add_icon)
            val importGroupItem = menu.findItem(R.id.add_group)
            addItem?.isVisible = viewModel.hasWritePermission()
            importGroupItem?.isVisible = viewModel.hasWritePermission()
        }
    }

    override fun onDestroyView() {
        // LiveData replays its latest value to each new observer, so whatever sendList holds when
        // the next view subscribes in observeSendList is acted on at once; clearSendList runs here
        // before that.
        viewModel.clearSendList()
        super.onDestroyView()
    }
}
