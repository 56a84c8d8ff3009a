/*
 * Shows a form for a workspace's name and owner full name, with a save menu item. An optional
 * Workspace argument goes to the view model and is copied into the two fields. After that, each
 * edit is written straight back into the view model's workspace. Save asks the view model to
 * validate and persist, and its isSaved result either leaves the screen or marks blank fields as
 * required.
 */
package com.belriro.attendancemanager.presentation.collaboration.workspace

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

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.FragmentAddWorkspaceBinding
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics
import com.belriro.attendancemanager.presentation.collaboration.models.Workspace
import com.belriro.attendancemanager.presentation.fragment.AMFragment

class AddWorkspaceFragment : AMFragment(), IBackButtonAnalytics {
    private val viewModel: AddWorkspaceViewModel by viewModels()
    lateinit var mBinding: FragmentAddWorkspaceBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentAddWorkspaceBinding.inflate(inflater, container, false)
        // A missing argument or bundle yields null, which the view model turns into a new empty
        // Workspace.
        val workspace = arguments?.getParcelable<Workspace>("extra_workspace_key")
        viewModel.setWorkspace(workspace)
        // Fields are filled before the text watchers are attached, so these initial setText calls
        // do not feed back into the view model.
        fillViews()
        // Without this call onCreateOptionsMenu is not invoked, so the save item would not appear.
        setHasOptionsMenu(true)
        setListeners()
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(activity, "edit_ws_sc")
    }

    fun fillViews() {
        mBinding.workspaceName.setText(viewModel.workspace.value?.workspaceName ?: "")
        mBinding.workspaceFullName.setText(viewModel.workspace.value?.ownerName ?: "")
    }

    fun setListeners() {

        mBinding.workspaceFullName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke clears any shown Required error and copies the whole text into
                // the workspace's owner name.
                mBinding.workspaceFullName.error = null
                viewModel.setFullName(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        mBinding.workspaceName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.workspaceName.error = null
                viewModel.setWorkspaceName(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // isSaved starts without a value, so this runs only after saveWorkspace has published a
        // result.
        viewModel.isSaved.observe(viewLifecycleOwner) { isSaved ->
            if (isSaved) {
                activity?.onBackPressed()

            } else {
                // On a failed save only the fields that are blank get marked, and the mark stays
                // until that field is next edited.
                if (mBinding.workspaceFullName.text.isBlank())
                    mBinding.workspaceFullName.error = "Required"

                if (mBinding.workspaceName.text.isBlank())
                    mBinding.workspaceName.error = "Required"
            }
        }
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The save item is handled and consumed here; other items go to the default handling.
        if (item.itemId == R.id.save_icon) {
            AnalyticsManager.sendEvent(context, "save_btn_pr")
            viewModel.saveWorkspace()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun sendBackButtonAnalytics() {
        // The flag turns false after a successful save, so the cancel event is sent only when
        // leaving without having saved.
        if(viewModel.sendBackButtonAnalytics){
            AnalyticsManager.sendEvent(context, "cancel_btn_pr")
        }
    }
}
