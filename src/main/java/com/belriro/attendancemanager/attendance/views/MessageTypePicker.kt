/*
 * Shows a dialog with e-mail and SMS buttons and passes the chosen SendMethod, together with the
 * picker itself, to the callback given to the constructor. The callback decides whether and when
 * the dialog is dismissed.
 */
package com.belriro.attendancemanager.attendance.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.databinding.MessageTypePickerLayoutBinding
import com.belriro.attendancemanager.presentation.newclass.data.SendMethod

/**
 * The listener lives only in the constructor; if the system recreates this fragment through its
 * no-argument constructor, picking a method only dismisses the picker.
 */
class MessageTypePicker (private val pickListener: (DialogFragment, SendMethod) -> Unit) : DialogFragment() {
    constructor() : this({ dialog, _ -> dialog.dismiss() })
    lateinit var binding: MessageTypePickerLayoutBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, because the dialog attaches the returned
        // root itself.
        binding = MessageTypePickerLayoutBinding.inflate(inflater, container, false)
        val picker = this
        binding.emailButton.setOnClickListener {
            pickListener(picker, SendMethod.EMAIL)
        }
        binding.smsButton.setOnClickListener {
            pickListener(picker, SendMethod.SMS)
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The return inside let leaves the method with the styled dialog, so the fallback runs
        // only when the fragment has no context.
        return this.context?.let { context ->
            val dialog = Dialog(context, R.style.WideDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background lets the layout's own background and shape show
            // instead of the default dialog frame.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            return dialog
        } ?: return super.onCreateDialog(savedInstanceState)
    }
}
