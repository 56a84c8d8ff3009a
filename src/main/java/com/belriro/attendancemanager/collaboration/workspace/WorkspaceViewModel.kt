/*
 * Exposes the current user's workspace to the UI. fetchWorkspace starts the repo listener, and the
 * switchMap on workspaceData runs updateView for each emitted value. updateView fills the name
 * fields and toggles the info and create visibilities.
 */
package com.belriro.attendancemanager.collaboration.workspace

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belriro.attendancemanager.collaboration.models.Workspace

class WorkspaceViewModel : ViewModel() {

    val repo = WorkspaceRepo()
    /**
     * switchMap is lazy, so updateView runs only while workspace has an active observer.
     */
    val workspace: LiveData<Workspace> = Transformations.switchMap(repo.workspaceData) { workspace ->
        val liveData = MutableLiveData<Workspace>()
        updateView(workspace)
        liveData.value = workspace
        liveData
    }

    var infoVisibility = MutableLiveData<Int>().apply {
        this.value = View.GONE
    }

    var createVisibility = MutableLiveData<Int>()

    var workspaceName = MutableLiveData<String>()
    var workspaceOwnerName = MutableLiveData<String>()


    private fun updateView(workspace: Workspace?) {
        if (workspace != null) {
            workspaceName.value = workspace.workspaceName
            workspaceOwnerName.value = workspace.ownerName
            infoVisibility.value = View.VISIBLE
            createVisibility.value = View.GONE
        } else {

            // A null workspace shows the create view and leaves the earlier name values unchanged.
            infoVisibility.value = View.GONE
            createVisibility.value = View.VISIBLE
        }
    }

    fun fetchWorkspace() {
        repo.getWorkspace()
    }
}
