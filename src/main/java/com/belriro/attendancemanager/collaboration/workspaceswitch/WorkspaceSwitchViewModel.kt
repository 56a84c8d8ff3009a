/*
 * Turns the repo's workspace list into SelectableWorkspace items. An item is flagged as selected
 * when its objectId equals the stored workspace id. The fragment observes getWorkspaceSelection
 * and starts loading through getRepo on the same repo instance.
 */
package com.belriro.attendancemanager.collaboration.workspaceswitch

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.belriro.attendancemanager.Util.SharePrefUtils
import com.belriro.attendancemanager.collaboration.models.SelectableWorkspace
import com.belriro.attendancemanager.collaboration.workspace.WorkspaceRepo
import com.belriro.attendancemanager.firebase_manager.FirebaseManager

class WorkspaceSwitchViewModel(application: Application) : AndroidViewModel(application)
{
    private val context: Context = application.applicationContext

    /**
     * This value is read once, when the view model is built. If no workspace was ever saved, the
     * signed-in user's id is used, so their own workspace is marked as selected.
     */
    private val currentWorkspaceId: String = SharePrefUtils.getString(context, "shared_pref_selected_workspace", FirebaseManager.getInstance().currentUserId)

    private val repo: WorkspaceRepo = WorkspaceRepo()

    /**
     * Each repo emission builds a new LiveData whose value is set right away. An empty list yields
     * an empty selection.
     */
    private val workspaceSelection: LiveData<List<SelectableWorkspace>> = Transformations.switchMap(repo.getWorkspaceList())
    {
        val result = MutableLiveData<List<SelectableWorkspace>>()
        val workspaceSelection = mutableListOf<SelectableWorkspace>()

        for (ws in it)
            workspaceSelection.add(SelectableWorkspace(ws.objectId == currentWorkspaceId, ws))

        result.value = workspaceSelection

        result
    }


    fun getWorkspaceSelection(): LiveData<List<SelectableWorkspace>> = workspaceSelection


    fun getRepo(): WorkspaceRepo = repo
}
