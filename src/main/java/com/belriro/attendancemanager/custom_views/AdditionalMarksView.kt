package com.belriro.attendancemanager.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.belriro.attendancemanager.databinding.MarksLayoutBinding
import com.belriro.attendancemanager.interfaces.MarkInteractionListener


/**
 * Row of mark buttons plus a note button; taps are forwarded to actionListener, and with no
 * listener set a tap does nothing.
 */
class AdditionalMarksView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = MarksLayoutBinding.inflate(LayoutInflater.from(context),this,true)
    var actionListener : MarkInteractionListener? = null

    init {

            // Mark indices 0 to 5 follow the button order here, so a listener keyed on these
            // numbers breaks if they are renumbered.
            binding.presentMark.setOnClickListener { actionListener?.onMarkSelected(0) }
            binding.absentMark.setOnClickListener { actionListener?.onMarkSelected(1) }
            binding.lateMark.setOnClickListener { actionListener?.onMarkSelected(2) }
            binding.medicalMark.setOnClickListener { actionListener?.onMarkSelected(3) }
            binding.thumbUpMark.setOnClickListener { actionListener?.onMarkSelected(4) }
            binding.thumbDownMark.setOnClickListener { actionListener?.onMarkSelected(5) }
            binding.addNoteBtn.setOnClickListener { actionListener?.onNotePressed() }
        }
    }
