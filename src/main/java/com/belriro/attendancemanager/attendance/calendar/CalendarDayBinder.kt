/*
 * Draws each day cell of the calendar view. create wraps a cell view in DayViewContainer, and bind
 * fills it from the CalendarDay and wires a tap that sends that date to
 * CalendarViewModel.setDateOnCalendar. The container asks the view model which attendance dots to
 * show and which date is selected. It then picks the cell background, text color and
 * incomplete-dot fill from three things: whether the day belongs to the shown month, whether it is
 * selected, and whether it is today. Every branch sets all three, so a reused container keeps no
 * styling from an earlier day.
 */
package com.belriro.attendancemanager.attendance.calendar

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.belriro.attendancemanager.R

import org.threeten.bp.LocalDate

/**
 * Custom day binder for the calendar view
 */
class CalendarDayBinder constructor(val viewModel: CalendarViewModel?)
    : DayBinder<CalendarDayBinder.DayViewContainer> {

    override fun bind(container: DayViewContainer, day: CalendarDay) {
        container.bind(day)
        // The listener is replaced on every bind, so a tap always reports the day most recently
        // bound to this container.
        container.root.setOnClickListener {
            viewModel?.setDateOnCalendar(day.date)
        }
    }

    override fun create(view: View): DayViewContainer {
        return DayViewContainer(view, viewModel)
    }

    /**
     * Class to wrap the view of a single day in the calendar
     */
    class DayViewContainer constructor(view: View, val viewModel: CalendarViewModel?)
        : ViewContainer(view) {

        var day: CalendarDay? = null
            private set
        val dateText: TextView = view.findViewById(R.id.date_text)
        val attTakenDot: View = view.findViewById(R.id.complete_indicator)
        val attNotTakenDot: View = view.findViewById(R.id.incomplete_indicator)
        /**
         * Saved once from the inflated layout so that the branches which recolor the incomplete
         * dot can later restore its original background.
         */
        private val attNotTakenDotBackground = attNotTakenDot.background
        val root: LinearLayout = view.findViewById(R.id.calendar_date_root)
        val dateContainer: FrameLayout = view.findViewById(R.id.date_container)

        fun bind(day: CalendarDay) {
            dateText.text = day.day.toString()
            val today = LocalDate.now()

            // If viewModel is null, the result is null and both dots fall back to GONE, which
            // matches CalendarIndicatorVisibility's defaults.
            val indicatorVisibility = viewModel?.getIndicatorVisibility(day.date)
            attTakenDot.visibility = indicatorVisibility?.completeIndicator ?: View.GONE
            attNotTakenDot.visibility = indicatorVisibility?.incompleteIndicator ?: View.GONE

            // Days outside the current month only get the selected or the plain background
            if (day.owner == DayOwner.THIS_MONTH) {
                when {
                    // The selected check comes before the today check, so when today is also the
                    // selected date it gets the selected background and white text.
                    day.date == viewModel?.getDateCalendarValue() -> {
                        dateContainer.setBackgroundResource(R.drawable.calendar_current_date_background)
                        dateText.setTextColor(Color.WHITE)
                        attNotTakenDot.setBackgroundResource(R.drawable.light_blue_circle_filled)
                    }
                    day.date == today -> {
                        dateContainer.setBackgroundResource(R.drawable.light_blue_circle_filled)
                        dateText.setTextColor(ContextCompat.getColor(view.context, R.color.black))
                        attNotTakenDot.setBackgroundResource(R.drawable.circle_white_filled)
                    }
                    else -> {
                        dateContainer.setBackgroundResource(R.drawable.empty_check_box)
                        dateText.setTextColor(ContextCompat.getColor(view.context, R.color.black))
                        // Restores the layout's own dot background after an earlier bind may have
                        // replaced it with a filled circle.
                        attNotTakenDot.background = attNotTakenDotBackground
                    }
                }
            } else {
                // Days from neighbouring months never get today styling; they are either selected
                // (white text) or plain with dark grey text.
                attNotTakenDot.background = attNotTakenDotBackground
                if (day.date == viewModel?.getDateCalendarValue()) {
                    dateContainer.setBackgroundResource(R.drawable.calendar_current_date_background)
                    dateText.setTextColor(view.context.resources.getColor(R.color.white))
                } else {
                    dateContainer.setBackgroundResource(R.drawable.empty_check_box)
                    dateText.setTextColor(view.context.resources.getColor(R.color.dark_grey))
                }
            }
        }

    }
}
