/*
 * Decides when the rating dialog may appear, using an attendance counter capped at 5 and the time
 * and kind of the user's last answer. incrementAttendance raises the counter, and RatingDialog
 * clears it and stamps the time when shown. shouldShowPrompt needs the counter at 5 before it
 * checks the wait that matches the stored answer.
 */
package com.belriro.attendancemanager.presentation.dialogs.ratings

import android.content.Context
import com.belriro.attendancemanager.Util.SharePrefUtils
import java.util.concurrent.TimeUnit

object RatingPromptManager {
    val SIX_MONTH_MILLI = 15778463000L
    /**
     * 7 days, i.e. 604,800,000 ms.
     */
    val ONE_WEEK_MILLI = TimeUnit.MILLISECONDS.convert(7, TimeUnit.DAYS)

    fun shouldShowPrompt(context: Context): Boolean {
        val attendanceCount =
            getAttendanceCount(context)

        if (attendanceCount >= 5) {
            val lastRatingTimeMilli = SharePrefUtils.getLong(context, RatingConstants.LAST_RATING_TIMESTAMP, 0)
            val elapsedTimeSinceLastPrompt = System.currentTimeMillis() - lastRatingTimeMilli
            val previousUserInteraction =
                SharePrefUtils.getString(context, RatingConstants.USER_INTERACTION, "")

            // With no stored answer the prompt shows at once; otherwise the wait must have passed,
            // e.g. a first-step rejection 3 days ago gives 3 < 7 days and false. The else value is
            // discarded, and the false comes from the final return.
            when {
                previousUserInteraction.isNullOrEmpty() -> {
                    return true
                }
                previousUserInteraction == RatingConstants.FIRST_STEP_REJECTION
                        && elapsedTimeSinceLastPrompt >= ONE_WEEK_MILLI -> {
                    return true
                }
                previousUserInteraction == RatingConstants.SECOND_STEP_REJECTION
                        && elapsedTimeSinceLastPrompt >= ONE_WEEK_MILLI -> {
                    return true
                }
                previousUserInteraction == RatingConstants.AGREE_RATE_FEEDBACK
                        && elapsedTimeSinceLastPrompt >= SIX_MONTH_MILLI -> {
                    return true
                }
                else -> false
            }
        }
        return false
    }

    fun incrementAttendance(context: Context) {
        var count = SharePrefUtils.getInt(context, RatingConstants.ATTENDANCE_TAKEN_COUNT, 0)
        // Stops at 5, the threshold shouldShowPrompt checks, so further sessions don't raise it.
        if (count < 5) {
            count++
            SharePrefUtils.saveInt(context, RatingConstants.ATTENDANCE_TAKEN_COUNT, count)
        }
    }

    fun getAttendanceCount(context: Context): Int {
        return SharePrefUtils.getInt(
            context,
            RatingConstants.ATTENDANCE_TAKEN_COUNT,
            0
        )
    }

    fun clearAttendanceCount(context: Context) {
        SharePrefUtils.removePreference(context, RatingConstants.ATTENDANCE_TAKEN_COUNT)
    }
}
