/*
 * Shows a calendar that switches between a single-week row and a six-row month grid through a
 * MotionLayout swipe, with a list of classes for the selected day below it. onCreateView binds the
 * layout to a CalendarViewModel and then sets up the weekday header, the list, the LiveData
 * observers and the calendar, in that order. The view model keeps the selected date and the mode,
 * and the fragment reads them back whenever it switches layouts. A global layout listener sizes
 * the list for each motion state; it is attached in onViewCreated and detached in onDestroyView.
 * Tapping a class opens AttendanceActivity, a long press on a recorded class offers to delete its
 * attendance, and the options menu holds help and an edit toggle.
 */
package com.belriro.attendancemanager.attendance.calendar

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.utils.yearMonth
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Constants
import com.belriro.attendancemanager.Util.HelpConstants
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.attendance.models.CalendarClass
import com.belriro.attendancemanager.attendance.models.CalendarModes
import com.belriro.attendancemanager.attendance.views.AttendanceActivity
import com.belriro.attendancemanager.custom_views.SpaceItemDecorator
import com.belriro.attendancemanager.databinding.FragmentNewCalendarBinding
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.presentation.activities.HelpActivity
import com.belriro.attendancemanager.presentation.adapters.CalendarClassesAdapter
import com.belriro.attendancemanager.presentation.fragment.AMFragment

import java.util.ArrayList
import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle

class NewCalendarFragment : AMFragment(), CalendarListItemClickListener {

    lateinit var binding: FragmentNewCalendarBinding

    /**
     * Created in setUpRecycleView, which onCreateView calls before setObservers, so the observers
     * that write to it always find it initialised.
     */
    lateinit var rvAdapter : CalendarClassesAdapter

    private lateinit var viewModel: CalendarViewModel

    //Layout lister used to resize recyclerview to available space
    private var layoutChangeListener : ViewTreeObserver.OnGlobalLayoutListener ? = null

    /**
     * Builds the view model with the fragment's resources and ignores modelClass. The cast is
     * unchecked, so it only fits a request for CalendarViewModel, as in onCreateView.
     */
    private val viewModelFactory = object : ViewModelProvider.Factory{
        @Suppress("UNCHECKED_CAST")
        override fun <T:ViewModel>create(modelClass : Class<T>): T{
            return CalendarViewModel(resources) as T
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewCalendarBinding.inflate(inflater,container,false)
        // Scoped to this fragment, so the provider returns the same instance after recreation,
        // keeping newSelectedDate and calendarMode.
        viewModel = ViewModelProvider(this,viewModelFactory).get(CalendarViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
        // Only builds the listener; onViewCreated attaches it once the view exists.
        createLayoutChnageListener()
        menuId = R.menu.help_menu
        setUpWeekDays()
        setUpRecycleView()
        setObservers()
        setUpCalendar()
        return binding.root
    }

    /**
     * Covers 21 months: the current month plus ten on each side. Dates outside this range cannot
     * be scrolled to.
     */
    fun setUpCalendar(){
        //Set the daysOfWeek header for LocalDate
        val daysOfWeek = DateUtil.daysOfWeekFromLocale()
        //Current YearMonth
        val currentMonth = YearMonth.now()
        //The current selectedDate shown to user
        val currentSelectedDate = viewModel.newSelectedDate ?: LocalDate.now()

        binding.attCalendar.apply {
            // The first day of the week comes from the same DateUtil call used by setUpWeekDays,
            // so the grid columns line up with the header labels.
            setup(currentMonth.minusMonths(10),currentMonth.plusMonths(10),daysOfWeek.first())
        }

        // Applies the saved mode before the date is set. A null mode leaves the calendar and
        // motion layout as they are.
        setUpCalendarMode(viewModel.calendarMode)
        // update current selectedTile and set date on calendar
        viewModel.setDateOnCalendar(
            date = currentSelectedDate,
            initialDataLoad = true
        )

        binding.attCalendar.dayBinder = CalendarDayBinder(viewModel)

        // Passes the current row count so the view model can build the title for either week or
        // month display.
        binding.attCalendar.monthScrollListener = { calendarMonth ->
            viewModel.setMonthTitle(calendarMonth,binding.attCalendar.maxRowCount)
        }

        binding.attCalendar.dayHeight = Utils.dpToPx(context,48)
        // Integer division: a 1080 px wide screen gives 154 px per cell, and the remaining 2 px
        // are dropped.
        binding.attCalendar.dayWidth = Utils.getScreenWidth(activity) / 7

        binding.calendarMotionLayout.setTransitionListener(object : MotionLayout.TransitionListener{
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {}

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {}

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // Switches only when the motion state and the row count disagree. Reaching end
                // with one row showing means the grid was expanded, so it becomes a month;
                // reaching start with six rows means it collapsed, so it becomes a week.
                // Transitions started by setUpCalendarMode end in a state that already matches, so
                // nothing switches twice.
                if(binding.attCalendar.maxRowCount == 1 && currentId == R.id.end){
                    //now in month layout
                    switchToMonthMode()
                }else if(binding.attCalendar.maxRowCount == 6 && currentId == R.id.start){
                    //now in week layout
                    switchToWeekMode()
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {}
        })
    }

    /**
     * Runs on every global layout pass. The start constraint set (one week row) gets the height
     * left below one row of days. The end set (month grid) gets the height left below six rows.
     */
    fun createLayoutChnageListener(){
        //Add layout listener to size the list container to the space left below the calendar
        layoutChangeListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rootHeight = binding.root.height

            // The rect starts empty, so after the offset its top and bottom both equal the
            // calendar's top y in root coordinates.
            val rect = Rect()
            //Get calendar bottom coords
            (binding.root as ViewGroup).offsetDescendantRectToMyCoords(binding.attCalendar,rect)

            // Example: root 1600, calendar top 200, dayHeight 144 gives space 1600-200-144 = 1256
            // and space2 1256-720 = 536.
            val space :Int = rootHeight - rect.bottom - binding.attCalendar.dayHeight
            val space2 : Int = space - (binding.attCalendar.dayHeight * 5)

            // getConstraintSet can return null, in which case that state's height is left
            // unchanged.
            binding.calendarMotionLayout.getConstraintSet(R.id.start)?.let {
                it.constrainHeight(R.id.calendar_list_container,space)
            }

            binding.calendarMotionLayout.getConstraintSet(R.id.end)?.let {
                it.constrainHeight(R.id.calendar_list_container,space2)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutChangeListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed here and nulled because the listener reads binding; onCreateView creates a fresh
        // one for the next view.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutChangeListener)
        layoutChangeListener = null
    }

    /**
     * FIRST_MONTH in-dates with one row and no boundaries let the calendar scroll week by week
     * across month edges. It then shows the selected date, or today if none is set.
     */
    private fun switchToWeekMode(){
        viewModel.calendarMode = CalendarModes.WEEK
        binding.attCalendar.apply {
            inDateStyle = InDateStyle.FIRST_MONTH
            maxRowCount = 1
            hasBoundaries = false
            scrollToDate(viewModel.newSelectedDate ?: LocalDate.now())
        }
    }

    /**
     * ALL_MONTHS in-dates with six rows and boundaries give one full grid per month, scrolled to
     * the selected date's month or the current one.
     */
    private fun switchToMonthMode(){
        viewModel.calendarMode = CalendarModes.MONTH
        binding.attCalendar.apply {
            inDateStyle = InDateStyle.ALL_MONTHS
            maxRowCount = 6
            hasBoundaries = true
            scrollToMonth(viewModel.newSelectedDate?.let { it.yearMonth } ?: YearMonth.now())
        }
    }

    fun setUpCalendarMode(mode : CalendarModes?){
        // For week mode the calendar switches before the layout collapses; for month mode the
        // layout expands first. Either way the completed transition finds the row count already
        // matching, so the listener does nothing.
        when(mode){
            CalendarModes.WEEK -> {
                switchToWeekMode()
                binding.calendarMotionLayout.transitionToStart()
            }
            CalendarModes.MONTH -> {
                binding.calendarMotionLayout.transitionToEnd()
                switchToMonthMode()
            }
            null -> {}
        }
    }

    /**
     * Each header child must be a TextView, and there must be no more children than days, or the
     * cast or the index fails.
     */
    private fun setUpWeekDays(){
        val daysOfWeek = DateUtil.daysOfWeekFromLocale()
        binding.weekHeader.root.children.forEachIndexed { i, day ->
            (day as TextView).apply {
                text = daysOfWeek[i].getDisplayName(TextStyle.SHORT, Locale.getDefault())
            }
        }
    }

    fun setObservers(){
        viewModel.dateUpdatedEmitter?.observe(viewLifecycleOwner) { calendarUtilObj ->
            binding.attCalendar.notifyDateChanged(calendarUtilObj)
        }
        viewModel.updateCalendar?.observe(viewLifecycleOwner) { month ->
            binding.attCalendar.notifyCalendarChanged()
        }
        viewModel.member?.observe(viewLifecycleOwner) {

        }
        viewModel.attendaceClasses?.observe(viewLifecycleOwner){
            rvAdapter.amClassesList = it
            rvAdapter.notifyDataSetChanged()
        }

        viewModel.showEditMenu?.observe(viewLifecycleOwner){
            // Causes onPrepareOptionsMenu to run, which re-reads showEditMenuValue to show or hide
            // the edit item.
            activity?.invalidateOptionsMenu()
        }
        // reloadList chooses between setEditModeAndReload, which refreshes the rows, and a plain
        // flag change on the adapter.
        viewModel.recyclerViewEditMode.observe(viewLifecycleOwner){
            if (it.reloadList){
                rvAdapter.setEditModeAndReload(it.editMode)
            }else{
                rvAdapter.editMode = it.editMode
            }
        }
    }

    fun setUpRecycleView(){
        val layoutManager = LinearLayoutManager(activity)

        // Starts with an empty list until attendaceClasses emits. The fragment receives row clicks
        // and long presses.
        rvAdapter = CalendarClassesAdapter(ArrayList(),this)
        binding.calendarRecyclerView.apply {
            adapter = rvAdapter
            setLayoutManager(layoutManager)
            //set padding
            addItemDecoration(SpaceItemDecorator(Utils.pxToDp(context,65)))
        }
    }

    /**
     * The analytics label depends on whether attendance already exists. Edit mode is turned off
     * with a reload before any navigation.
     */
    override fun onListItemClicked(calendarClass: CalendarClass, position: Int?) {
        if (calendarClass.isAttendanceTaken){
            AnalyticsManager.sendEventWithParam(activity,"cls_cell_pr","edit")
        }else{
            AnalyticsManager.sendEventWithParam(activity,"cls_cell_pr","new")
        }
        viewModel.setRecyclerViewEditMode(edit = false,reload = true)
        val timestamp = viewModel.getClassAttendnaceTimestamp(calendarClass.amClass)
        // Without write permission only classes with recorded attendance can be opened; for the
        // others a restriction alert is shown and nothing starts.
        if (!viewModel.hasWritePermission() && !calendarClass.isAttendanceTaken){
            binding.viewModeLabel.showRestrictionAlert()
            return
        }
        Intent(context, AttendanceActivity::class.java).apply {
            putExtra("attendancemanager.class.id.extra", calendarClass.amClass)
            putExtra("attendancemanager.date.extra", timestamp)
            // Started from the activity, so its onActivityResult, not this fragment's, receives
            // REQUEST_ATTENDANCE_TAKEN.
            activity?.startActivityForResult(this, Constants.REQUEST_ATTENDANCE_TAKEN)
        }
    }

    /**
     * Acts only on classes with recorded attendance when the user has write permission; other long
     * presses are ignored.
     */
    override fun onLongListItemClicked(calendarClass: CalendarClass, anchor: View, position: Int?) {
        if (calendarClass.isAttendanceTaken) {
            if (viewModel.hasWritePermission()){
                AnalyticsManager.sendEvent(activity, "delete_att_ca_pr")
                //ask for confirmation before removing the attendance
                val timestamp = viewModel.getClassAttendnaceTimestamp(calendarClass.amClass)
                // A null timestamp is passed on as 0L.
                showDeleteAlert(calendarClass.amClass, timestamp?.toLong() ?: 0L)
            }
        }
    }

    private fun showDeleteAlert(amClass: AMClass, millisec: Long) {
        val alert = AlertDialog.Builder(requireContext())
        alert.setTitle(getString(R.string.delete_dialog_title))
        alert.setMessage(getString(R.string.delete_dialog_message))
        alert.setNegativeButton(getString(R.string.delete_dialog_negative)) { dialog, id ->
            dialog?.dismiss()
        }
        // The dialog closes on either button; only the positive one removes the attendance through
        // the view model.
        alert.setPositiveButton(getString(R.string.delete_dialog_positive)) { dialog, id ->
            viewModel.removeAttendance(amClass, millisec)
        }
        alert.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // setMenuVisibility hides the edit item here, before the first display, when the view
        // model says it should not show.
        inflater.inflate(R.menu.help_and_edit_menu,menu)
        setMenuVisibility(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        setMenuVisibility(menu)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.help_icon ->{
                AnalyticsManager.sendEvent(activity,"help_btn_pr")
                val intent = Intent(context,HelpActivity::class.java).apply {
                    putExtra("com.attendancemanager.help.type",HelpConstants.CALENDAR_HELP)
                }
                startActivity(intent)
                return true
            }
            R.id.edit_icon -> {
                // The new value is the adapter's current flag flipped. The title changes at once;
                // the adapter itself is updated later by the recyclerViewEditMode observer, with a
                // reload.
                val editModeValue = !rvAdapter.editMode
                setMenuItemText(item,editModeValue)
                viewModel.setRecyclerViewEditMode(editModeValue, reload = true)
                return super.onOptionsItemSelected(item)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setMenuVisibility(menu: Menu){
        val item = menu.findItem(R.id.edit_icon)
        item?.let {
            item.isVisible = viewModel.showEditMenuValue()
        }
    }

    private fun setMenuItemText(menuItem: MenuItem, editActive : Boolean){
        if (editActive){
            // The title names the action that ends the current state: "Done" while editing, "Edit"
            // otherwise.
            menuItem.title = "Done"
        }else{
            menuItem.title = "Edit"
        }
    }
}
