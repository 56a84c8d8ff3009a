/*
 * Holds one student for database reads and writes, passes it between screens as a Parcelable, and
 * compares students by id. The parcel constructor and writeToParcel must list the fields in the
 * same order, after AMObject's id, and toMap gives the map written to the database.
 */
package com.belriro.attendancemanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A student of the workspace, stored at workgroup/<workspaceId>/<id>. Text fields start empty,
 * never null, so a student saved without them reads back the same.
 */
public class AMStudent extends AMObject implements Parcelable {
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String phone = "";
    /**
     * Date of birth in seconds; 0 means none is set.
     */
    private long dob;
    private String notes = "";
    /**
     * Storage path of the picture; empty when the student has none of their own.
     */
    private String imageURLPath = "";
    private boolean isDeleted;

    public AMStudent() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getDob() {
        return dob;
    }

    public void setDob(long dob) {
        this.dob = dob;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getImageURLPath() {
        return imageURLPath;
    }

    public void setImageURLPath(String imageURLPath) {
        this.imageURLPath = imageURLPath;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    /**
     * First and last name with one space between, e.g. "Ann Lee".
     */
    public String getFullName() {
        // Empty parts keep the space: first name "Ann" with no last name gives "Ann ", and a
        // student with neither gives " ".
        return firstName + " " + lastName;
    }

    @Override
    public int describeContents() {
        // 0 tells the platform the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        // Identity is the id alone, so copies of one student from different loads match.
        if (!(object instanceof AMStudent)) {
            return false;
        }
        // Objects.equals also matches two null ids, and two students that both keep the empty id
        // compare equal.
        return Objects.equals(getId(), ((AMStudent) object).getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to agree with equals.
        return Objects.hashCode(getId());
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected AMStudent(Parcel in) {
        // Must come first: the id was written first, so reading it later would shift every field.
        super(in);
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        phone = in.readString();
        dob = in.readLong();
        notes = in.readString();
        imageURLPath = in.readString();
        // Any stored value other than 1 reads back as false.
        isDeleted = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeLong(dob);
        dest.writeString(notes);
        dest.writeString(imageURLPath);
        // Written as 1 or 0 so the int read in the parcel constructor can restore it.
        dest.writeInt(isDeleted ? 1 : 0);
    }

    /**
     * The platform finds this static field by the name CREATOR to rebuild students from a parcel,
     * for example from an Intent extra.
     */
    public static final Creator<AMStudent> CREATOR = new Creator<AMStudent>() {
        @Override
        public AMStudent createFromParcel(Parcel in) {
            return new AMStudent(in);
        }

        @Override
        public AMStudent[] newArray(int size) {
            return new AMStudent[size];
        }
    };

    /**
     * The keys StudentRepo reads back; the delete flag is stored as "isDeleted".
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        // The id goes into the record too, besides forming its path.
        result.put("id", getId());
        result.put("firstName", firstName);
        result.put("lastName", lastName);
        result.put("email", email);
        result.put("phone", phone);
        result.put("dob", dob);
        result.put("notes", notes);
        result.put("imageURLPath", imageURLPath);
        result.put("isDeleted", isDeleted);
        return result;
    }
}
