/*
 * Holds the shared preference keys, plus the three values stored under USER_INTERACTION that
 * record how the user last answered the rating prompt.
 */
package com.belriro.attendancemanager.ratings

object RatingConstants {
    const val ATTENDANCE_TAKEN_COUNT = "attendance_taken_count_key"
    const val LAST_RATING_TIMESTAMP = "preference_last_rating_timestamp_key"
    const val USER_INTERACTION = "user_INTERACTION_to_rate"
    const val FIRST_STEP_REJECTION = "first_step_rejection_rating"
    const val SECOND_STEP_REJECTION = "second_step_rejection_rating"
    const val AGREE_RATE_FEEDBACK = "agreed_to_rate_or_send_feedback"
}
