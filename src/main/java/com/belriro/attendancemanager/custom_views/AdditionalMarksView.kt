/*
 * Inflates a marks layout into itself and turns taps on six mark buttons into listener calls that
 * each carry a distinct Constants value, plus a separate call for the note button.
 */
package com.belriro.attendancemanager.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.belriro.attendancemanager.Util.Constants
import com.belriro.attendancemanager.databinding.MarksLayoutBinding
import com.belriro.attendancemanager.interfaces.MarkInteractionListener


class AdditionalMarksView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = MarksLayoutBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * The host sets this after construction; while it is null every tap is ignored, because each
     * handler uses a safe call.
     */
    var actionListener : MarkInteractionListener? = null

    init {

            binding.presentMark.setOnClickListener { actionListener?.onMarkSelected(Constants.PRESENT) }
            binding.absentMark.setOnClickListener { actionListener?.onMarkSelected(Constants.ABSENT) }
            binding.lateMark.setOnClickListener { actionListener?.onMarkSelected(Constants.LATE) }
            binding.medicalMark.setOnClickListener { actionListener?.onMarkSelected(Constants.MEDICAL) }
            binding.thumbUpMark.setOnClickListener { actionListener?.onMarkSelected(Constants.THUMB_UP) }
            binding.thumbDownMark.setOnClickListener { actionListener?.onMarkSelected(Constants.THUMB_DOWN) }
            // The note button passes no mark value and goes to its own listener method instead of
            // onMarkSelected.
            binding.addNoteBtn.setOnClickListener { actionListener?.onNotePressed() }
        }
    }
