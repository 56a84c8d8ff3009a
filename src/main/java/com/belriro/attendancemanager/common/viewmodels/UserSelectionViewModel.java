/*
 * Holds the student and class choices shared by screens as an Android ViewModel. One current
 * student and one current class are kept. Every student passed to the setter is also appended to a
 * list, which only reset empties, and getSelectedStudentMap turns that list into IDs. The
 * constructor and reset both restore the default class named "All classes" with id "AM".
 */
package com.belriro.attendancemanager.common.viewmodels;

import androidx.lifecycle.ViewModel;

import com.belriro.attendancemanager.models.AMClass;
import com.belriro.attendancemanager.models.AMStudent;

import java.util.ArrayList;
import java.util.List;

public class UserSelectionViewModel extends ViewModel {
    AMStudent selectedStudent;
    List<AMStudent> selectedStudents = new ArrayList<>();
    AMClass selectedClass;
    public UserSelectionViewModel() {
        selectedStudent = null;
        selectedClass = new AMClass();
        selectedClass.setName("All classes");
        selectedClass.setId("AM");

    }

    public AMStudent getSelectedStudent() {
        return selectedStudent;
    }

    public void setSelectedStudent(AMStudent student) {
        this.selectedStudent = student;
        // Each call appends, so setting the same student twice leaves a duplicate entry.
        selectedStudents.add(student);
    }

    public AMClass getSelectedClass() {
        return selectedClass;
    }

    public void setSelectedClass(AMClass amClass) {
        this.selectedClass = amClass;
    }

    public void reset(){
        selectedStudent = null;
        selectedClass = new AMClass();
        selectedClass.setName("All classes");
        selectedClass.setId("AM");
        selectedStudents.clear();
    }


    /**
     * Builds a new ID list in the order students were set, duplicates included, and returns an
     * empty list after reset.
     */
    public List<String> getSelectedStudentMap() {
        List<String> students = new ArrayList<>();
        for (AMStudent student : selectedStudents){
            students.add(student.getId());
        }
        return students;
    }
}
