/*
 * Shows a borderless dialog whose header and release-notes text come from WhatsNewViewModel, with
 * an invite button and a decline button. onCreateView inflates the layout, looks up the views,
 * creates a fresh view model, fills in the text and wires the clicks. The invite button opens the
 * system share chooser with invitation text. Both buttons send an analytics event and close the
 * dialog. Every dismissal is reported to the optional listener, and onCreateDialog supplies a
 * window with no title and a transparent background.
 */
package com.belriro.attendancemanager.presentation.dialogs.whatsnew

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.interfaces.IBoardingNextActionListener

class WhatsNewDialog : DialogFragment() {

    /**
     * These lateinit views and the view model are assigned only in onCreateView, so calling
     * fillViews before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: WhatsNewViewModel
    lateinit var rootView: View
    lateinit var header: TextView
    lateinit var updateText: TextView
    lateinit var thanks: TextView
    lateinit var inviteBtn: Button
    /**
     * Set by the caller; while it is null, dismissals are not reported.
     */
    var listener: IBoardingNextActionListener? = null

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(activity, "whats_new_sc")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the returned view is placed into the dialog by
        // DialogFragment, not added to container here.
        rootView = inflater.inflate(R.layout.fragment_whats_new_dialog, container, false)
        header = rootView.findViewById(R.id.whats_new_header)
        updateText = rootView.findViewById(R.id.whats_new_text)
        inviteBtn = rootView.findViewById(R.id.whats_new_invite)
        thanks = rootView.findViewById(R.id.whats_new_no_thanks)
        // Created directly rather than through ViewModelProvider, so a new instance is made each
        // time the view is recreated.
        viewModel = WhatsNewViewModel()
        // Runs after all views are assigned, since both calls dereference the lateinit fields.
        fillViews()
        setListeners()
        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the dismiss() calls in both button handlers.
        listener?.onDialogDismiss()
    }

    fun fillViews() {
        // context can be null here; the view model then falls back to its plain title and default
        // text.
        header.text = viewModel.getTitle(context)
        updateText.text = viewModel.getUpdateText(context)
    }

    private fun setListeners() {
        inviteBtn.setOnClickListener {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invitation_message))
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.invitation_title))
            // createChooser makes the system show the app picker every time instead of reusing a
            // default app.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.invitation_ca)))
            AnalyticsManager.sendEvent(activity, "invite_btn_pr")
            // Dismissing after the share intent starts also triggers onDismiss, so the listener is
            // notified.
            dismiss()
        }
        thanks.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "cancel_btn_pr")
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context the default dialog is returned, without the wide style or the
        // transparent window.
        context?.let {
            val dialog = Dialog(it, R.style.WideDialog)
            // Must be requested before content is set, which DialogFragment does after
            // onCreateDialog returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.run {
                // The transparent window background lets only the layout's own background show.
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            return dialog
        }
        return super.onCreateDialog(savedInstanceState)
    }


}
