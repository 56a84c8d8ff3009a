/*
 * Keeps the id every model shares and the two parcel steps for it, which subclasses chain into
 * with super.
 */
package com.belriro.attendancemanager.models;

import android.os.Parcel;

/**
 * Base of the app's models: the database key as id. It is not Parcelable itself; Parcelable
 * subclasses call the Parcel constructor and writeToParcel first, so the id leads the parcel.
 */
public class AMObject {
    /**
     * Empty rather than null until a key is assigned, so callers can test it with isEmpty.
     */
    private String id = "";

    public AMObject() {
    }

    protected AMObject(Parcel in) {
        // Reads one string because writeToParcel writes one; any field added here must be written
        // and read in the same order.
        id = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }
}
