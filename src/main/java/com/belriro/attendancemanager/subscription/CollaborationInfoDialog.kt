/*
 * Shows a help dialog whose only control is a close button that dismisses it. onCreateDialog
 * builds a titleless window with the WideDialog style and a transparent background, and
 * onCreateView then inflates the layout into it and wires the close button.
 */
package com.belriro.attendancemanager.subscription

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.databinding.CollaborationHelpDialogBinding

class CollaborationInfoDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    lateinit var binding: CollaborationHelpDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the DialogFragment attaches the returned view to the
        // dialog itself.
        binding = CollaborationHelpDialogBinding.inflate(inflater, container, false)
        binding.helpClose.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        context?.let {
            val dialog = Dialog(it, R.style.WideDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background means only the layout's own background and shape are
            // drawn.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            return dialog
        }
        // Falls back to the default dialog when the fragment has no context.
        return super.onCreateDialog(savedInstanceState)
    }
}
