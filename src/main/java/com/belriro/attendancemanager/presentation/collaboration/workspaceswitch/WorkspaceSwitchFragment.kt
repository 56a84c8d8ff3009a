/*
 * Hosts the workspace switcher screen by wiring a WorkspaceSwitchAdapter to the list, feeding it
 * from the view model's workspaceSelection and starting the fetch through the view model's repo.
 * Choosing a workspace stores its id in shared preferences and logs an analytics event. It then
 * resets the class, student, attendance and notes repos, starts LogInActivity and finishes the
 * current activity. Tapping a lapsed workspace shows an error dialog instead.
 */
package com.belriro.attendancemanager.presentation.collaboration.workspaceswitch

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.SharePrefUtils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.attendance.repo.AttendanceRepo
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.databinding.FragmentWorkspaceSwitchBinding
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics
import com.belriro.attendancemanager.notes.NotesRepo
import com.belriro.attendancemanager.presentation.fragment.AMFragment
import com.belriro.attendancemanager.presentation.login.LogInActivity
import com.belriro.attendancemanager.presentation.students.StudentRepo

class WorkspaceSwitchFragment: AMFragment(), IBackButtonAnalytics{
    private val viewModel : WorkspaceSwitchViewModel by viewModels()

    private lateinit var mBinding: FragmentWorkspaceSwitchBinding
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentWorkspaceSwitchBinding.inflate(inflater,
                container,
                false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(
                activity,
                "switch_ws_sc"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        // Order matters here: the new id is stored and the cached repo data is cleared before
        // LogInActivity is started and this activity finishes.
        val adapter = WorkspaceSwitchAdapter(saveListener = { id ->
            SharePrefUtils.saveString(
                    context,
                    "shared_pref_selected_workspace",
                    id
            )
            //fire event
            fireEvent(id)
            clearData()
            val switchIntent = Intent(context, LogInActivity::class.java)
            activity?.startActivity(switchIntent)
            activity?.finish()
        }, errorSubscription = {
            showWorkspaceSubError()
        })
        mBinding.workspaceList.setLayoutManager(layoutManager)
        mBinding.workspaceList.adapter = adapter

        // The observer is registered on viewLifecycleOwner before the fetch below is triggered.
        // Each emitted list replaces the adapter's data outright, so a full notifyDataSetChanged
        // is used rather than per-item updates.
        viewModel.workspaceSelection.observe(
                viewLifecycleOwner,
                Observer { data ->
                    adapter.data = data
                    adapter.notifyDataSetChanged()
                }
        )

        //trigger fetch of data
        viewModel.repo.getWorkspacesForUser()
    }

    private fun fireEvent(id: String){
        // The event's defaultWorkspace flag is true only when the chosen id equals the stored
        // user's id.
        val currentWorkspace = id == FirebaseDataStorage.getUser().userId
        AnalyticsManager.sendEventWithParam(
                context,
                "ws_cell_pr",
                Bundle().apply {
                    putBoolean("defaultWorkspace", currentWorkspace)
                }
        )
    }

    override fun sendBackButtonAnalytics() {
        AnalyticsManager.sendEvent(
                context,
                "cancel_btn_pr"
        )
    }

    /**
     * Resets the in-memory contents of the class, student, attendance and notes repos so that they
     * are emptied before the switch to another workspace.
     */
    fun clearData() {
        ClassRepo.clearData()
        StudentRepo.reset()
        AttendanceRepo.reset()
        NotesRepo.getInstance().reset()
    }

    fun showWorkspaceSubError(){
        // The dialog only informs the user; dismissing it leaves both the current selection and
        // the saved workspace id unchanged.
        AlertDialog.Builder(context).apply {
            setTitle(getString(R.string.oops))
            setMessage(getString(R.string.workspace_expired))
            setPositiveButton(
                    "OK"
            ) { dialog, _ ->
                dialog.dismiss()
            }
            create().show()
        }
    }

}
