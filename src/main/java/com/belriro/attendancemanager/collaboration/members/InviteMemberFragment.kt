/*
 * Creates or edits a workspace member's invitation, with InviteMemberViewModel holding the form
 * state and the fragment handling the screen around it. The view model is created in onCreate and
 * must exist before onCreateView binds it to the layout and seeds it from the arguments. Clicks
 * are forwarded to the view model and then reported to analytics. LiveData observers react to the
 * results: they show email errors, leave the screen after a save, rebuild the menu when the mode
 * changes and confirm member removal.
 */
package com.belriro.attendancemanager.collaboration.members

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.DialogUtil
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.collaboration.models.Member
import com.belriro.attendancemanager.databinding.FragmentInviteMemberBinding
import com.belriro.attendancemanager.fragment.AMFragment
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics
import com.belriro.attendancemanager.interfaces.IChoiceDialogListener

class InviteMemberFragment : AMFragment(), IBackButtonAnalytics {

    lateinit var mBinding: FragmentInviteMemberBinding
    lateinit var mViewModel: InviteMemberViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to this fragment keeps the same view model across recreation of the view.
        mViewModel = ViewModelProviders.of(this).get(InviteMemberViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentInviteMemberBinding.inflate(inflater, container, false).apply {
            mViewModel = this@InviteMemberFragment.mViewModel
            setHasOptionsMenu(true)
            // With this lifecycle owner, the layout's bindings follow LiveData only while the view
            // exists.
            lifecycleOwner = viewLifecycleOwner
        }

        // Missing arguments or a missing key hand null to setData.
        mViewModel.setData(arguments?.getParcelable<Member>("extra_member_key"))

        setListeners()
        setObservers()

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The screen name is read on every resume from the state that setData left.
        if (mViewModel.isNewMember) {
            AnalyticsManager.setScreen(activity, "invite_member_sc")
        } else AnalyticsManager.setScreen(activity, "member_ditails_sc")
    }


    private fun setListeners() {
        mBinding.attendanceAccess.setOnClickListener {
            mViewModel.onAttendanceClick()
            // The bundle is built after the click handler has run, so it reflects the state the
            // handler left.
            AnalyticsManager.sendEventWithParam(
                context,
                "perm_cell_pr",
                mViewModel.getPermissionBundle(InviteMemberViewModel.PermissionType.ATTENDANCE)
            )
        }
        mBinding.classesAccess.setOnClickListener {
            mViewModel.onClassesClick()
            AnalyticsManager.sendEventWithParam(
                context,
                "perm_cell_pr",
                mViewModel.getPermissionBundle(InviteMemberViewModel.PermissionType.CLASSES)
            )
        }
        mBinding.studentAccess.setOnClickListener {
            mViewModel.onStudentClick()
            AnalyticsManager.sendEventWithParam(
                context,
                "perm_cell_pr",
                mViewModel.getPermissionBundle(InviteMemberViewModel.PermissionType.STUDENTS)
            )
        }
    }

    private fun setObservers() {
        mViewModel.emailError.observe(viewLifecycleOwner) {
            // A null or blank message clears the field's error, and any other text is shown as the
            // error.
            mBinding.memberEmail.error = if (it.isNullOrBlank()) null else it
        }

        mViewModel.saved.observe(viewLifecycleOwner) {
            // Only a true value leaves the screen, after hiding the keyboard, and false is
            // ignored.
            if (it) {
                Utils.hideKeyboard(activity)
                activity?.onBackPressed()
            }
        }

        mViewModel.editMode.observe(viewLifecycleOwner) {
            // Invalidating the menu reruns onCreateOptionsMenu, which picks the menu from the new
            // editMode value.
            activity?.invalidateOptionsMenu()
        }

        // Every true emission shows a confirmation once, as it is cleared here; removal and
        // leaving the screen happen only on the positive choice.
        mViewModel.removeWarning.observe(viewLifecycleOwner){
            if (!it) return@observe
            mViewModel.removeWarning.value = false
            AnalyticsManager.sendEvent(context, "remove_btn_pr")
            DialogUtil.showErrorWithChoice(
                context,
                "",
                getString(R.string.workspace_member_remove_msg),
                getString(R.string.workspace_member_remove),
                getString(R.string.dialog_cancel),
                object : IChoiceDialogListener {
                    override fun onPositiveClicked() {
                        mViewModel.removeMember()
                        activity?.onBackPressed()
                    }

                    override fun onNegativeClicked() {}
                })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // A null editMode counts as not editing, so the send menu is shown.
        if (mViewModel.editMode.value == true) {
            inflater.inflate(R.menu.save_menu, menu)
        } else inflater.inflate(R.menu.send_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.send_icon) {
            // The event is logged only for valid input, but sendInvite below runs for either icon
            // whatever the validity.
            if (mViewModel.isInputValid)
                AnalyticsManager.sendEventWithParam(
                    context,
                    "send_btn_pr",
                    mViewModel.analyticsBundle
                )
        }
        if (item.itemId == R.id.save_icon) {
            if (mViewModel.isInputValid)
                AnalyticsManager.sendEventWithParam(
                    context,
                    "save_btn_pr",
                    mViewModel.analyticsBundle
                )
        }
        // Analytics are sent before sendInvite, so the events record the input as it was before
        // the invite ran.
        if (item.itemId == R.id.send_icon || item.itemId == R.id.save_icon) {
            mViewModel.sendInvite()
        }
        // Handled icons still return the superclass result rather than true.
        return super.onOptionsItemSelected(item)
    }

    override fun sendBackButtonAnalytics() {
        // The cancel event is sent only when the view model's check returns true.
        if (mViewModel.getSendBackButtonAnalytics()) {
            AnalyticsManager.sendEvent(context, "cancel_btn_pr")
        }
    }
}
