/*
 * Shows a two-step rating prompt: first a star rating, then, depending on the stars, either a
 * store review link or a feedback email. Opening the view records the show time and clears the
 * attendance counter that RatingPromptManager uses to decide when to prompt. Button taps drive
 * RatingViewModel, which switches the texts from the first step to the second. Each final answer
 * is saved under USER_INTERACTION so the manager can apply its wait period, and screen names go to
 * analytics on resume and dismiss.
 */
package com.belriro.attendancemanager.ratings

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.SharePrefUtils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.FragmentRatingDialogBinding

class RatingDialog: DialogFragment() {

    lateinit var viewModel: RatingViewModel
    lateinit var binding: FragmentRatingDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Constructed directly and held in a field, so a recreated fragment starts again at the
        // first step.
        viewModel = RatingViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRatingDialogBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Recording the show time here starts the wait that shouldShowPrompt measures, and
        // clearing the count means five more attendances are needed before the next prompt.
        SharePrefUtils.saveLong(context, RatingConstants.LAST_RATING_TIMESTAMP, System.currentTimeMillis())
        context?.also { RatingPromptManager.clearAttendanceCount(context = it) }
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

    fun setUpListeners(){
        // Keeps the bar at one star or more, so the first step never submits zero stars.
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, v, _ ->
            if (v < 1) {
                ratingBar.rating = 1f
            }
        }

        binding.positiveButton.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                // The first tap only moves to the second step, and the rating given then decides
                // which branch the next tap takes.
                if (!viewModel.isSecondStep) {
                    viewModel.onPositiveClick(binding.ratingBar.rating)
                    val params = Bundle().apply {
                        putString("rating", binding.ratingBar.rating.toString())
                    }
                    AnalyticsManager.sendEventWithParam(context, "rate", params)
                } else {
                    // Set by onPositiveClick when the rating was 3 or less.
                    if (viewModel.isSendFeedback) {
                        SharePrefUtils.saveString(
                            context,
                            RatingConstants.USER_INTERACTION,
                            RatingConstants.AGREE_RATE_FEEDBACK
                        )
                        AnalyticsManager.sendEvent(activity, "feedback")
                        val email = Intent(Intent.ACTION_SENDTO)
                        email.data = Uri.parse("mailto:")
                        email.putExtra(
                            Intent.EXTRA_EMAIL,
                            arrayOf(getString(R.string.settings_feedback_email))
                        )
                        email.putExtra(
                            Intent.EXTRA_SUBJECT,
                            getString(R.string.settings_feedback_subject)
                        )
                        // The email body carries the device model and OS release for whoever reads
                        // the feedback.
                        val deviceInfo = Build.MODEL + ", OS " + Build.VERSION.RELEASE + ", App 3.8.1"
                        email.putExtra(Intent.EXTRA_TEXT, deviceInfo)
                        // Without a mail app the email is skipped, but the answer is still saved
                        // and the dialog still closes.
                        if (email.resolveActivity(activity!!.packageManager) != null) {
                            startActivity(
                                email
                            )
                        }
                        dismiss()
                    } else {
                        SharePrefUtils.saveString(
                            context,
                            RatingConstants.USER_INTERACTION,
                            RatingConstants.AGREE_RATE_FEEDBACK
                        )
                        //4 or 5 stars
                        AnalyticsManager.sendEvent(activity, "rate_store")
                        // Reached for ratings above 3; opens the store listing for this app.
                        val viewIntent = Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.belriro.attendancemanager")
                        )
                        // Devices with no app handling the store link skip it without crashing.
                        try {
                            startActivity(viewIntent)
                        } catch (e: ActivityNotFoundException) {
                        }
                        dismiss()
                    }
                }
            }
        })

        binding.negativeButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Declining at the second step stores SECOND_STEP_REJECTION and reports whether
                // the stars were above 3, while declining at the first step stores
                // FIRST_STEP_REJECTION. Both answers lead to the one-week wait.
                if (viewModel.isSecondStep) {
                    SharePrefUtils.saveString(context, RatingConstants.USER_INTERACTION, RatingConstants.SECOND_STEP_REJECTION)
                    val data = if (binding.ratingBar.rating > 3) "positive" else "negative"
                    AnalyticsManager.sendEventWithParam(context, "later", data)
                } else{
                    SharePrefUtils.saveString(context, RatingConstants.USER_INTERACTION, RatingConstants.FIRST_STEP_REJECTION)
                    AnalyticsManager.sendEvent(context, "not_now")
                }
                dismiss()
            }
        })
    }

}
