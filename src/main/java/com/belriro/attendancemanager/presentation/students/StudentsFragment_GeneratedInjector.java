package com.belriro.attendancemanager.presentation.students;

/**
 * Hilt component interface through which StudentsFragment receives its injected members.
 */
public interface StudentsFragment_GeneratedInjector {
  void injectStudentsFragment(StudentsFragment studentsFragment);
}
