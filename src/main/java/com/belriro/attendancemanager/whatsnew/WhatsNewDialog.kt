/*
 * Shows a release-notes dialog for the installed app version, with a button to share an invitation
 * and a button to close. onCreateView inflates the layout, binds the lateinit views, creates a
 * fresh WhatsNewViewModel, fills the header and body from it, and wires the two buttons. Each
 * button logs an analytics event and then calls dismiss(), which reaches onDismiss and notifies
 * the optional listener. onCreateDialog supplies the titleless window with a transparent
 * background that the layout is drawn into.
 */
package com.belriro.attendancemanager.whatsnew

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

    lateinit var rootView: View
    lateinit var header: TextView
    lateinit var updateText: TextView
    lateinit var inviteBtn: Button
    lateinit var thanks: TextView
    /**
     * A new view model is built on every onCreateView, so it carries no state between recreations
     * of the view.
     */
    lateinit var viewModel: WhatsNewViewModel
    /**
     * Set by the host before showing, and called on every dismissal, whether from a button, back
     * press or touch outside.
     */
    var listener: IBoardingNextActionListener? = null

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(activity, "whats_new_sc")
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_whats_new_dialog, container, false)
        header = rootView.findViewById(R.id.whats_new_header)
        updateText = rootView.findViewById(R.id.whats_new_text)
        inviteBtn = rootView.findViewById(R.id.whats_new_invite)
        thanks = rootView.findViewById(R.id.whats_new_no_thanks)
        viewModel = WhatsNewViewModel()

        // These must run after the findViewById calls, because both read the lateinit view fields
        // and would throw UninitializedPropertyAccessException before they are assigned.
        fillViews()
        setListeners()

        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Because both buttons end in dismiss(), this single hook covers every way the dialog
        // closes.
        listener?.onDialogDismiss()
    }


    fun fillViews() {
        // context can be null here; the view model then returns its fixed fallback strings instead
        // of failing.
        header.text = viewModel.getTitle(context)
        updateText.text = viewModel.getUpdateText(context)
    }

    private fun setListeners() {
        inviteBtn.setOnClickListener {
            // Invite a friend
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, getString(R.string.invitation_message))
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.invitation_title))
            }

            // The chooser lets the user pick which app sends the plain-text invitation, titled
            // from invitation_ca.
            startActivity(Intent.createChooser(sendIntent, getString(R.string.invitation_ca)))

            AnalyticsManager.sendEvent(activity, "invite_btn_pr")
            // The dialog closes right after the share sheet is launched, so the listener fires
            // without waiting for the user to finish sharing.
            dismiss()
        }

        thanks.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "cancel_btn_pr")
            dismiss()
        }
    }

    /*
    lifecycle methods
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context the dialog cannot be themed, so the default dialog from super is used.
        context?.let {
            // borderless, untitled dialog with a transparent background
            val dialog = Dialog(it, R.style.WideDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            return dialog
        }

        return super.onCreateDialog(savedInstanceState)
    }
}
