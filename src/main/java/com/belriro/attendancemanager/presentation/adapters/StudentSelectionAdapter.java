/*
 * Shows AMStudent rows in SelectableStudentViewHolder and reports taps through
 * IListItemClickListener with the student and its current position. setStudents swaps the shown
 * list and redraws; removeStudent drops one student with a row animation when it can.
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
import com.belriro.attendancemanager.view_holders.SelectableStudentViewHolder;

import java.util.List;

/**
 * Student list to pick from; a tap on a row reports that student. The list is held by reference,
 * so the caller's own list, or a filtered one given to setStudents, is what shows.
 */
public class StudentSelectionAdapter extends RecyclerView.Adapter<SelectableStudentViewHolder> {

    Context mContext;
    List<AMStudent> mStudents;
    /**
     * May be null; taps are then ignored.
     */
    IListItemClickListener mListener;

    public StudentSelectionAdapter(Context context, List<AMStudent> students, IListItemClickListener listener) {
        mContext = context;
        mStudents = students;
        mListener = listener;
    }

    public void setStudents(List<AMStudent> students) {
        mStudents = students;
        // Rows are redrawn in full, as the new list may differ anywhere.
        notifyDataSetChanged();
    }

    /**
     * The shown list may be the caller's own, where the student is already gone; then the whole
     * list is refreshed instead of one row.
     */
    public void removeStudent(AMStudent student) {
        // indexOf uses AMStudent.equals, so any copy with the same id is found: removing a
        // reloaded copy of the student at index 2 removes that row and animates it.
        int position = mStudents.indexOf(student);
        if (position >= 0) {
            mStudents.remove(position);
            notifyItemRemoved(position);
        } else {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public SelectableStudentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selectable_student_row, viewGroup, false);
        return new SelectableStudentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectableStudentViewHolder viewHolder, int position) {
        // The student is fixed when the row is bound, and a rebind replaces the listener with one
        // for the new student.
        final AMStudent student = mStudents.get(position);
        viewHolder.bindStudent(student);
        viewHolder.rootRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onListItemClicked(student, viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStudents.size();
    }
}
