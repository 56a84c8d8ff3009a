/*
 * Holds a group's fields as bean properties for database reads, and toMap turns them back into the
 * map that writes store.
 */
package com.belriro.attendancemanager.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A named group of students, stored at groups/<uid>/<id>. studentIds maps each student id to
 * itself, the way FirebaseManager writes it.
 */
public class AMGroup extends AMObject {
    private String name = "";
    private String info = "";
    private boolean isDeleted;
    /**
     * Starts as an empty map, so a new group yields an empty member list rather than failing.
     */
    private Map<String, String> studentIds = new HashMap<>();

    public AMGroup() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public Map<String, String> getStudentIds() {
        return studentIds;
    }

    public void setStudentIds(Map<String, String> studentIds) {
        this.studentIds = studentIds;
    }

    /**
     * A new list of the member ids, in the map's order.
     */
    public List<String> getListOfStudentsIds() {
        return new ArrayList<>(studentIds.keySet());
    }

    @Override
    public boolean equals(Object object) {
        // Identity is the id alone, so a changed copy replaces the old one in a set.
        if (!(object instanceof AMGroup)) {
            return false;
        }
        // Two unsaved groups, both still on the empty id, compare equal.
        return Objects.equals(getId(), ((AMGroup) object).getId());
    }

    @Override
    public int hashCode() {
        // Agrees with equals: hashing the id alone keeps equal groups in one bucket.
        return Objects.hashCode(getId());
    }

    /**
     * The map holds studentIds itself, not a copy, so later changes to the group's map show in it;
     * the delete flag goes under "isDeleted".
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("id", getId());
        result.put("name", name);
        result.put("info", info);
        result.put("isDeleted", isDeleted);
        result.put("studentIds", studentIds);
        return result;
    }
}
