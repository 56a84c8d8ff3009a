/*
 * Holds the TextView of a section header in the sticky-header student list. The adapter sets its
 * text through the public headerName field.
 */
package com.belriro.attendancemanager.view_holders;

import android.view.View;
import android.widget.TextView;

import com.belriro.attendancemanager.R;

import org.zakariya.stickyheaders.SectioningAdapter;

public class AMStudentSectionHeader extends SectioningAdapter.HeaderViewHolder
{
    public TextView headerName;
    public AMStudentSectionHeader(View itemView) {
        super(itemView);
        headerName = itemView.findViewById(R.id.student_list_header);
    }
}
