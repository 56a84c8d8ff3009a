/*
 * Shows the students list and lets the user open, add or delete a student, using a fragment-scoped
 * StudentListViewModel for data and an activity-scoped OnboardingViewModel for onboarding
 * progress. onCreate must run before onCreateView, because the view binds mViewModel and the
 * observers read both view models. onCreateView then sets up the toolbar, the adapter and the
 * observers before asking for students. The full list and the search results both go to the same
 * sectionAdapter, so whichever LiveData emits last decides what is shown. Tapping a student pushes
 * AddStudentFragment, while the add buttons open AddStudentActivity.
 */
package com.belriro.attendancemanager.students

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.activities.HelpActivity
import com.belriro.attendancemanager.adapters.AMSectionAdapter
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.collaboration.models.Member
import com.belriro.attendancemanager.custom_views.SpaceItemDecorator
import com.belriro.attendancemanager.databinding.FragmentStudentsBinding
import com.belriro.attendancemanager.fragment.AMFragment
import com.belriro.attendancemanager.interfaces.IListItemClickListener
import com.belriro.attendancemanager.models.AMObject
import com.belriro.attendancemanager.models.AMStudent
import com.belriro.attendancemanager.onboarding.OnboardingViewModel

import org.zakariya.stickyheaders.StickyHeaderLayoutManager

class StudentsFragment : AMFragment(), IListItemClickListener {
    lateinit var mViewModel: StudentListViewModel
    lateinit var mBinding: FragmentStudentsBinding
    lateinit var onboardingViewModel: OnboardingViewModel
    lateinit var sectionAdapter: AMSectionAdapter

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(activity, "studs_list_sc")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, while the onboarding model below is scoped to the activity and
        // so is shared with other fragments of the same activity.
        mViewModel = ViewModelProviders.of(this).get(StudentListViewModel::class.java)
        if (activity != null) {
            onboardingViewModel = ViewModelProviders.of(activity!!).get(OnboardingViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentStudentsBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        setUpToolBar()
        setUpRecycleView()
        setUpListeners()
        // Runs last because the observers write into the lateinit sectionAdapter, so
        // setUpRecycleView has to run before setUpListeners.
        mViewModel.fetchStudents()
        return mBinding.root
    }


    fun setUpRecycleView() {
        sectionAdapter = AMSectionAdapter(context, this)

        with(mBinding.studentsListRecycleView) {
            // The sticky header layout manager keeps section headers pinned at the top while
            // AMSectionAdapter groups the students.
            layoutManager = StickyHeaderLayoutManager();
            adapter = sectionAdapter
            addItemDecoration(SpaceItemDecorator(0, Utils.pxToDp(context, 500), 1));
        }

    }


    private fun setUpListeners() {
        // Each emission replaces the adapter content with the full list. While onboarding is in
        // progress, every non-empty emission reports the student-added step again.
        mViewModel.originalStudList.observe(viewLifecycleOwner, Observer<List<AMStudent>> { studentList ->
            sectionAdapter.setStudents(studentList)
            if (onboardingViewModel.getOnBoardingInProgress()) {
                if (studentList.isNotEmpty()) {
                    onboardingViewModel.studentAdded()
                }
            }
        })
        // A member change can change permissions. invalidateOptionsMenu makes onPrepareOptionsMenu
        // re-run setMenuVisibility, and the view-only label is shown only when there is no write
        // permission.
        mViewModel.member.observe(viewLifecycleOwner, Observer<Member> {
            activity?.invalidateOptionsMenu()
            mBinding.viewOnlyLabel.visibility = if (mViewModel.hasWritePermission()) View.GONE else View.VISIBLE
        })

        mViewModel.searchList.observe(viewLifecycleOwner, Observer<List<AMStudent>> { searchList: List<AMStudent>? ->
            sectionAdapter.setStudents(searchList)
        })

        mBinding.studentsListSearchBar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The cursor is shown only after a tap and hidden again by the focus listener
                // below when the bar loses focus.
                mBinding.studentsListSearchBar.isCursorVisible = true
                AnalyticsManager.sendEvent(activity, "search_bar_pr")
            }
        })

        mBinding.studentsListSearchBar.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    mBinding.studentsListSearchBar.isCursorVisible = false
                }
            }
        })

        mBinding.studentsListCreateStudent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AnalyticsManager.sendEvent(activity, "add_stud_empty_btn_pr")
                startAddStudentFragment()
            }
        })
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for the two handled items; any other item is passed to the superclass.
        return when (item.itemId) {
            R.id.add_icon -> {
                AnalyticsManager.sendEvent(activity, "add_stud_btn_pr")
                startAddStudentFragment()
                true
            }

            R.id.help_icon -> {
                AnalyticsManager.sendEvent(activity, "help_btn_pr")
                val intent = Intent(context, HelpActivity::class.java)
                intent.putExtra("com.attendancemanager.help.type", 7);
                startActivity(intent)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Opens the student in AddStudentFragment inside this navigation flow, and the search text is
     * cleared first.
     */
    override fun onListItemClicked(amStudent: AMObject, position: Int?) {
        mBinding.studentsListSearchBar.setText("")
        AnalyticsManager.sendEvent(activity, "stud_cell_pr")
        val bundle = Bundle();

        // The cast throws ClassCastException if the adapter passes any AMObject that is not an
        // AMStudent.
        bundle.putParcelable("attendancemanager.student.parcelable.extra", amStudent as AMStudent)
        val fragment : AddStudentFragment = AddStudentFragment()
        fragment.setArguments(bundle)
        fragment.title = getString(R.string.add_student_fragment_info_title)
        fragment.setNavigationListener(getNavigationListener())
        onLoadNextFragment(fragment);
    }

    override fun onLongListItemClicked(obj: AMObject, anchor: View, position: Int?) {
        val amStudent = obj as AMStudent
        // Without write permission a long press does nothing, because no popup is built.
        if (mViewModel.hasWritePermission()) {
            val popup = PopupMenu(context!!, anchor, Gravity.RIGHT)
            popup.inflate(R.menu.list_option_delete)
            popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem?): Boolean {
                    if (item!!.itemId == R.id.delete_option) {
                        AnalyticsManager.sendEventWithParam(activity, "stud_ca", "delete")
                        amStudent.setDeleted(true)
                    }
                    // updateStudent runs whichever menu item was chosen. Only delete_option marks
                    // the student deleted before the update is saved. Returning false leaves the
                    // click reported as not consumed.
                    mViewModel.updateStudent(amStudent)
                    return false
                }
            })
            popup.show()
        }
    }

    private fun setUpToolBar() {
        setHasOptionsMenu(true)
        title = getString(R.string.students_title)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_and_settings_menu, menu)
        // Applied here for the first inflation and again in onPrepareOptionsMenu after each
        // invalidateOptionsMenu, so the add item follows the current permissions.
        setMenuVisibility(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        setMenuVisibility(menu)
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Adding a student starts a separate activity, unlike editing, which pushes a fragment through
     * onLoadNextFragment.
     */
    private fun startAddStudentFragment() {
        val intent = Intent(context, AddStudentActivity::class.java)
        startActivity(intent)
    }


    /**
     * A null menu is ignored, and the safe call also skips a menu that has no add_icon item.
     */
    private fun setMenuVisibility(menu: Menu?) {
        if (menu != null) {
            val addItem = menu.findItem(R.id.add_icon)
            addItem?.isVisible = mViewModel.shouldShowMenu()
        }
    }
}
