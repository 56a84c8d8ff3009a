/*
 * Shows a help dialog. onCreateDialog builds the window with the WideDialog style, no title bar
 * and a transparent background. onCreateView inflates the help layout into that window and makes
 * its close control dismiss the fragment.
 */
package com.belriro.attendancemanager.presentation.subscription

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

    lateinit var binding: CollaborationHelpDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the root to the DialogFragment, which uses the returned
        // view as the dialog's content.
        binding = CollaborationHelpDialogBinding.inflate(inflater, container, false)

        binding.helpClose.setOnClickListener { dismiss() }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return context?.let {
            val dialog = Dialog(it, R.style.WideDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog
        }
            ?: super.onCreateDialog(savedInstanceState)
    }

}
