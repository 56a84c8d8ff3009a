/*
 * Groups students under a section name; addStudent skips null, and the list getter returns the
 * stored list itself, so callers share and can change it.
 */
package com.belriro.attendancemanager.models;

import java.util.ArrayList;
import java.util.List;

public class AMStudentSection {

    private String sectionName = "";
    private List<AMStudent> studentsForSection = new ArrayList<AMStudent>();

    public void addStudent(AMStudent student){
        if(student != null )
        studentsForSection.add(student);
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setStudentsForSection(List<AMStudent> studentsForSection) {
        this.studentsForSection = studentsForSection;
    }

    public String getSectionName() {
        return sectionName;
    }

    public List<AMStudent> getStudentsForSection() {
        return studentsForSection;
    }
}
