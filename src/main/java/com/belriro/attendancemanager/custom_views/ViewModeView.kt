/*
 * Inflates a view-only notice whose info icon opens an alert that explains the restriction, with a
 * single button to acknowledge it.
 */
package com.belriro.attendancemanager.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.databinding.ViewOnlyModeBinding

class ViewModeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    val binding = ViewOnlyModeBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        binding.infoIcon.setOnClickListener {
            showRestrictionAlert()
        }
    }

    fun showRestrictionAlert() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.workspace_view_only)
        builder.setMessage(R.string.workspace_view_only_msg)
        // The handler is empty, so tapping the button only dismisses the dialog.
        builder.setPositiveButton(R.string.got_it) { _, _ -> }
        builder.create().show()
    }
}
