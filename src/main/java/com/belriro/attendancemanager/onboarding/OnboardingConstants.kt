/*
 * Integer codes shared by the onboarding dialog: three completed-step types and four next actions,
 * all distinct.
 */
package com.belriro.attendancemanager.onboarding

class OnboardingConstants{
    companion object {
        val CLASS_CREATED = 0
        val STUDENT_CREATED = 1
        val ATTENDANCE_TAKEN = 5
        val NEXT_ADD_STUDENT = 2
        val NEXT_ADD_CLASS = 3
        val NEXT_TAKE_ATTEN = 4
        val NEXT_GROUPS = 6
    }
}
