/*
 * Turns the repo's workspace list into selectable rows, marking the row whose objectId matches the
 * saved workspace id.
 */
package com.belriro.attendancemanager.presentation.collaboration.workspaceswitch

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.belriro.attendancemanager.Util.SharePrefUtils
import com.belriro.attendancemanager.firebase_manager.FirebaseManager
import com.belriro.attendancemanager.presentation.collaboration.models.SelectableWorkspace
import com.belriro.attendancemanager.presentation.collaboration.workspace.WorkspaceRepo

import java.util.ArrayList

class WorkspaceSwitchViewModel (application: Application): AndroidViewModel(application) {
    private val context: Context = application.applicationContext
    /**
     * This value is read only once, when the view model is created. The current user's id is
     * passed as the default, so it is used for the comparison whenever nothing is saved under the
     * key.
     */
    private val currentWorkspaceId = SharePrefUtils.getString(
            context,
            "shared_pref_selected_workspace",
            FirebaseManager.getInstance().currentUserId
    )
    val repo = WorkspaceRepo()
    val workspaceSelection: LiveData<List<SelectableWorkspace>> =
        repo.workspaceList.switchMap {
            val result = MutableLiveData<List<SelectableWorkspace>>()
            val listSelectableAccount = ArrayList<SelectableWorkspace>()
            for (workspace in it) {
                listSelectableAccount.add(
                        SelectableWorkspace(
                                isSelected = workspace.objectId.equals(currentWorkspaceId),
                                workspace = workspace
                        )
                )
            }
            result.value = listSelectableAccount
            result
        }
}
