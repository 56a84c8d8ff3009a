/*
 * Shows students as a flat list, reusing the student section row layout. Rows are bound from the
 * list given to the constructor, and a long press on a row reports the student, the pressed view
 * and its position to the listener.
 */
package com.belriro.attendancemanager.presentation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.interfaces.IListItemClickListener;
import com.belriro.attendancemanager.models.AMStudent;
import com.belriro.attendancemanager.view_holders.StudentListViewHolder;

import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<StudentListViewHolder> {

    Context mContext;
    List<AMStudent> mData;
    IListItemClickListener mListener;

    public StudentListAdapter(Context context, List<AMStudent> data, IListItemClickListener listener) {
        mContext = context;
        // Keeps the caller's list, not a copy, so changes to it show only after the adapter is
        // notified.
        mData = data;
        mListener = listener;
    }

    @NonNull
    @Override
    public StudentListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.student_section_item, viewGroup, false);
        return new StudentListViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentListViewHolder viewHolder, final int position) {
        final AMStudent student = mData.get(position);
        // Null entries are not bound and get no long-press listener.
        if (student != null) {
            viewHolder.bindStudent(student);
            viewHolder.studentRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // position is captured when the row is bound; mListener is called without a
                    // null check, so a listener must be supplied whenever rows can be
                    // long-pressed.
                    mListener.onLongListItemClicked(student, v, position);
                    // Returning false leaves the long click unconsumed, so other long-click
                    // handling on the view can still run.
                    return false;

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
