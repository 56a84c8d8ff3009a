/*
 * Shows a form for inviting a new workspace member or editing an existing one's permissions, with
 * all state held in the view model. onCreate seeds the view model from the "extra_member_key"
 * argument, while user input (email text, permission cell taps, send/save menu items, the remove
 * button) is forwarded to it. The observers set up in onViewCreated mirror its LiveData back into
 * the views, the options menu and navigation. They write to mBinding, so they must be registered
 * only after onCreateView has inflated it.
 */
package com.belriro.attendancemanager.presentation.collaboration.members

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.DialogUtil
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.FragmentInviteMemberBinding
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics
import com.belriro.attendancemanager.interfaces.IChoiceDialogListener
import com.belriro.attendancemanager.presentation.collaboration.models.Member
import com.belriro.attendancemanager.presentation.fragment.AMFragment

class InviteMemberFragment : AMFragment(), IBackButtonAnalytics {

    /**
     * Scoped to this fragment through viewModels(), so it outlives configuration changes and keeps
     * the member and permission state across them.
     */
    internal val viewModel: InviteMemberViewModel by viewModels()

    private lateinit var mBinding: FragmentInviteMemberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check stops a recreated fragment from overwriting the view model's current
        // member with the original argument. If the argument is absent, null is passed and the
        // check runs again on the next creation.
        if (viewModel.member == null) {
            val extraMember = arguments?.getParcelable<Member>("extra_member_key")
            viewModel.setData(extraMember)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needed so onCreateOptionsMenu is called and can inflate either the save or the send
        // menu.
        setHasOptionsMenu(true)
        mBinding = FragmentInviteMemberBinding.inflate(inflater, container, false)
        return mBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
        setObservers()
        setupEditText()
        mBinding.removeButton.setOnClickListener {
            viewModel.onRemove()
        }
    }

    private fun setupEditText() {
        mBinding.memberEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // Each edit is passed to the view model with the raw TextWatcher arguments, and any
            // validation message comes back through emailError.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The screen name is chosen again on every resume from isNewMember.
        if (viewModel.isNewMember())
            AnalyticsManager.setScreen(activity, "invite_member_sc")
        else
            AnalyticsManager.setScreen(activity, "member_ditails_sc")
    }

    private fun setListeners() {
        // Each permission cell calls the view model first, so the analytics bundle is built from
        // whatever state that call left.
        mBinding.attendanceAccess.setOnClickListener {
            viewModel.onAttendanceClick()
            AnalyticsManager.sendEventWithParam(
                context, "perm_cell_pr",
                viewModel.getPermissionBundle(InviteMemberViewModel.PermissionType.ATTENDANCE)
            )
        }
        mBinding.classesAccess.setOnClickListener {
            viewModel.onClassesClick()
            AnalyticsManager.sendEventWithParam(
                context, "perm_cell_pr",
                viewModel.getPermissionBundle(InviteMemberViewModel.PermissionType.CLASSES)
            )
        }
        mBinding.studentAccess.setOnClickListener {
            viewModel.onStudentClick()
            AnalyticsManager.sendEventWithParam(
                context, "perm_cell_pr",
                viewModel.getPermissionBundle(InviteMemberViewModel.PermissionType.STUDENTS)
            )
        }
    }


    private fun setObservers() {
        // The email field and the remove button are always set to opposite visibility, so exactly
        // one of them shows.
        viewModel.isVisibility.observe(viewLifecycleOwner, Observer {
            if (it) {
                mBinding.memberEmailLl.visibility = View.VISIBLE
                mBinding.removeButton.visibility = View.GONE
            } else {
                mBinding.memberEmailLl.visibility = View.GONE
                mBinding.removeButton.visibility = View.VISIBLE
            }
        })

        viewModel.attendanceCheck.observe(viewLifecycleOwner, Observer {
            mBinding.attendanceAccessText.text = getPermissionText(it)
        })

        viewModel.classesCheck.observe(viewLifecycleOwner, Observer {
            mBinding.classesAccessText.text = getPermissionText(it)
        })

        viewModel.studentCheck.observe(viewLifecycleOwner, Observer {
            mBinding.studentAccessText.text = getPermissionText(it)
        })
        viewModel.emailError.observe(viewLifecycleOwner, Observer {
            // A null or blank message clears the field error instead of showing an empty one.
            if (it.isNullOrBlank()) {
                mBinding.memberEmail.error = null
            } else
                mBinding.memberEmail.error = it
        })

        // Only a true value closes the screen, hiding the keyboard first. False is ignored.
        viewModel.saved.observe(viewLifecycleOwner, Observer {
            if (it) {
                Utils.hideKeyboard(activity)
                activity?.onBackPressed()
            }
        })
        // Any editMode change invalidates the menu, so onCreateOptionsMenu runs again and picks
        // the matching menu.
        viewModel.editMode.observe(viewLifecycleOwner, Observer {
            activity?.invalidateOptionsMenu()
        })
        // Each remove warning both logs the remove press and opens the confirmation dialog once:
        // it is cleared here, so a view made again does not open it again. Cancelling does
        // nothing, so the member stays.
        viewModel.removeWarning.observe(viewLifecycleOwner, Observer {
            if (!it) return@Observer
            viewModel.removeWarning.value = false
            AnalyticsManager.sendEvent(context, "remove_btn_pr")
            DialogUtil.showErrorWithChoice(
                context,
                "",
                getString(R.string.workspace_member_remove_msg),
                getString(R.string.workspace_member_remove),
                getString(R.string.dialog_cancel),
                object : IChoiceDialogListener {
                    override fun onPositiveClicked() {
                        // The member is removed before the screen is popped.
                        viewModel.removeMember()
                        activity?.onBackPressed()
                    }

                    override fun onNegativeClicked() {

                    }
                }
            )
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only a true editMode gives the save menu. False or a not-yet-set null value gives the
        // send menu.
        when (viewModel.editMode.value) {
            true -> inflater.inflate(R.menu.save_menu, menu)
            else -> inflater.inflate(R.menu.send_menu, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The send and save events are logged only when isInputValid returns true. Logging happens
        // before sendInvite runs.
        if (item.itemId == R.id.send_icon && viewModel.isInputValid()) {
            AnalyticsManager.sendEventWithParam(
                context,
                "send_btn_pr",
                viewModel.getAnalyticsBundle()
            )
        }
        if (item.itemId == R.id.save_icon && viewModel.isInputValid()) {
            AnalyticsManager.sendEventWithParam(
                context,
                "save_btn_pr",
                viewModel.getAnalyticsBundle()
            )
        }
        // sendInvite runs for either icon whether or not the input passed the validity check
        // above.
        if (item.itemId == R.id.send_icon || item.itemId == R.id.save_icon) {
            viewModel.sendInvite()
        }

        // The superclass result is returned even for the handled icons.
        return super.onOptionsItemSelected(item)
    }
    override fun sendBackButtonAnalytics() {
        // The cancel event is sent only when the view model's sendBackButtonAnalytics flag is set.
        if(viewModel.sendBackButtonAnalytics)
            AnalyticsManager.sendEvent(context, "cancel_btn_pr")
    }

    /**
     * A checked permission maps to "Full Access", anything else to "Read Only". These labels are
     * literals, not string resources.
     */
    private fun getPermissionText(isCheked: Boolean): String {
        return if (isCheked) "Full Access" else "Read Only"
    }

}
