/*
 * Collects the notes shown under one heading; sectionName labels the group and the list keeps the
 * order notes were added in.
 */
package com.belriro.attendancemanager.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The notes of one day for display; null notes are never added.
 */
public class NotesSection {

    private String sectionName = "";
    private List<AMNote> notesForSection = new ArrayList<AMNote>();

    public void addNoteToSection(AMNote note) {
        if (note != null)
            notesForSection.add(note);
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public List<AMNote> getNotesForSection() {
        // Returns the live list, so notes added through it skip the null check.
        return notesForSection;
    }
}
