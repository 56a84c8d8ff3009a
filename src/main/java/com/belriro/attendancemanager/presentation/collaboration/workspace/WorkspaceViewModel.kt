/*
 * Wraps WorkspaceRepo for the screen. workspace mirrors repo.workspaceData through switchMap, and
 * each emission also sets infoVisibility and createVisibility to View constants. fetchWorkspace
 * starts the repository's live listener. The switchMap body runs only while workspace has an
 * active observer.
 */
package com.belriro.attendancemanager.presentation.collaboration.workspace

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.belriro.attendancemanager.presentation.collaboration.models.Workspace

class WorkspaceViewModel : ViewModel() {

    val repo = WorkspaceRepo()

    /**
     * Each emission builds a fresh LiveData already holding the value, and updateView runs as a
     * side effect.
     */
    val workspace: LiveData<Workspace> = repo.workspaceData.switchMap {
        val result = MutableLiveData<Workspace>()

        updateView(it)

        result.value = it

        result
    }

    var infoVisibility = MutableLiveData<Int>()
    var createVisibility = MutableLiveData<Int>()

    init {
        // createVisibility stays unset until the first workspace emission.
        infoVisibility.value = View.GONE
    }

    private fun updateView(it: Workspace?) {
        if (it != null) {
            infoVisibility.value = View.VISIBLE
            createVisibility.value = View.GONE
        } else {
            infoVisibility.value = View.GONE
            createVisibility.value = View.VISIBLE
        }
    }

    fun fetchWorkspace() {
        repo.getWorkspace()
    }
}
