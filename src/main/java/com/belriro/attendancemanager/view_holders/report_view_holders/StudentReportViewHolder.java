/*
 * Shows one row of a student attendance report in a list item: a date, a status icon, a title
 * line, an optional info line and a notes button. The constructor looks up the row's views once
 * and keeps the given context. bindItem fills them for each row and picks the title from either
 * the class or the attendance note, based on a flag. setIconDrawable picks the icon from the
 * status code. Tapping the notes icon logs an analytics event and opens a dialog with the row's
 * note.
 */
package com.belriro.attendancemanager.view_holders.report_view_holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.Constants;
import com.belriro.attendancemanager.Util.DialogUtil;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.models.AMClass;
import com.belriro.attendancemanager.models.reports.StudentReportRow;

public class StudentReportViewHolder extends RecyclerView.ViewHolder {

    TextView className, classAdditionalInfo, date;
    ImageView status, notes;
    Context mContext;

    public StudentReportViewHolder(View parent, Context context) {
        super(parent);

        date = parent.findViewById(R.id.student_report_row_date);
        status = parent.findViewById(R.id.student_report_row_attendance_mark);
        className = parent.findViewById(R.id.student_report_row_class_name);
        classAdditionalInfo = parent.findViewById(R.id.student_report_row_class_info);
        notes = parent.findViewById(R.id.student_report_row_notes_icon);

        mContext = context;
    }


    public void bindItem(StudentReportRow row, boolean isClassAttendance) {
        // A null row returns before any view is touched, so all views and the notes listener keep
        // whatever an earlier bind set.
        if (row == null) return;

        date.setText(row.getFormatedDate());
        // The attendance value is cast to int so it can be matched against the int status
        // constants in the switch.
        setIconDrawable((int) row.getAttendance());
        AMClass c = row.getStudClass();

        // When the row has no class, the title and info views are left as they were from the
        // previous bind.
        if (c != null) {
            c.getId();
            if (isClassAttendance){
                className.setText(c.getName());
                // The info line is shown only for non-null, non-empty text; GONE otherwise so it
                // takes no layout space.
                if (row.getStudClass().getInfo() != null
                        && !(row.getStudClass().getInfo().isEmpty())) {
                    classAdditionalInfo.setVisibility(View.VISIBLE);
                    classAdditionalInfo.setText(row.getStudClass().getInfo());
                } else {
                    classAdditionalInfo.setVisibility(View.GONE);
                }
            }else{
                // Outside class mode the title line shows the attendance note, and the info line
                // is always hidden.
                className.setText(row.getAttendanceNote());
                classAdditionalInfo.setVisibility(View.GONE);
            }
        }

        // A new listener is set on every bind so the dialog shows the note of the row bound last.
        notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.INSTANCE.sendEvent(itemView.getContext(), "stud_notes_btn_pr");
                DialogUtil.showNoteDialog(mContext, row.getAttendanceNote());
            }
        });

    }

    // Maps the attendance status code to its icon; unknown codes leave the icon unchanged.
    private void setIconDrawable(int att) {

        switch (att) {
            case Constants.PRESENT:
                status.setImageDrawable(getDrawable(R.drawable.ic_checkmark));
                break;
            case Constants.ABSENT:
                status.setImageDrawable(getDrawable(R.drawable.ic_cross));
                break;
            case Constants.LATE:
                status.setImageDrawable(getDrawable(R.drawable.ic_exclamation_point));
                break;
            case Constants.MEDICAL:
                status.setImageDrawable(getDrawable(R.drawable.ic_bandaid));
                break;
            case Constants.THUMB_UP:
                status.setImageDrawable(getDrawable(R.drawable.ic_thumb_up));
                break;
            case Constants.THUMB_DOWN:
                status.setImageDrawable(getDrawable(R.drawable.ic_thumb_down));
                break;
            default:
                break;
        }
    }

    /**
     * Resolves drawables through the context given to the constructor, not through itemView's
     * context.
     */
    private Drawable getDrawable(int id) {
        return mContext.getDrawable(id);
    }
}
