/*
 * Shows a dialog with one switch button that, when tapped, calls an optional listener and then
 * closes itself, drawn as a titleless WideDialog with a transparent window.
 */
package com.belriro.attendancemanager.presentation.collaboration.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.databinding.FragmentSwitchWorkspaceDialogBinding

class SwitchWorkspaceDialog : DialogFragment() {
    lateinit var mBinding: FragmentSwitchWorkspaceDialogBinding
    /**
     * Cleared in onDestroyView, so the fragment stops holding the host once its view is destroyed.
     */
    var listener: InviteSwitchListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentSwitchWorkspaceDialogBinding.inflate(inflater, container, false)
        // With no listener set, a tap only dismisses the dialog.
        mBinding.inviteSwitch.setOnClickListener {
            listener?.onSwitchClicked()
            dismiss()
        }

        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws without a context, so the base class's default dialog is used
        // instead.
        if (context != null) {
            val dialog = Dialog(requireContext(), R.style.WideDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The transparent window background leaves only the inflated layout's own background
            // visible.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            return dialog
        }

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    interface InviteSwitchListener {
        fun onSwitchClicked()
    }
}
