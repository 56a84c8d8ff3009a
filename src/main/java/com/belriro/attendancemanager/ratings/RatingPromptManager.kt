/*
 * Decides when the rating prompt may appear again, based on a capped attendance counter, the last
 * show time and the stored answer.
 */
package com.belriro.attendancemanager.ratings

import android.content.Context

import com.belriro.attendancemanager.Util.SharePrefUtils

object RatingPromptManager {
    val SIX_MONTH_MILLI: Long = 15778463000
    val ONE_WEEK_MILLI: Long = 604800000L

    fun shouldShowPrompt(context: Context): Boolean {
        // Five attendances are required first. After that, no stored answer shows the prompt at
        // once, either rejection needs ONE_WEEK_MILLI since the last show, and agreeing needs
        // SIX_MONTH_MILLI.
        if (getAttendanceCount(context) >= 5) {
            val timeLastShow = SharePrefUtils.getLong(context, RatingConstants.LAST_RATING_TIMESTAMP, 0)
            val differenceTime = System.currentTimeMillis() - timeLastShow
            val stage = SharePrefUtils.getString(context, RatingConstants.USER_INTERACTION, "")
            return when {
                stage.isEmpty() -> true
                stage == RatingConstants.FIRST_STEP_REJECTION && differenceTime >= ONE_WEEK_MILLI -> true
                stage == RatingConstants.SECOND_STEP_REJECTION && differenceTime >= ONE_WEEK_MILLI -> true
                stage == RatingConstants.AGREE_RATE_FEEDBACK
                        && differenceTime >= SIX_MONTH_MILLI -> true
                else -> false
            }
        }
        return false
    }

    fun incrementAttendance(context: Context) {
        var count = SharePrefUtils.getInt(context, RatingConstants.ATTENDANCE_TAKEN_COUNT, 0)
        // Counting stops at 5, which is enough to pass the threshold, so the stored value stays
        // small.
        if (count < 5) {
            ++count
            SharePrefUtils.saveInt(context, RatingConstants.ATTENDANCE_TAKEN_COUNT, count)
        }
    }

    fun getAttendanceCount(context: Context): Int =
        SharePrefUtils.getInt(context, RatingConstants.ATTENDANCE_TAKEN_COUNT, 0)

    /**
     * Called by RatingDialog when it opens, so the count starts again from zero.
     */
    fun clearAttendanceCount(context: Context) {
        SharePrefUtils.removePreference(context, RatingConstants.ATTENDANCE_TAKEN_COUNT)
    }
}
