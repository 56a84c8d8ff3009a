/*
 * Shows a list of workspaces with a check mark on the selected one and handles taps on each row. A
 * tap on a workspace whose subscription has lapsed, unless it is the current user's own, calls
 * errorSubscription. Any other tap moves the selection, hands the workspace id to saveListener and
 * redraws the old and new rows.
 */
package com.belriro.attendancemanager.presentation.collaboration.workspaceswitch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.firebase_manager.FirebaseManager
import com.belriro.attendancemanager.presentation.collaboration.models.SelectableWorkspace

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class WorkspaceSwitchAdapter constructor(
    var data: List<SelectableWorkspace> = ArrayList<SelectableWorkspace>(),
    val saveListener: (workspaceId: String) -> Unit,
    val errorSubscription: () -> Unit
) :
    RecyclerView.Adapter<WorkspaceSwitchAdapter.WorkspaceSwitchViewHolder>() {

    private var previouslySelected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkspaceSwitchViewHolder {
        val cell = LayoutInflater.from(parent.context)
                .inflate(R.layout.workspace_switch_list_item, parent, false)
        return WorkspaceSwitchViewHolder(cell)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: WorkspaceSwitchViewHolder, position: Int) {
        val item = data[position]
        holder.textView.text = item.workspace.workspaceName
        holder.checkImage.visibility =
                if (item.isSelected) View.VISIBLE else View.INVISIBLE
        previouslySelected = position

        holder.textView.setOnClickListener {

            // subscriptionExpiration is compared in seconds since the epoch, so the current time
            // is converted from milliseconds first; a workspace whose objectId equals the current
            // user's id is never blocked by this check.
            if((item.workspace.subscriptionExpiration < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())) && item.workspace.objectId != FirebaseManager.getInstance().currentUserId){
                errorSubscription()
            }
            else {
                // unSelectAll has to run before the tapped row is marked, so that it finds and
                // clears the old selection rather than the new one.
                val idx = unSelectAll()
                data[position].isSelected = true

                // save the new workspace id in shared prefs
                saveListener(item.workspace.objectId)

                if (idx > -1) {
                    notifyItemChanged(idx)
                }
                notifyItemChanged(position)
            }
        }
    }

    // Unselect all currently selected workspace
    fun unSelectAll(): Int {
        // Clears only the first selected entry and returns its index: with A, B (selected), C it
        // returns 1, and with none selected the loop ends at index 3, which equals the size, so -1
        // is returned.
        var index = 0
        //look for the index
        for (workspace in data) {
            if (workspace.isSelected) {
                workspace.isSelected = false
                break
            }
            index++
        }
        return if (index < data.size) index else -1
    }

    class WorkspaceSwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(R.id.switch_text)
        val checkImage = itemView.findViewById<ImageView>(R.id.switch_mark)
    }
}
