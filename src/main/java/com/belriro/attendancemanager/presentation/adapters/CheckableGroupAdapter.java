/*
 * Lists groups as selectable rows, marking the one whose id was given at construction. Each bound
 * row receives its group together with the selected id, so the view holder decides its checked
 * state, and the listener given to each holder receives the selection.
 */
package com.belriro.attendancemanager.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.interfaces.IGroupSelectedListener;
import com.belriro.attendancemanager.models.AMGroup;
import com.belriro.attendancemanager.view_holders.CheckableGroupViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CheckableGroupAdapter extends RecyclerView.Adapter<CheckableGroupViewHolder> {

    List<AMGroup> groups = new ArrayList<>();
    /**
     * Set only in the constructor; no method here updates it.
     */
    private String selectedGroupId;
    IGroupSelectedListener mListener;

    public CheckableGroupAdapter(List<AMGroup> groups, String groupId, IGroupSelectedListener listener) {
        // Keeps the caller's list reference, so getItemCount follows later changes to that list
        // once the adapter is notified.
        this.groups = groups;
        selectedGroupId = groupId;
        mListener = listener;
    }

    @NonNull
    @Override
    public CheckableGroupViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.groups_selection_layout, viewGroup, false);
        return new CheckableGroupViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckableGroupViewHolder checkableGroupViewHolder, int i) {

        AMGroup group = groups.get(i);
        // Null entries are not bound.
        if (group != null) {
            checkableGroupViewHolder.bindItem(group, selectedGroupId);

        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
