/*
 * Holds the texts and visibilities that the rating dialog's layout binds to, starting at the
 * star-rating step.
 */
package com.belriro.attendancemanager.ratings

import android.view.View

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.AloraResources
import com.belriro.attendancemanager.viewmodels.BaseViewModel

class RatingViewModel: BaseViewModel() {
    var positiveButton: String = AloraResources.grabString(R.string.rate)
    var negativeButtonText: String = AloraResources.grabString(R.string.ask_later)
    var title: String = AloraResources.grabString(R.string.do_you_enjoy)
    var startsVisibility = View.VISIBLE
    var bodyTextVisibility = View.GONE
    var contentText: String = AloraResources.grabString(R.string.rate_in_store)
    /**
     * Read by RatingDialog to tell the first button tap from the second.
     */
    var isSecondStep = false
    var isSendFeedback = false

    /**
     * Switches to the second step by hiding the stars and showing the body. Example: 4 stars loads
     * the store-review texts, while 3 or fewer sets isSendFeedback and loads the feedback texts.
     * notifyChange then refreshes the bound views.
     */
    fun onPositiveClick(rating: Float) {
        startsVisibility = View.GONE
        bodyTextVisibility = View.VISIBLE
        isSecondStep = true
        if (rating > 3) {
            title = AloraResources.grabString(R.string.rate_in_store_title)
            positiveButton = AloraResources.grabString(R.string.rate_in_store)
            negativeButtonText = AloraResources.grabString(R.string.later)
            contentText = AloraResources.grabString(R.string.rate_in_store_body)
            notifyChange()
        } else{
            isSendFeedback = true
            title = AloraResources.grabString(R.string.send_feedback_title)
            positiveButton = AloraResources.grabString(R.string.send_feedback)
            negativeButtonText = AloraResources.grabString(R.string.later)
            contentText = AloraResources.grabString(R.string.send_feedback_body)
            notifyChange()
        }
    }
}
