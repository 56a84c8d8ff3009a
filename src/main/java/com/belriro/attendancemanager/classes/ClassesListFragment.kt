/*
 * Shows the user's classes in a list and sends taps, long presses and toolbar actions to the right
 * screen or view model call. onViewCreated sets the title, the empty-state button, the
 * RecyclerView and then the LiveData observers, in that order, because the observers write into
 * mAdapter. The class-list observer replaces the adapter data, toggles the empty-state layout and
 * tells the activity-shared onboarding model that a class exists. The member observer toggles the
 * view-only banner. The add menu item is visible only when the view model's shouldShowMenu allows
 * it.
 */
package com.belriro.attendancemanager.classes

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
import androidx.recyclerview.widget.LinearLayoutManager
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.HelpConstants
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.FragmentListBinding
import com.belriro.attendancemanager.interfaces.IListItemClickListener
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.models.AMObject
import com.belriro.attendancemanager.presentation.activities.HelpActivity
import com.belriro.attendancemanager.presentation.fragment.AMFragment
import com.belriro.attendancemanager.presentation.newclass.AddClassActivity
import com.belriro.attendancemanager.presentation.onboarding.OnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AMFragment::class)
class ClassesListFragment : Hilt_ClassesListFragment(), IListItemClickListener {
    /**
     * Scoped to this fragment, while onboardingViewModel is scoped to the host activity and shared
     * with it.
     */
    private val mViewModel by viewModels<ClassListViewModel>()
    private val onboardingViewModel by activityViewModels<OnboardingViewModel>()
    /**
     * Assigned in setUpRecycleView, and mBinding in onCreateView. Reading either before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: ClassListAdapter
    lateinit var mBinding: FragmentListBinding

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(activity, "cls_list_sc")
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentListBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
        setUpToolbar()
        setUpListeners()
        setUpRecycleView()
        // Must run after setUpRecycleView, because its observers dereference mAdapter.
        setUpClasses()
    }

    fun setUpListeners() {
        mBinding.classListCreateClass.setOnClickListener {
            AnalyticsManager.sendEvent(this.activity, "add_cls_empty_btn_pr")
            startActivity(Intent(context, AddClassActivity::class.java))
        }
    }

    fun setUpClasses() {
        // Tied to viewLifecycleOwner, so observers are dropped with the view and do not pile up
        // when the view is recreated.
        mViewModel.allClasses.observe(viewLifecycleOwner) { classes ->
            mAdapter.mData = classes
            // Redraws the whole list on every emission, with no diffing.
            mAdapter.notifyDataSetChanged()

            if (classes.isEmpty()) {
                mBinding.classListBoardingLayout.visibility = View.VISIBLE
            } else {
                mBinding.classListBoardingLayout.visibility = View.GONE
                // Re-runs onPrepareOptionsMenu so the add icon's visibility is recomputed. The
                // empty branch skips this.
                activity?.invalidateOptionsMenu()
                // Called on every non-empty emission, not just the first one.
                onboardingViewModel.classAdded()
            }
        }

        mViewModel.member.observe(viewLifecycleOwner) {
            // The emitted member value is ignored. The change only triggers a fresh
            // hasWritePermission check.
            if (mViewModel.hasWritePermission()) {
                mBinding.viewOnlyMessage.visibility = View.GONE
            } else {
                mBinding.viewOnlyMessage.visibility = View.VISIBLE
            }
            activity?.invalidateOptionsMenu()
        }

        // Called last, so any data it loads reaches observers that are already attached.
        mViewModel.initialize()
    }

    fun setUpRecycleView() {
        val layoutManager = LinearLayoutManager(this.activity)
        mAdapter = ClassListAdapter(ArrayList(), true, this)

        mBinding.classesListRecycleView.apply {
            this.layoutManager = layoutManager
            this.adapter = mAdapter
        }
    }

    /**
     * Objects that are not AMClass are ignored. A class tap opens the same activity as the add
     * buttons, but passes the class id.
     */
    override fun onListItemClicked(`object`: AMObject, position: Int?) {
        AnalyticsManager.sendEvent(this.activity, "cls_cell_pr")
        if (`object` is AMClass) {
            val intent = Intent(context, AddClassActivity::class.java)
            intent.putExtra("extra_class_id", `object`.id)
            startActivity(intent)
        }
    }

    override fun onLongListItemClicked(amClass: AMObject, anchor: View, position: Int?) {
        // Without write permission, a long press does nothing at all.
        if (mViewModel.hasWritePermission() && amClass is AMClass) {
            val option = PopupMenu(requireContext(), anchor, Gravity.RIGHT)
            // isArchived is an int flag (1 or 0), so an archived class gets the unarchive menu
            // instead of the archive/delete one.
            if (amClass.isArchived == 1) {
                option.inflate(R.menu.list_option_unarchive)
            } else {
                option.inflate(R.menu.list_option_menu)
            }

            option.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.archive_option -> {
                        AnalyticsManager.sendEventWithParam(
                                this.activity,
                                "cls_ca",
                                "archive"
                        )
                        amClass.isArchived = 1
                    }
                    R.id.delete_option -> {
                        AnalyticsManager.sendEventWithParam(
                                this.activity,
                                "cls_ca",
                                "delete"
                        )
                        // A deleted class is marked archived as well.
                        amClass.isDeleted = 1
                        amClass.isArchived = 1
                    }
                    R.id.unarchive_option -> {
                        AnalyticsManager.sendEventWithParam(
                                this.activity,
                                "cls_ca",
                                "unarchive"
                        )
                        amClass.isArchived = 0
                    }
                }
                // Runs after the when for every menu click, even one matching no branch. The class
                // has already been changed in place, and returning false reports the click as not
                // consumed.
                mViewModel.updateClass(amClass)
                false
            }
            option.show()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs each time the menu is prepared, so the add icon reflects the current shouldShowMenu
        // value.
        setMenuVisibility(menu)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.add_icon -> {
                AnalyticsManager.sendEvent(this.activity, "add_cls_btn_pr")
                startActivity(Intent(context, AddClassActivity::class.java))
                true
            }
            R.id.help_icon -> {
                AnalyticsManager.sendEvent(this.activity, "help_btn_pr")
                val intent = Intent(context, HelpActivity::class.java)
                // Tells HelpActivity which help content to show.
                intent.putExtra("com.attendancemanager.help.type", HelpConstants.CLASS_LIST_HELP)
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setUpToolbar() {
        requireActivity().title = getString(R.string.classes_title)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates the menu and then applies the add icon's visibility straight away.
        inflater.inflate(R.menu.add_and_settings_menu, menu)
        setMenuVisibility(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setMenuVisibility(menu: Menu?) {
        // If the menu is null or has no add_icon item, nothing changes.
        menu?.findItem(R.id.add_icon)?.run { isVisible = mViewModel.shouldShowMenu() }
    }
}
