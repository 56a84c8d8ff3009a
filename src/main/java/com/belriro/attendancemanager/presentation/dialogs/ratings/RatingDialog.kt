/*
 * Shows a two-step rating dialog: the user first picks a star rating, then is sent either to the
 * store listing or to a prefilled feedback email. Creating the view stamps the current time and
 * clears the attendance counter, so RatingPromptManager counts again from zero. Button taps store
 * the user's answer under USER_INTERACTION, and RatingPromptManager reads it to pick the wait
 * before the next prompt. RatingViewModel holds the step flags and texts that the buttons branch
 * on.
 */
package com.belriro.attendancemanager.presentation.dialogs.ratings

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.SharePrefUtils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.FragmentRatingDialogBinding

class RatingDialog : DialogFragment() {
    lateinit var binding: FragmentRatingDialogBinding
    lateinit var viewModel: RatingViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = RatingViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRatingDialogBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        // Runs each time the view is created, so the timestamp and counter that shouldShowPrompt
        // checks are reset as soon as the dialog appears, whether or not the user answers.
        SharePrefUtils.saveLong(context, RatingConstants.LAST_RATING_TIMESTAMP, System.currentTimeMillis())
        context?.let { RatingPromptManager.clearAttendanceCount(it) }
        setUpListeners()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AnalyticsManager.setScreen(activity, "calendar_sc")
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(activity, "rating_sc")
    }

    fun setUpListeners() {
        // Keeps the rating at least 1; setting it to 1 fires this listener again with 1, which
        // ends there.
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar: RatingBar, rating: Float, _: Boolean ->
            if (rating < 1) {
                ratingBar.rating = 1f
            }
        }
        binding.positiveButton.setOnClickListener {
            // The first tap only advances to the second step; the rating decides the branch, e.g.
            // 4.0 leads to the store and 3.0 to feedback.
            if (!viewModel.isSecondStep) {
                viewModel.onPositiveClick(binding.ratingBar.rating)
                AnalyticsManager.sendEventWithParam(
                    context,
                    "rate",
                    Bundle().apply {
                        putString("rating", binding.ratingBar.rating.toString())
                    }
                )
            } else if (viewModel.isSendFeedback) {
                // Storing agreement makes shouldShowPrompt wait SIX_MONTH_MILLI before the next
                // prompt; the email body carries the device model and OS release.
                SharePrefUtils.saveString(context, RatingConstants.USER_INTERACTION, RatingConstants.AGREE_RATE_FEEDBACK)
                AnalyticsManager.sendEvent(activity, "feedback")
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.settings_feedback_email)))
                emailIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.settings_feedback_subject)
                )
                emailIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    Build.MODEL + ", " + "OS " + Build.VERSION.RELEASE + ", " + "App "
                        + "4.1.4"
                )
                // The email app is started only if one resolves the intent, and the dialog is
                // dismissed either way.
                if (emailIntent.resolveActivity(activity!!.packageManager) != null) {
                    startActivity(emailIntent)
                }
                dismiss()
            } else {
                // The store branch stores the same agreement value; if no app opens the store
                // link, the exception is caught and the dialog still closes.
                SharePrefUtils.saveString(context, RatingConstants.USER_INTERACTION, RatingConstants.AGREE_RATE_FEEDBACK)
                AnalyticsManager.sendEvent(activity, "rate_store")
                val playStoreIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.belriro.attendancemanager"))
                try {
                    startActivity(playStoreIntent)
                } catch (e: ActivityNotFoundException) {
                }
                dismiss()
            }
        }
        binding.negativeButton.setOnClickListener {
            // Closing the dialog without a button writes nothing here, so the previous stored
            // answer stays in place.
            if (viewModel.isSecondStep) {
                SharePrefUtils.saveString(context, RatingConstants.USER_INTERACTION, RatingConstants.SECOND_STEP_REJECTION)
                // Uses the same threshold as the view model, so a rating of 3.0 is logged as
                // negative.
                val rationToRate =
                    if (binding.ratingBar.rating > 3.0) "positive" else "negative"
                AnalyticsManager.sendEventWithParam(
                    context,
                    "later",
                    rationToRate
                )
            } else {
                SharePrefUtils.saveString(context, RatingConstants.USER_INTERACTION, RatingConstants.FIRST_STEP_REJECTION)
                AnalyticsManager.sendEvent(context, "not_now")
            }
            dismiss()
        }
    }
}
