// Stand-in for the kizitonwose CalendarView 0.x (org.threeten.bp): a horizontal, page-snapping
// RecyclerView of calendar pages between the setup() months. Each page is up to maxRowCount weeks
// (6 and hasBoundaries: whole months; 1 without boundaries: a strip of weeks running across
// months). Each day is the layout named by app:cv_dayViewResource, bound by dayBinder.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

class CalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; notifyCalendarChanged() }
    /** Told the page shown after each scroll settles. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null
    var maxRowCount = 6
        set(value) { field = value; makePages() }
    var inDateStyle = InDateStyle.ALL_MONTHS
        set(value) { field = value; makePages() }
    var hasBoundaries = true
        set(value) { field = value; makePages() }
    /** Size of a day view in px; 0 shares the width out and wraps the height. */
    var dayWidth = 0
        set(value) { field = value; notifyCalendarChanged() }
    var dayHeight = 0
        set(value) { field = value; notifyCalendarChanged() }

    private var dayViewResource = 0
    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek = DayOfWeek.MONDAY
    private var pages: List<CalendarMonth> = emptyList()
    private var reportedPage: CalendarMonth? = null

    init {
        // The attribute is declared in stubs/res/values/attrs.xml, so it lives in the app's package.
        val attr = context.resources.getIdentifier("cv_dayViewResource", "attr", context.packageName)
        if (attr != 0) {
            val values = context.obtainStyledAttributes(attrs, intArrayOf(attr), defStyleAttr, 0)
            dayViewResource = values.getResourceId(0, 0)
            values.recycle()
        }
        // The orientation is always horizontal and scrolling always snaps page by page, whatever
        // the layout XML says. The library reads both settings from cv_orientation and
        // cv_scrollMode, and its default scroll mode, continuous, does not snap.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = PageAdapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != SCROLL_STATE_IDLE) return
                val page = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (page != NO_POSITION) showPage(page)
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        makePages()
    }

    /** Scrolls to the page on which date is a day of the page's own month. */
    fun scrollToDate(date: LocalDate) {
        scrollToPage(pages.indexOfFirst { page ->
            page.weekDays.any { week -> week.any { it.date == date && it.owner == DayOwner.THIS_MONTH } }
        })
    }

    fun scrollToMonth(month: YearMonth) {
        scrollToPage(pages.indexOfFirst { it.yearMonth == month })
    }

    /** Binds the day again wherever it is shown. */
    fun notifyDateChanged(date: LocalDate) {
        pages.forEachIndexed { i, page ->
            if (page.weekDays.any { week -> week.any { it.date == date } }) adapter?.notifyItemChanged(i)
        }
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun scrollToPage(page: Int) {
        if (page < 0) return
        scrollToPosition(page)
        // Reported once the caller has finished setting the calendar up, as after a scroll.
        post { showPage(page) }
    }

    private fun showPage(page: Int) {
        val month = pages.getOrNull(page) ?: return
        val listener = monthScrollListener ?: return
        if (month !== reportedPage) {
            reportedPage = month
            listener(month)
        }
    }

    private fun makePages() {
        val start = startMonth ?: return
        val end = endMonth ?: return
        pages = if (hasBoundaries) {
            generateSequence(start) { it.plusMonths(1) }.takeWhile { it <= end }.flatMap { month ->
                val showInDates = inDateStyle == InDateStyle.ALL_MONTHS ||
                    (inDateStyle == InDateStyle.FIRST_MONTH && month == start)
                pagesOf(weeks(month.atDay(1), month.atEndOfMonth(), showInDates)) { month }
            }.toList()
        } else {
            val weeks = weeks(start.atDay(1), end.atEndOfMonth(), inDateStyle != InDateStyle.NONE)
            pagesOf(weeks) { rows ->
                val first = rows.flatten().first { it.owner == DayOwner.THIS_MONTH }.date
                YearMonth.of(first.year, first.month)
            }.toList()
        }
        notifyCalendarChanged()
    }

    /**
     * The weeks from the one holding first to the one holding last; days outside are owned by the
     * month before or after, and those before first are left out unless showInDates.
     */
    private fun weeks(first: LocalDate, last: LocalDate, showInDates: Boolean): List<List<CalendarDay>> {
        val inDates = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val to = last.plusDays(((firstDayOfWeek.value + 6 - last.dayOfWeek.value) % 7).toLong())
        val days = generateSequence(first.minusDays(if (showInDates) inDates.toLong() else 0)) { it.plusDays(1) }
            .takeWhile { it <= to }
            .map {
                val owner = when {
                    it < first -> DayOwner.PREVIOUS_MONTH
                    it > last -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(it, owner)
            }.toList()
        val firstWeek = if (showInDates) 7 else 7 - inDates
        return listOf(days.take(firstWeek)) + days.drop(firstWeek).chunked(7)
    }

    private fun pagesOf(weeks: List<List<CalendarDay>>, monthOf: (List<List<CalendarDay>>) -> YearMonth) =
        weeks.chunked(maxRowCount).asSequence().map { CalendarMonth(monthOf(it), it) }

    private inner class PageAdapter : Adapter<ViewHolder>() {
        override fun getItemCount() = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val page = LinearLayout(parent.context)
            page.orientation = LinearLayout.VERTICAL
            page.layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            return object : ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val page = holder.itemView as LinearLayout
            page.removeAllViews()
            @Suppress("UNCHECKED_CAST")
            val binder = dayBinder as DayBinder<ViewContainer>?
            for (week in pages[position].weekDays) {
                val row = LinearLayout(context)
                // A first week without its in-dates keeps its days under their weekdays.
                repeat(7 - week.size) { row.addView(View(context), dayParams()) }
                for (day in week) {
                    val view = LayoutInflater.from(context).inflate(dayViewResource, row, false)
                    row.addView(view, dayParams())
                    binder?.let { it.bind(it.create(view), day) }
                }
                page.addView(row)
            }
        }

        private fun dayParams() = LinearLayout.LayoutParams(
            if (dayWidth > 0) dayWidth else 0,
            if (dayHeight > 0) dayHeight else LayoutParams.WRAP_CONTENT,
            if (dayWidth > 0) 0f else 1f
        )
    }
}
