/*
 * Groups notes into date sections for a sticky-header list. setNotes copies and sorts the notes,
 * then walks them once, appending a note to the last section when its formatted date equals that
 * section's name and otherwise opening a new section, so notes of the same date must be adjacent
 * after Utils.sortNotes. Item clicks go to the listener with the note and its index within its
 * section.
 */
package com.belriro.attendancemanager.presentation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.Utils;
import com.belriro.attendancemanager.interfaces.IListItemClickListener;
import com.belriro.attendancemanager.models.AMNote;
import com.belriro.attendancemanager.models.NotesSection;
import com.belriro.attendancemanager.view_holders.EventNotesHeaderViewHolder;
import com.belriro.attendancemanager.view_holders.EventNotesItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class EventNotesAdapter extends SectioningAdapter {

    private List<NotesSection> sections = new ArrayList<>();
    /**
     * Working copy of the input; sorting is done on this list, not on the caller's.
     */
    private List<AMNote> mNotes = new ArrayList<>();
    private Context mContext;
    private IListItemClickListener mListener;

    public EventNotesAdapter(Context context, IListItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setNotes(List<AMNote> notes) {
        sections.clear();
        mNotes.clear();
        mNotes.addAll(notes);
        Utils.sortNotes(mNotes);

        if (mNotes != null && mNotes.size() > 0) {
            for (AMNote note : mNotes) {

                // The timestamp is turned into a long and multiplied by 1000, so it is read as
                // seconds, e.g. 90 becomes 90000 ms before formatting; two notes share a section
                // when their formatted date strings are equal.
                if (!sections.isEmpty() && sections.get(sections.size() - 1).getSectionName().equals(
                        Utils.convertMillisecondsToDate(Long.valueOf(note.getTimestamp())*1000))) {
                    sections.get(sections.size() - 1).addNoteToSection(note);

                } else {
                    createNewSectionFromNote(note);

                }
            }

            notifyAllSectionsDataSetChanged();

        }

        // Checks the caller's list, which has the same size as mNotes here; an empty input skips
        // the loop, so this call still refreshes the list to show no sections.
        if (notes.size() == 0)
            notifyAllSectionsDataSetChanged();

    }

    private void createNewSectionFromNote(AMNote note) {
        if (note != null) {
            NotesSection section = new NotesSection();
            // Uses the same seconds-to-milliseconds conversion and formatting as the match test,
            // so later notes of that date compare equal to this name.
            section.setSectionName(Utils.convertMillisecondsToDate(Long.valueOf(note.getTimestamp())*1000));
            section.addNoteToSection(note);
            sections.add(section);

        }
    }


    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {

        // An index past the end reports zero items instead of throwing.
        if (sectionIndex < sections.size())
            return sections.get(sectionIndex).getNotesForSection().size();

        return 0;
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public EventNotesItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_notes_item_layout, parent, false);
        return new EventNotesItemViewHolder(view);
    }

    @Override
    public EventNotesHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_note_header_layout, parent, false);
        return new EventNotesHeaderViewHolder(view);

    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {

        NotesSection section = sections.get(sectionIndex);
        EventNotesItemViewHolder itemViewHolder = (EventNotesItemViewHolder) viewHolder;
        // Final so the click listener below can capture it; the listener is set again on every
        // bind, so a recycled row reports the note it currently shows.
        final AMNote note = section.getNotesForSection().get(itemIndex);
        itemViewHolder.bindNote(note);
        itemViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null)
                    mListener.onListItemClicked(note, itemIndex);

            }
        });
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {

        NotesSection section = sections.get(sectionIndex);
        ((EventNotesHeaderViewHolder) viewHolder).eventNotesHeader.setText(section.getSectionName());

    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup viewGroup) {
        // A blank, full-width view with content height serves as the ghost header the
        // sticky-header library asks for.
        View itemView = new View(viewGroup.getContext());
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(itemView);
    }


}
