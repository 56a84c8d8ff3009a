/*
 * Shows one note in the sectioned event-notes list. bindNote writes the note text and, when the
 * note has a class, that class's name and optional info. The public rootLayout lets the adapter
 * attach its own handlers to the row.
 */
package com.belriro.attendancemanager.view_holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.models.AMClass;
import com.belriro.attendancemanager.models.AMNote;

import org.zakariya.stickyheaders.SectioningAdapter;

public class EventNotesItemViewHolder extends SectioningAdapter.ItemViewHolder {
    public LinearLayout rootLayout;
    TextView className;
    TextView classInfo;
    TextView noteText;
    public EventNotesItemViewHolder(View itemView) {
        super(itemView);
        rootLayout = itemView.findViewById(R.id.event_notes_layout);
        className = itemView.findViewById(R.id.event_notes_class_name);
        classInfo = itemView.findViewById(R.id.event_notes_class_info);
        noteText = itemView.findViewById(R.id.event_notes_note);
    }
    /**
     * A null note leaves every view as it was, so a recycled holder keeps its previous content.
     */
    public void bindNote(AMNote note){
        if(note != null){
            AMClass noteClass = note.getNoteClass();
            // Without a class, the name and info views are reset so no values from an
            // earlier bind remain.
            if(noteClass != null){
                className.setText(noteClass.getName());
                String info = noteClass.getInfo();
                // Info that is null or empty hides its view instead of showing an empty line.
                if(info != null && !info.isEmpty()){
                    classInfo.setVisibility(View.VISIBLE);
                    classInfo.setText(info);
                }else{
                    classInfo.setVisibility(View.GONE);
                }
            }else{
                className.setText("");
                classInfo.setVisibility(View.GONE);
            }
            // Set whether or not the note has a class, so the note text is always refreshed for a
            // non-null note.
            noteText.setText(note.getNote());
        }
    }
}
