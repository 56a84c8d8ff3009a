/*
 * Shows the students assigned to a class, lets users with write permission add them one by one or
 * by group and remove them from a long-press popup, and hands the whole list to an email or SMS
 * app. The fragment shares an activity-scoped ClassViewModel and UserSelectionViewModel with the
 * selection screens it opens. When it comes back, onActivityCreated moves the picked students from
 * UserSelectionViewModel into ClassViewModel before building the list. LiveData from
 * ClassViewModel drives the menu, the view-only label, the empty layout and messaging. The
 * observers touch views looked up in setUpViews, which runs after onCreateView inflates rootView.
 */
package com.belriro.attendancemanager.newclass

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.custom_views.ViewModeView
import com.belriro.attendancemanager.fragment.AMFragment
import com.belriro.attendancemanager.fragment.EmailErrorDialog
import com.belriro.attendancemanager.fragment.GroupListFragment
import com.belriro.attendancemanager.fragment.StudentSelectionFragment
import com.belriro.attendancemanager.interfaces.IChoiceDialogListener
import com.belriro.attendancemanager.interfaces.IListItemClickListener
import com.belriro.attendancemanager.models.AMObject
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.newclass.data.SendMethod
import com.belriro.attendancemanager.newclass.data.StudentsSendList
import com.belriro.attendancemanager.viewmodels.UserSelectionViewModel

class DefaultStudentFragment : AMFragment(), IListItemClickListener {

    /**
     * Used with the activity as owner, so create runs only when the activity has no ClassViewModel
     * yet, and every fragment of that activity gets the same instance.
     */
    private val viewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return ClassViewModel(requireContext().resources) as T
        }
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: DefaultStudentAdapter
    private lateinit var viewManager: RecyclerView.LayoutManager
    lateinit var rootView: View
    lateinit var assignStudent: Button
    lateinit var noStudentsLayout: LinearLayout
    lateinit var viewOnlyLabel: ViewModeView
    lateinit var classViewModel: ClassViewModel
    lateinit var userSelection : UserSelectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models are scoped to the activity rather than the fragment, so their data
        // outlives the trip to the student and group selection screens and back; without an
        // activity an exception is thrown.
        classViewModel = activity?.run {
            ViewModelProvider(this, viewModelFactory)[ClassViewModel::class.java]
        } ?: throw Exception("Invalid Activity")
        userSelection = activity?.run {
           ViewModelProvider(this)[UserSelectionViewModel::class.java]
        }?: throw Exception("Invalid Activity")

        // The showEmptyView observer is registered with the fragment as owner, not the view, so it
        // survives view recreation; LiveData only delivers once the fragment is started, which is
        // after setUpViews has set noStudentsLayout.
        classViewModel.getStudentList()
        setObservers()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Students picked on the selection screen arrive through the shared UserSelectionViewModel
        // and are merged into the class before the adapter is built; the selection is then reset.
        val selectedStudents = userSelection.getSelectedStudentMap()
        classViewModel.addStudents(selectedStudents)
        userSelection.reset()
        // setRecyclerView and setUpViews both need rootView from onCreateView and the view model
        // from onCreate.
        setRecyclerView()
        setToolbar()
        setUpViews()
    }


    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(this.activity, "cls_stud_sc")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_default_student, container, false)

        // A change of membership rebuilds the options menu, so onPrepareOptionsMenu checks write
        // permission again, and read-only users see the view-only label.
        classViewModel.member.observe(viewLifecycleOwner, Observer {
            activity?.invalidateOptionsMenu()
            viewOnlyLabel.visibility =
                if (classViewModel.hasWritePermission()) View.GONE else View.VISIBLE
        })

        observeSendList()

        return rootView
    }

    /**
     * Contact errors take precedence: if any student lacks the needed data the dialog appears
     * first, and only its positive button sends to the rest; if both lists are empty nothing
     * happens. LiveData replays its latest value to each new observer, which is why onDestroyView
     * clears the send list.
     */
    private fun observeSendList() {
        classViewModel.sendList.observe(viewLifecycleOwner, Observer {
            if (it.errorSendList.isNotEmpty()) {
                showSendErrorDialog(it)
            } else if (it.canSendList.isNotEmpty()) {
                sendMessageToStudents(it)
            }
        })
    }

    private fun showSendErrorDialog(studSendList: StudentsSendList) {
        val dialog = EmailErrorDialog()
        // The dialog lists the full names of the students in errorSendList, for SMS requests as
        // well as email ones.
        dialog.setStudentsWithoutEmail(studSendList.errorSendList.map { it.fullName })
        dialog.setListener(object : IChoiceDialogListener {
            override fun onPositiveClicked() {
                sendMessageToStudents(studSendList)
                dialog.dismiss()
            }

            override fun onNegativeClicked() {
                dialog.dismiss()
            }
        })

        dialog.show(childFragmentManager, "_sendErrorDialog")
    }

    private fun sendMessageToStudents(studSendList: StudentsSendList) {
        when (studSendList.sendMethod) {
            // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps, and putting
            // the addresses in BCC keeps recipients hidden from each other; three sendable
            // students give a three-element array.
            SendMethod.EMAIL -> {
                val emails: Array<String> = studSendList.canSendList
                    .map { student -> student.email }.toTypedArray()
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_BCC, emails)
                }

                // As in the SMS branch, a missing email app is caught here and ignored.
                context?.run{
                    try {
                        startActivity(intent)
                    } catch (ex: Exception) {
                        // No app available to handle email; ignore
                    }
                }
            }
            SendMethod.SMS -> {
                // All numbers go into one sms: URI separated by commas, so phones "123" and "456"
                // give "sms:123,456".
                val phones =
                    studSendList.canSendList.joinToString(separator = ",") { student ->
                        student.phone
                    }

                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("sms:$phones")
                )

                // Unlike the email branch, this runs without checking that a context is present.
                try {
                    startActivity(intent)
                } catch (ex: Exception) {
                    // No app available to handle SMS; ignore
                }
            }
        }
    }

    fun setObservers() {
        classViewModel.showEmptyView.observe(this, Observer {
            if (it) noStudentsLayout.visibility = View.VISIBLE else noStudentsLayout.visibility =
                View.GONE
        })
    }

    fun setUpViews() {
        assignStudent = rootView.findViewById(R.id.default_students_pick_student)
        assignStudent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AnalyticsManager.sendEvent(activity, "assign_stud_empty_btn_pr")
                navigateToStudentSelection()
            }
        })
        noStudentsLayout = rootView.findViewById(R.id.default_student_no_students)
        viewOnlyLabel = rootView.findViewById(R.id.view_mode_label)
    }

    fun setRecyclerView() {
        viewManager = LinearLayoutManager(context)
        viewAdapter = DefaultStudentAdapter(classViewModel, this)
        recyclerView = rootView.findViewById<RecyclerView>(R.id.default_student_recycler_view).apply {
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu resource comes from the view model rather than a fixed id here.
        inflater.inflate(classViewModel.defaultStudentMenu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add_icon -> {
                AnalyticsManager.sendEvent(activity, "assign_stud_btn_pr")
                navigateToStudentSelection()
                true
            }
            R.id.mail_all -> {
                classViewModel.sendMessageToList(SendMethod.EMAIL)
                true
            }
            R.id.sms_all -> {
                classViewModel.sendMessageToList(SendMethod.SMS)
                true
            }
            R.id.add_group -> {
                AnalyticsManager.sendEvent(activity, "from_group_pr")
                val groupListFragment = GroupListFragment()
                groupListFragment.title = getString(R.string.group_list_title_select)
                groupListFragment.setAddGroupToAttendance(true)
                groupListFragment.setNavigationListener(navigationListener)
                onLoadNextFragment(groupListFragment)
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    fun navigateToStudentSelection() {
        // The current students are copied into a new ArrayList, which StudentSelectionFragment
        // receives as its preselected students.
        val list = ArrayList(classViewModel.getDefaultStudentsList())
        val studentSelectionFragment = StudentSelectionFragment()
        studentSelectionFragment.setClass(true)
        studentSelectionFragment.title = getString(R.string.students_pick)
        studentSelectionFragment.setSelectedStudents(list)
        studentSelectionFragment.setNavigationListener(navigationListener)
        onLoadNextFragment(studentSelectionFragment)
    }

    fun setToolbar() {
        // Without setHasOptionsMenu the fragment's onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected are not called.
        setHasOptionsMenu(true)
        activity?.title = title
    }

    override fun onLongListItemClicked(amObject: AMObject?, view: View?, pos: Int?) {
        val context = this.context
        // The popup only appears for users with write permission and when a context and a clicked
        // view exist.
        val student = amObject as AMStudent
        if (context == null) return
        view?.let {
            if (classViewModel.hasWritePermission()) {
                val popupMenu = PopupMenu(
                    context, it,
                    Gravity.END
                )
                popupMenu.inflate(R.menu.list_option_delete)
                popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        when (item.itemId) {
                            R.id.delete_option -> {
                                // After removal, notifyItemRemoved animates the row away and
                                // notifyItemRangeChanged rebinds the remaining rows so they get
                                // their new positions.
                                classViewModel.removeStudent(student.id, pos)
                                pos?.let {
                                    viewAdapter.notifyItemRemoved(it)
                                    viewAdapter.notifyItemRangeChanged(0, classViewModel.getStudentListSize())
                                }
                            }
                        }
                        // Returning false leaves the click unconsumed by this listener.
                        return false
                    }
                })
                popupMenu.show()
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        setMenuVisibility(menu)
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Only the add and group items depend on write permission; the mail and SMS items stay visible
     * for read-only users.
     */
    private fun setMenuVisibility(menu: Menu?) {
        menu?.let {
            val addMenuItem = menu.findItem(R.id.add_icon)
            val addGroup = menu.findItem(R.id.add_group)

            addMenuItem?.isVisible = classViewModel.hasWritePermission()
            addGroup?.isVisible = classViewModel.hasWritePermission()
        }
    }

    override fun onListItemClicked(obj: AMObject?, pos: Int?) {
        // Do nothing when normal clicked
    }

    override fun onDestroyView() {
        // The send list is cleared before the view goes away, so a new view's observer is not
        // handed the old result.
        classViewModel.clearSendList()
        super.onDestroyView()
    }
}
