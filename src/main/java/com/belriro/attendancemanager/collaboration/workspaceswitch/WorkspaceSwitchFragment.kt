/*
 * Lists the user's workspaces and switches to the chosen one. The view model is created in
 * onCreate, so onCreateView can start observing its selection list and only then ask its repo to
 * load workspaces. Picking a workspace saves its id under the selected-workspace preference, sends
 * an analytics event, resets the class, student, attendance and notes repos, and then starts
 * LogInActivity and finishes the current activity. Picking a workspace whose subscription has
 * expired only shows an alert.
 */
package com.belriro.attendancemanager.collaboration.workspaceswitch

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.SharePrefUtils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.attendance.repo.AttendanceRepo
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.databinding.FragmentWorkspaceSwitchBinding
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.fragment.AMFragment
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics
import com.belriro.attendancemanager.login.LogInActivity
import com.belriro.attendancemanager.notes.NotesRepo
import com.belriro.attendancemanager.students.StudentRepo

class WorkspaceSwitchFragment : AMFragment(), IBackButtonAnalytics
{
    lateinit var mBinding: FragmentWorkspaceSwitchBinding

    lateinit var mViewModel: WorkspaceSwitchViewModel

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProviders.of(this).get(WorkspaceSwitchViewModel::class.java)
    }

    override fun onResume()
    {
        super.onResume()
        AnalyticsManager.setScreen(activity, "switch_ws_sc")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        mBinding = FragmentWorkspaceSwitchBinding.inflate(inflater, container, false)

        // The id is saved before the repos are cleared and the activity is replaced, so the new
        // preference is already stored when LogInActivity starts.
        val workspaceAdapter = WorkspaceSwitchAdapter(onWorkspaceSelected = { userId ->

            SharePrefUtils.saveString(context, "shared_pref_selected_workspace", userId)

            fireEvent(userId)

            clearData()

            val intent = Intent(context, LogInActivity::class.java)
            activity?.startActivity(intent)
            activity?.finish()

        }, onSubscriptionExpired = {
            showWorkspaceSubError()
        })

        mBinding.workspaceList.apply {
            layoutManager = LinearLayoutManager(this@WorkspaceSwitchFragment.context)
            adapter = workspaceAdapter
        }

        // Observing with viewLifecycleOwner ties the observer to the view rather than the
        // fragment, so a recreated view does not pile up observers. Each emission replaces all
        // adapter data and redraws every row.
        mViewModel.getWorkspaceSelection().observe(viewLifecycleOwner, Observer {
            workspaceAdapter.setData(it)
            workspaceAdapter.notifyDataSetChanged()
        })

        // This runs after the observer is registered, and the loaded list reaches the adapter
        // through the view model's switchMap.
        mViewModel.getRepo().getWorkspacesForUser()

        return mBinding.root
    }

    private fun fireEvent(userId: String)
    {
        val currentUser = FirebaseDataStorage.getUser()
        // The flag is true only when the picked id equals the signed-in user's own id, so choosing
        // the user's own workspace sends defaultWorkspace=true.
        val currentUserWorkspace = userId == currentUser.userId
        AnalyticsManager.sendEventWithParam(context, "ws_cell_pr", Bundle().apply {
            putBoolean("defaultWorkspace", currentUserWorkspace)
        })
    }

    override fun sendBackButtonAnalytics()
    {
        AnalyticsManager.sendEvent(context, "cancel_btn_pr")
    }

    // These four repos are reset together, so data from the previous workspace is not kept in them
    // after the switch.
    fun clearData()
    {
        ClassRepo.clearData()
        StudentRepo.reset()
        AttendanceRepo.reset()
        NotesRepo.getInstance().reset()
    }

    // The dialog's only button dismisses it, and nothing is saved, so the current workspace stays
    // selected.
    fun showWorkspaceSubError()
    {
        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder.setTitle(getString(R.string.oops))
        alertBuilder.setMessage(getString(R.string.workspace_expired))
        alertBuilder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }

        alertBuilder.create().show()
    }
}
