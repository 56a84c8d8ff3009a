/*
 * Holds the texts, visibility values and step flags that the rating dialog hands to its data
 * binding and branches on. It starts on the first step with the stars shown and the body text
 * hidden. onPositiveClick switches to the second step, picks store or feedback wording from the
 * rating, and calls notifyChange so that bound views pick up the new values.
 */
package com.belriro.attendancemanager.presentation.dialogs.ratings

import android.view.View
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.AloraResources
import com.belriro.attendancemanager.common.viewmodels.BaseViewModel

class RatingViewModel : BaseViewModel() {
    var title: String = AloraResources.grabString(R.string.do_you_enjoy)
    var positiveButton: String = AloraResources.grabString(R.string.rate)
    var negativeButtonText: String = AloraResources.grabString(R.string.ask_later)
    var contentText: String = AloraResources.grabString(R.string.rate_in_store)

    var bodyTextVisibility = View.GONE

    var startsVisibility = View.VISIBLE
    var isSecondStep = false
    var isSendFeedback = false
    fun onPositiveClick(rating: Float) {
        startsVisibility = View.GONE
        bodyTextVisibility = View.VISIBLE
        isSecondStep = true
        val laterText = R.string.later
        // Ratings above 3 get store wording; 3 and below set isSendFeedback, which makes the
        // dialog open the email app on the next positive tap.
        if (rating > 3) {
            title = AloraResources.grabString(R.string.rate_in_store_title)
            positiveButton = AloraResources.grabString(R.string.rate_in_store)
            negativeButtonText = AloraResources.grabString(laterText)
            contentText = AloraResources.grabString(R.string.rate_in_store_body)
            notifyChange()
        } else {
            isSendFeedback = true
            title = AloraResources.grabString(R.string.send_feedback_title)
            positiveButton = AloraResources.grabString(R.string.send_feedback)
            negativeButtonText = AloraResources.grabString(laterText)
            contentText = AloraResources.grabString(R.string.send_feedback_body)
            notifyChange()
        }
    }

}
