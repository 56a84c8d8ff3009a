/*
 * Defines integer codes for the onboarding milestone reached and the step to suggest next; all
 * seven values differ.
 */
package com.belriro.attendancemanager.presentation.onboarding

class OnboardingConstants {
    companion object {
        val CLASS_CREATED : Int = 0
        val STUDENT_CREATED = 1

        val ATTENDANCE_TAKEN = 5

        val NEXT_ADD_STUDENT = 2
        val NEXT_ADD_CLASS = 3
        val NEXT_TAKE_ATTEN = 4
        val NEXT_GROUPS = 6
    }
}
