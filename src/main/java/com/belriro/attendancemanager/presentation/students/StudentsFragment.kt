/*
 * Shows the students list in a sectioned list with sticky headers, with search, editing on tap,
 * deletion through a long-press popup, and adding new students. onCreateView binds the layout to
 * StudentListViewModel, and onViewCreated builds the adapter and registers observers before
 * calling fetchStudents, so the first results reach the adapter. Both originalStudList and
 * searchList feed the same adapter, so whichever emits last is what is displayed. Changes to
 * member rebuild the options menu, whose add icon visibility comes from shouldShowMenu.
 */
package com.belriro.attendancemanager.presentation.students

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.HelpConstants
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.custom_views.SpaceItemDecorator
import com.belriro.attendancemanager.databinding.FragmentStudentsBinding
import com.belriro.attendancemanager.interfaces.IListItemClickListener
import com.belriro.attendancemanager.models.AMObject
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.presentation.activities.HelpActivity
import com.belriro.attendancemanager.presentation.adapters.AMSectionAdapter
import com.belriro.attendancemanager.presentation.fragment.AMFragment
import com.belriro.attendancemanager.presentation.onboarding.OnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

@AndroidEntryPoint(AMFragment::class)
class StudentsFragment : Hilt_StudentsFragment(), IListItemClickListener {

    private val studentViewModel: StudentListViewModel by viewModels()
    /**
     * Scoped to the host activity, so onboarding progress is shared with other fragments of that
     * activity instead of being reset here.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    /**
     * Must be assigned in setUpRecycleView before setUpListeners runs, because the observers call
     * setStudents on it.
     */
    private lateinit var sectionAdapter: AMSectionAdapter

    lateinit var mBinding: FragmentStudentsBinding


    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(activity,"studs_list_sc")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentStudentsBinding.inflate(inflater, container, false)
        // Gives the layout's data-binding expressions access to the fragment's view model.
        mBinding.viewModel = studentViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()
        setUpRecycleView()
        setUpListeners()
        // Called last so the observers registered above are already in place when results arrive.
        studentViewModel.fetchStudents()

    }

    fun setUpRecycleView() {
        sectionAdapter = AMSectionAdapter(context, this)
        mBinding.studentsListRecycleView.apply {
            layoutManager = StickyHeaderLayoutManager()
            adapter = sectionAdapter
            addItemDecoration(
                SpaceItemDecorator(
                    0,
                    Utils.pxToDp(requireContext(), 500)
                )
            )
        }
    }


    private fun setUpListeners() {

        studentViewModel.originalStudList.observe(viewLifecycleOwner) { studList ->
            sectionAdapter.setStudents(studList)
            // While onboarding is in progress, each emission of a non-empty list calls
            // studentAdded, not only the first one.
            if (onboardingViewModel.onBoardingInProgress) {
                if (studList.isNotEmpty()) onboardingViewModel.studentAdded()
            }
        }
        // invalidateOptionsMenu leads to onPrepareOptionsMenu, which reapplies setMenuVisibility
        // for the current member. The view-only label is hidden whenever write permission is
        // granted.
        studentViewModel.member.observe(viewLifecycleOwner) { member ->
            activity?.invalidateOptionsMenu()
            mBinding.viewOnlyLabel.visibility =
                if (studentViewModel.hasWritePermission()) View.GONE else View.VISIBLE

        }
        studentViewModel.searchList.observe(viewLifecycleOwner) { StudentList ->
            sectionAdapter.setStudents(StudentList)

        }

        mBinding.studentsListSearchBar.setOnClickListener {
            // The cursor shows only after a tap and is hidden again when the field loses focus.
            mBinding.studentsListSearchBar.isCursorVisible = true
            AnalyticsManager.sendEvent(activity,"search_bar_pr")
        }
        mBinding.studentsListSearchBar.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mBinding.studentsListSearchBar.isCursorVisible = false
            }
        }
        mBinding.studentsListCreateStudent.setOnClickListener {
            AnalyticsManager.sendEvent(activity,"add_stud_empty_btn_pr")
            startAddStudentFragment()
        }
    }



    /**
     * Returns true for the add and help items to mark them handled. Any other item is passed to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add_icon -> {
                AnalyticsManager.sendEvent(activity,"add_stud_btn_pr")
                startAddStudentFragment()
                true
            }
            R.id.help_icon -> {
                AnalyticsManager.sendEvent(activity,"help_btn_pr")
                val openHelpActivity = Intent(context, HelpActivity::class.java).apply {
                    putExtra(
                        "com.attendancemanager.help.type",
                        HelpConstants.STUDENT_HELP
                    )
                }
                startActivity(openHelpActivity)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onListItemClicked(amStudent: AMObject, position: Int?) {
        // Clears the search text before navigating, so the search field is empty when the user
        // returns.
        mBinding.studentsListSearchBar.setText("")
        AnalyticsManager.sendEvent(activity,"stud_cell_pr")

        val bundle = Bundle()
        // The cast throws ClassCastException if the clicked item is not an AMStudent.
        bundle.putParcelable(
            "attendancemanager.student.parcelable.extra",
            amStudent as AMStudent
        )
        // The student arrives as a parcelable argument. The title and navigationListener are set
        // before onLoadNextFragment hands the fragment over.
        AddStudentFragment().apply {
            arguments = bundle
        }.also { fragment ->
            fragment.title = getString(R.string.add_student_fragment_info_title)
            fragment.navigationListener = navigationListener
            onLoadNextFragment(fragment)
        }
    }

    override fun onLongListItemClicked(`object`: AMObject, anchor: View, position: Int?) {
        val student = `object` as AMStudent
        // Without write permission, a long press does nothing.
        if (studentViewModel.hasWritePermission()) {
            PopupMenu(requireContext(), anchor, Gravity.RIGHT).apply {
                inflate(R.menu.list_option_delete)
                // updateStudent runs for any item the popup reports. isDeleted is set to true only
                // for the delete option, so that update is what marks the student deleted.
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.delete_option) {
                        AnalyticsManager.sendEventWithParam(activity,"stud_ca","delete")
                        student.isDeleted = true
                    }
                    studentViewModel.updateStudent(student)
                    return@setOnMenuItemClickListener false
                }
                show()
            }
        }
    }

    private fun setUpToolBar() {
        // Without this call, the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // invoked.
        setHasOptionsMenu(true)
        title = getString(R.string.students_title)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_and_settings_menu, menu)
        // Applied at creation and again in onPrepareOptionsMenu, so the add icon follows
        // permission changes after the menu is invalidated.
        setMenuVisibility(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        setMenuVisibility(menu)
        super.onPrepareOptionsMenu(menu)
    }

    private fun startAddStudentFragment() {
        // Launches AddStudentActivity with no extras, unlike onListItemClicked, which passes an
        // existing student.
        startActivity(Intent(context, AddStudentActivity::class.java))
    }

    private fun setMenuVisibility(menu: Menu?) {
        // Safe calls make this a no-op if the menu or the add item is absent.
        menu?.findItem(R.id.add_icon)?.isVisible = studentViewModel.shouldShowMenu()
    }

}
