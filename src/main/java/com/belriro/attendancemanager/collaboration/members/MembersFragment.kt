/*
 * Shows the members list and opens an invite screen to add a member or edit one. The view model
 * comes from onCreate, and the list is bound in onCreateView. Each value of memberListData refills
 * the adapter and invalidates the options menu, so onPrepareOptionsMenu can show or hide the add
 * item from the view model's state. A tapped cell, the empty-state button and the add menu item
 * all route through startInviteFragment, passing either the tapped member or null.
 */
package com.belriro.attendancemanager.collaboration.members

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.collaboration.models.Member
import com.belriro.attendancemanager.databinding.FragmentMembersBinding
import com.belriro.attendancemanager.fragment.AMFragment
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics

class MembersFragment: AMFragment(), IBackButtonAnalytics {

    lateinit var mViewModel: MembersViewModel
    lateinit var mBinding: FragmentMembersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the same view model, and its repo listeners, survive
        // configuration changes; it must exist before onCreateView binds it.
        mViewModel = ViewModelProviders.of(this).get(MembersViewModel::class.java)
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
    ): View? {
        mBinding = FragmentMembersBinding.inflate(inflater, container, false)
        mBinding.mViewModel = mViewModel
        // Lets LiveData read by the layout's binding expressions update while this view is alive.
        mBinding.lifecycleOwner = viewLifecycleOwner
        val layoutManager = LinearLayoutManager(context)
        // Starts empty; rows arrive only through the memberListData observer below.
        val adapter = MembersAdapter(ArrayList()){ member: Member ->
            AnalyticsManager.sendEvent(context, "member_cell_pr")
            startInviteFragment(member)
        }
        mBinding.membersList.layoutManager = layoutManager
        mBinding.membersList.adapter = adapter
        mBinding.addMember.setOnClickListener {
            AnalyticsManager.sendEvent(context, "add_member_empty_btn_pr")
            startInviteFragment(null)
        }

        // Tied to the view's lifecycle so the observer is dropped when the view is destroyed. The
        // menu is invalidated here because the switchMap producing this value also sets
        // createVisibility, which decides the add icon.
        mViewModel.memberListData.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
            activity?.invalidateOptionsMenu()
        })
        // Starts the repo's database listener; the list fills asynchronously through the observer
        // above.
        mViewModel.getMembers()
        setHasOptionsMenu(true)
        return mBinding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.simple_add_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The event is handled but super's result is still returned, so other handlers may also
        // see this item.
        if(item.itemId == R.id.add_icon){
            AnalyticsManager.sendEvent(context, "add_member_pr")
            startInviteFragment(null)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.add_icon)
        // Hidden until a non-empty list has arrived; while empty, the addMember button offers the
        // same action.
        item?.isVisible = mViewModel.showOptionMenu()
    }

    /**
     * A null member means inviting someone new, a non-null one means editing; the title follows
     * that choice and the navigation listener is handed on so the next screen can navigate too.
     */
    private fun startInviteFragment(member: Member?){
        val bundle = Bundle()
        bundle.putParcelable("extra_member_key", member)
        val fragment = InviteMemberFragment()
        if(member == null) fragment.title = getString(R.string.workspace_invite_members_title)
        else fragment.title = getString(R.string.workspace_edit_members_title)
        fragment.arguments = bundle
        fragment.navigationListener = navigationListener
        onLoadNextFragment(fragment)
    }

    override fun sendBackButtonAnalytics() {
        AnalyticsManager.sendEvent(context, "cancel_btn_pr")
    }


}
