/*
 * Holds the TextView of a section header in the event-notes list. The adapter sets its text
 * through the public eventNotesHeader field.
 */
package com.belriro.attendancemanager.view_holders;

import android.view.View;
import android.widget.TextView;

import com.belriro.attendancemanager.R;

import org.zakariya.stickyheaders.SectioningAdapter;

public class EventNotesHeaderViewHolder extends SectioningAdapter.HeaderViewHolder{

    public TextView eventNotesHeader;

    public EventNotesHeaderViewHolder(View itemView) {
        super(itemView);
        eventNotesHeader = itemView.findViewById(R.id.event_notes_list_header);
    }
}
