// Stand-in for the kizitonwose CalendarView 0.x ui API: the app's binder makes a ViewContainer for
// each day view the CalendarView inflates, then binds a day to it.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

open class ViewContainer(val view: View)

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T

    fun bind(container: T, day: CalendarDay)
}
