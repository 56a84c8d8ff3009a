/*
 * Holds one note for display: its text, the student, class and time keys that locate it, and
 * optionally the class object it belongs to.
 */
package com.belriro.attendancemanager.models;

/**
 * One attendance note of a student, built from notes/<workspaceId>/<studId>/<classId>/<timestamp>.
 * Notes are never stored as objects, so they carry no id and no equality of their own.
 */
public class AMNote extends AMObject {
    /**
     * studId and classId start empty, so an unset key reads as "" rather than null.
     */
    private String studId = "";
    private String classId = "";
    /**
     * The attendance timestamp key in seconds, kept as the stored text, e.g. "1700006400".
     */
    private String timestamp = "";
    private String note = "";
    /**
     * Null until setNoteClass is called, unlike the string fields, so callers check it before
     * reading the class.
     */
    private AMClass noteClass;

    public AMNote() {
    }

    public String getStudId() {
        return studId;
    }

    public void setStudId(String studId) {
        this.studId = studId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public AMClass getNoteClass() {
        return noteClass;
    }

    public void setNoteClass(AMClass noteClass) {
        this.noteClass = noteClass;
    }
}
