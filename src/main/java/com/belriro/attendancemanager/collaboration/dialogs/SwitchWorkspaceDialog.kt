/*
 * Shows a borderless, wide dialog whose single switch control tells the optional listener and then
 * closes the dialog. The host sets listener before showing it, and onDestroyView clears it, so the
 * dialog stops referring to the host once its view is gone.
 */
package com.belriro.attendancemanager.collaboration.dialogs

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

    interface InviteSwitchListener {
        fun onSwitchClicked()
    }

    var listener: InviteSwitchListener? = null
    lateinit var mBinding: FragmentSwitchWorkspaceDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSwitchWorkspaceDialogBinding.inflate(inflater, container, false).apply {
            inviteSwitch.setOnClickListener {
                // With no listener set, a tap only dismisses; the listener is called before the
                // dismissal starts.
                listener?.onSwitchClicked()
                dismiss()
            }
        }
        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When no context is attached, the default dialog is built instead and the styling below
        // is skipped.
        return context?.let {
            Dialog(it, R.style.WideDialog).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The transparent window background leaves only the inflated layout's own drawing
                // visible around the content.
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

}
