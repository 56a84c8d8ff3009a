/*
 * Shows the current user's members in a list and opens an invite screen, either for a new member
 * or for editing a tapped one. Each list update from the view model refills the adapter and
 * rebuilds the options menu, so the add icon appears only when the list is non-empty. When the
 * list is empty, the in-layout add button is the entry point instead.
 */
package com.belriro.attendancemanager.presentation.collaboration.members

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.FragmentMembersBinding
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics
import com.belriro.attendancemanager.presentation.collaboration.models.Member
import com.belriro.attendancemanager.presentation.fragment.AMFragment

class MembersFragment : AMFragment(), IBackButtonAnalytics {

    private val viewModel: MembersViewModel by viewModels()
    lateinit var mBinding: FragmentMembersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(activity, "members_sc")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets the view model and the view lifecycle owner so layout expressions can
        // read its LiveData and stop updating once the view is destroyed.
        mBinding = FragmentMembersBinding.inflate(inflater, container, false)
        mBinding.mViewModel = viewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        val linearLayoutManager = LinearLayoutManager(context)
        // The adapter starts empty and is filled by the observer below; a tapped row opens the
        // invite screen in edit mode for that member.
        val adapter = MembersAdapter(arrayListOf()) { member ->
            AnalyticsManager.sendEvent(context, "member_cell_pr")
            startInviteFragment(member)
        }
        mBinding.membersList.layoutManager = linearLayoutManager
        mBinding.membersList.adapter = adapter
        mBinding.addMember.setOnClickListener {
            AnalyticsManager.sendEvent(context, "add_member_empty_btn_pr")
            startInviteFragment(null)
        }
        viewModel.memberListData.observe(viewLifecycleOwner) {
            adapter.setData(it)
            // The view model sets createVisibility before it emits the list, so by the time the
            // menu is rebuilt, showOptionMenu already reflects whether the list is empty.
            activity?.invalidateOptionsMenu()
        }
        // The fragment is shown again on return, with the same view model; the repo listener is
        // added only once.
        viewModel.getMembers()
        setHasOptionsMenu(true)
        return mBinding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.simple_add_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_icon -> {
                AnalyticsManager.sendEvent(context, "add_member_pr")
                startInviteFragment(null)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val menuItem = menu.findItem(R.id.add_icon)
        // Before the first list arrives, createVisibility is null, so the icon stays hidden.
        menuItem?.isVisible = viewModel.showOptionMenu()
    }

    /**
     * A null member means a new invite, and a non-null one means editing; the same argument key is
     * used either way.
     */
    private fun startInviteFragment(member: Member?) {
        val bundle = Bundle()
        bundle.putParcelable("extra_member_key", member)
        val fragment = InviteMemberFragment()
        if (member == null) {
            fragment.title = getString(R.string.workspace_invite_members_title)
        } else {
            fragment.title = getString(R.string.workspace_edit_members_title)
        }
        fragment.arguments = bundle
        fragment.navigationListener = navigationListener
        onLoadNextFragment(fragment)
    }

    override fun sendBackButtonAnalytics() {
        AnalyticsManager.sendEvent(context, "cancel_btn_pr")
    }
}
