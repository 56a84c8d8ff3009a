/*
 * Binds each StudentReportRow to a StudentReportViewHolder, passing the all-classes flag so the
 * holder chooses what to show; the count and rows are read from the shared list at each call.
 */
package com.belriro.attendancemanager.presentation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.models.reports.StudentReportRow;
import com.belriro.attendancemanager.view_holders.report_view_holders.StudentReportViewHolder;

import java.util.List;

/**
 * Rows of the student report. The list is held by reference: the activity refills it and calls
 * notifyDataSetChanged.
 */
public class StudentReportAdapter extends RecyclerView.Adapter<StudentReportViewHolder> {

    /**
     * Shared with the caller, so its changes show only after the caller notifies the adapter.
     */
    List<StudentReportRow> mRows;
    Context mContext;
    /**
     * True when the report spans all classes: rows then show their class; otherwise their note.
     */
    private boolean allClasses = false;

    public StudentReportAdapter(List<StudentReportRow> rows, Context context) {
        mRows = rows;
        mContext = context;
    }

    public void setAllClasses(boolean allClasses) {
        // Read at bind time only: rows already on screen change after the next notify.
        this.allClasses = allClasses;
    }

    @NonNull
    @Override
    public StudentReportViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.student_report_item, viewGroup, false);
        // The holder gets the adapter's context, not the parent's.
        return new StudentReportViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentReportViewHolder viewHolder, int position) {
        viewHolder.bindItem(mRows.get(position), allClasses);
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }
}
