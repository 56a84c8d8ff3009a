/*
 * Lists selectable workspaces in a RecyclerView, showing a check mark on selected rows and
 * changing the selection on tap. A tap is refused through errorSubscription when the workspace's
 * subscription has expired and its objectId differs from the current user id. Otherwise
 * unSelectAll clears the old selection and the tapped item is marked. saveListener then receives
 * its objectId, and both affected rows are redrawn.
 */
package com.belriro.attendancemanager.collaboration.workspaceswitch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.collaboration.models.SelectableWorkspace
import com.belriro.attendancemanager.firebase_manager.FirebaseManager
import kotlinx.android.synthetic.main.workspace_switch_list_item.view.*
import java.util.concurrent.TimeUnit

class WorkspaceSwitchAdapter(
        var data: List<SelectableWorkspace> = ArrayList(),
        val saveListener: (String) -> Unit,
        val errorSubscription: () -> Unit)
    : RecyclerView.Adapter<WorkspaceSwitchAdapter.WorkspaceSwitchViewHolder>() {

    private var previouslySelected = -1

    class WorkspaceSwitchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.switch_text
        val checkImage: ImageView = view.switch_mark
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkspaceSwitchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.workspace_switch_list_item, parent, false)
        return WorkspaceSwitchViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: WorkspaceSwitchViewHolder, position: Int) {
        // The item and position are captured at bind time, and the click listener below acts on
        // them.
        val currentWorkspace = data[position]

        holder.textView.text = currentWorkspace.workspace.workspaceName

        holder.checkImage.visibility = if(currentWorkspace.isSelected) View.VISIBLE else View.INVISIBLE
        previouslySelected = position
        holder.textView.setOnClickListener {
            // Both sides are in seconds. With an expiration of 1000 and a current time of 1500 s,
            // the check fails unless objectId equals the current user id.
            if (currentWorkspace.workspace.subscriptionExpiration < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                    && currentWorkspace.workspace.objectId != FirebaseManager.getInstance().currentUserId) {
                errorSubscription()
                return@setOnClickListener
            }
            // Clears first so only the tapped item stays flagged, and keeps the old index to
            // redraw that row.
            val unselectIndex = unSelectAll()
            data[position].isSelected = true
            saveListener(currentWorkspace.workspace.objectId)
            // -1 means nothing was selected before, so only the tapped row is refreshed.
            if (unselectIndex > -1) notifyItemChanged(unselectIndex)
            notifyItemChanged(position)
        }
    }

    // Clears the current selection and returns its index, or -1 if nothing was selected
    fun unSelectAll(): Int {
        // Returns at the first selected item, so only that one is cleared even if several were
        // flagged.
        data.forEachIndexed { index, selectableWorkspace ->
            if (selectableWorkspace.isSelected) {
                selectableWorkspace.isSelected = false
                return index
            }
        }
        return -1
    }
}
