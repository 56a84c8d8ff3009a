/*
 * Shows the signed-in user's workspace, or an empty state with a create button when there is none.
 * onViewCreated registers the observer and click listeners and then asks the view model to fetch,
 * so the repository's listener feeds the workspace LiveData. Each emission swaps the visible
 * layouts and rebuilds the options menu, so the edit item appears only while a workspace is
 * loaded. Creating and editing both go through startAddWorkspace. Manage members first checks the
 * billing state and either opens the members screen or the subscription activity. binding is
 * assigned in onCreateView, so it can only be used after that callback.
 */
package com.belriro.attendancemanager.presentation.collaboration.workspace

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.billing.BillingManager
import com.belriro.attendancemanager.databinding.FragmentWorkspaceBinding
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics
import com.belriro.attendancemanager.presentation.collaboration.members.MembersFragment
import com.belriro.attendancemanager.presentation.collaboration.models.Workspace
import com.belriro.attendancemanager.presentation.subscription.SubscriptionActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseMainFragment::class)
class WorkspaceFragment : Hilt_WorkspaceFragment(), IBackButtonAnalytics {

    lateinit var binding: FragmentWorkspaceBinding

    private val viewModel: WorkspaceViewModel by viewModels()

    @Inject
    lateinit var billing: BillingManager

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(activity, "ws_sc")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer and listeners are attached before the fetch; the repository keeps its
        // listener active, so later database changes keep reaching this screen.
        setupObserve()
        setupListeners()
        viewModel.fetchWorkspace()
    }

    private fun setupListeners() {
        binding.createWorkspaceBtn.setOnClickListener {
            AnalyticsManager.sendEvent(context, "add_ws_empty_btn_pr")
            startAddWorkspace(null)
        }

        binding.manageMembers.setOnClickListener {
            AnalyticsManager.sendEvent(context, "manage_members_btn_pr")
            validateSubscription()
        }
    }

    private fun setupObserve() {

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // binding is never touched after that.
        viewModel.workspace.observe(viewLifecycleOwner) { workspace ->

            requireActivity().invalidateOptionsMenu()

            //Updating ui
            if (workspace != null) {
                binding.workspaceName.text = workspace.workspaceName
                binding.workspaceFullName.text = workspace.ownerName
                setVisibilityLayouts(true)
            } else {
                setVisibilityLayouts(false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWorkspaceBinding.inflate(inflater, container, false)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        return binding.root
    }

    /**
     * Exactly one state is visible: true shows workspaceInfo and hides the create container and
     * button, and false does the reverse.
     */
    private fun setVisibilityLayouts(isVisible: Boolean) {
        with(binding) {
            workspaceInfo.visibility = if (isVisible) View.VISIBLE else View.GONE
            createMainContainer.visibility = if (isVisible.not()) View.VISIBLE else View.GONE
            createWorkspaceBtn.visibility = if (isVisible) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is rebuilt by invalidateOptionsMenu in the observer. Before the first value
        // arrives, or when there is no workspace, the value is null and no edit item is added.
        if (viewModel.workspace.value != null) {
            inflater.inflate(R.menu.edit_menu, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the edit click; any other item falls through to the default
        // handling.
        if (item.itemId == R.id.edit_icon) {
            AnalyticsManager.sendEvent(context, "edit_btn_pr")
            startAddWorkspace(viewModel.workspace.value)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null workspace means add mode and a non-null one means edit mode. The same bundle key
     * carries the workspace in both cases, and only the title changes. Passing navigationListener
     * lets the next fragment navigate in the same way.
     */
    fun startAddWorkspace(workspace: Workspace?) {
        val bundle = Bundle()
        bundle.putParcelable("extra_workspace_key", workspace)

        val fragment = AddWorkspaceFragment()
        if (workspace == null) {
            fragment.title = getString(R.string.workspace_add_title)
        } else {
            fragment.title = getString(R.string.workspace_edit_title)
        }

        fragment.arguments = bundle
        fragment.navigationListener = navigationListener
        onLoadNextFragment(fragment)
    }

    /**
     * This is called through IBackButtonAnalytics and only logs a cancel event.
     */
    override fun sendBackButtonAnalytics() {
        AnalyticsManager.sendEvent(requireContext(), "cancel_btn_pr")
    }

    /**
     * Without a subscription, the extra tells SubscriptionActivity which screen opened it. The
     * request is started on the activity, so its result goes to the activity's onActivityResult,
     * not to this fragment.
     */
    private fun validateSubscription() {
        if (billing.hasSubscriptions()) {
            startMemberFragment()
        } else {
            val intent = Intent(context, SubscriptionActivity::class.java)
            intent.putExtra(
                "subscription.activity.previous.screen.alora.app",
                "workspace"
            )
            requireActivity().startActivityForResult(intent, 11)
            // This fades the new activity in and passes 0 as the exit animation, so the current
            // screen has none.
            requireActivity().overridePendingTransition(R.anim.fade_in, 0)
        }
    }

    private fun startMemberFragment() {
        val fragment = MembersFragment()
        fragment.title = getString(R.string.workspace_member_title)
        fragment.navigationListener = navigationListener
        onLoadNextFragment(fragment)
    }
}
