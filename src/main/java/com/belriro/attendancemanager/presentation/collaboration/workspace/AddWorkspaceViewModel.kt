/*
 * Holds the workspace under edit and decides whether it can be saved. The setters change that
 * object in place without notifying observers, and saveWorkspace validates, persists and reports
 * through isSaved.
 */
package com.belriro.attendancemanager.presentation.collaboration.workspace

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.firebase_manager.FirebaseManager
import com.belriro.attendancemanager.presentation.collaboration.models.Workspace

class AddWorkspaceViewModel : ViewModel() {
    val workspace = MutableLiveData<Workspace>()
    val isSaved = MutableLiveData<Boolean>()
    var sendBackButtonAnalytics = true

    fun saveWorkspace() {
        // A non-null but blank objectId, such as an empty string, becomes the current user's id,
        // while a null one is left as is.
        if (workspace.value?.objectId != null) {
            if (workspace.value?.objectId!!.isBlank()) {
                workspace.value?.objectId = FirebaseManager.getInstance().currentUserId
            }
        }

        if (workspace.value?.isValid() == true) {
            val user = FirebaseDataStorage.getUser()
            // Falls back to the fixed constant when there is no stored user or it has no
            // expiration.
            workspace.value?.subscriptionExpiration = user?.subscriptionExpiration ?: 955640781L
            FirebaseManager.getInstance().saveWorkspace(workspace.value)
            isSaved.value = true
            sendBackButtonAnalytics = false
        } else {
            isSaved.value = false
        }
    }

    fun setWorkspace(w: Workspace?) {
        // A null argument creates an empty Workspace, so the setters always have an object to
        // change.
        w?.let { workspace.value = it }
        if (w == null) {
            workspace.value = Workspace()
        }
    }

    fun setFullName(name: String) {
        workspace.value?.ownerName = name
    }

    fun setWorkspaceName(name: String) {
        workspace.value?.workspaceName = name
    }
}
