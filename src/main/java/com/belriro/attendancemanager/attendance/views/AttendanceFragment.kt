/*
 * Loads one class's attendance for one date into a view model shared with the host activity, shows
 * it in a list, and lets a user with write permission change marks by tap, popup menu or a
 * floating marks view. Fragment arguments go to viewModel.initialDataLoad; the attendanceList
 * LiveData then feeds the adapter and rebuilds the options menu. Messaging runs from a menu item
 * through pickMessageType and the view model's sendList, whose observer is attached per request
 * and detached in onStop. The done item saves, sets RESULT_OK and finishes the activity.
 */
package com.belriro.attendancemanager.attendance.views

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Constants
import com.belriro.attendancemanager.Util.HelpConstants
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.attendance.AttendanceAdapter
import com.belriro.attendancemanager.attendance.viewmodel.AttendanceViewModel
import com.belriro.attendancemanager.custom_views.AdditionalMarksView
import com.belriro.attendancemanager.custom_views.AttendancePointer
import com.belriro.attendancemanager.custom_views.SpaceItemDecorator
import com.belriro.attendancemanager.databinding.FragmentAttendanceBinding
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics
import com.belriro.attendancemanager.interfaces.IChoiceDialogListener
import com.belriro.attendancemanager.interfaces.IListItemClickListener
import com.belriro.attendancemanager.interfaces.MarkInteractionListener
import com.belriro.attendancemanager.interfaces.MoreAttendnaceListener
import com.belriro.attendancemanager.models.AMAttendance
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.models.AMObject
import com.belriro.attendancemanager.presentation.activities.HelpActivity
import com.belriro.attendancemanager.presentation.collaboration.models.Member
import com.belriro.attendancemanager.presentation.dialogs.ratings.RatingPromptManager
import com.belriro.attendancemanager.presentation.fragment.AMFragment
import com.belriro.attendancemanager.presentation.fragment.EmailErrorDialog
import com.belriro.attendancemanager.presentation.fragment.NotesDialog
import com.belriro.attendancemanager.presentation.fragment.StudentSelectionFragment
import com.belriro.attendancemanager.presentation.newclass.data.SendMethod
import com.belriro.attendancemanager.presentation.newclass.data.StudentsSendList
import com.belriro.attendancemanager.presentation.students.AddStudentActivity

/**
 * Fragment used to present and edit students attendance. This fragment takes a class
 * and a selected date from its arguments, then presents that date's attendance.
 * The attendance is edited in place and is saved from the done option.
 */
class AttendanceFragment : AMFragment(), IListItemClickListener, IBackButtonAnalytics, MoreAttendnaceListener {

    /**
     * Assigned in onCreateView; any use before that throws because the property is lateinit.
     */
    lateinit var mBinding: FragmentAttendanceBinding
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for this view model
     * gets the same instance and its state.
     */
    private val viewModel: AttendanceViewModel by activityViewModels()
    /**
     * Created in setUpRecycleView, which must run before setUpObservers because the observers
     * write to this adapter.
     */
    lateinit var mAdapter: AttendanceAdapter
    /**
     * Tags the AddStudentActivity launch so onActivityResult can tell its result apart from
     * others.
     */
    private val REQUEST_CODE = 87

    /**
     * Chooses one of three paths: any error entries show the error dialog even when some students
     * can be reached; otherwise reachable students get the message directly; otherwise a
     * confirmation dialog is shown.
     */
    val sendMessageObserver = Observer<StudentsSendList> { studentList ->
        if (studentList.errorSendList.isNotEmpty()) //Error in sending
            showSendErrorDialog(studentList)
        else {
            if (studentList.canSendList.isNotEmpty())
                sendMessageToStudents(studentList)
            else {
                // Reached only when both errorSendList and canSendList are empty.
                val dialog = AlertDialog.Builder(requireContext())
                dialog.setTitle(R.string.attendance_fragment_mail_error_title)
                dialog.setMessage(R.string.attendance_fragment_mail_error_no_students)
                // Confirming still calls sendMessageToStudents with an empty canSendList, so the
                // mail or SMS app opens with no recipients.
                dialog.setPositiveButton(R.string.attendance_fragment_mail_error_positive) { di, _ ->
                    sendMessageToStudents(studentList)
                    di?.dismiss()
                }
                dialog.setNegativeButton(R.string.attendance_fragment_mail_error_negative) { di, _ -> di?.dismiss() }
                dialog.show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = FragmentAttendanceBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel
        // Lets LiveData-backed binding expressions in the layout update with the view's lifecycle.
        mBinding.lifecycleOwner = viewLifecycleOwner


        // Both keys must be present; if either is missing, initialDataLoad is skipped and the list
        // shows whatever the shared view model already holds.
        val parcelableClass =
                    arguments?.getParcelable<AMClass>("attendancemanager.class.id.extra")
        val date = arguments?.getString("attendancemanager.date.extra")

        setUpToolBar()
        setUpListeners()
        // The recycler view is set up before the observers, since the attendance observer writes
        // to mAdapter as soon as LiveData delivers its current value.
        setUpRecycleView()
        setUpObservers()

        if(parcelableClass != null && date != null)
            viewModel.initialDataLoad(parcelableClass, date)

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning from another screen logs this screen again.
        AnalyticsManager.setScreen(activity, "cls_att_sc")
    }

    /**
     * Sets up the recycle view adapter, and click listeners.
     */
    fun setUpRecycleView() {
        val layoutManager = LinearLayoutManager(activity)
        // Before the first load this is an empty list; the attendanceList observer later swaps in
        // the real items.
        val data = viewModel.attendanceList.value ?: ArrayList()
        mAdapter = AttendanceAdapter(data, this, this)
        mBinding.attendanceRecyclerView.layoutManager = layoutManager
        mBinding.attendanceRecyclerView.adapter = mAdapter
        val itemDecorator = SpaceItemDecorator(0,
            Utils.pxToDp(mBinding.attendanceRecyclerView.context, 500))
        mBinding.attendanceRecyclerView.addItemDecoration(itemDecorator)
    }

    /**
     * Setup the listeners
     */
    fun setUpListeners() {
        mBinding.attendanceMark.setOnClickListener {
            // Only PRESENT and ABSENT indicators are logged; any other value still toggles all
            // marks but sends no event.
            when(viewModel.attendanceIndicator) {
                Constants.PRESENT -> AnalyticsManager.sendEventWithParam(activity,"all_studs_att_btn_pr", "present")
                Constants.ABSENT -> AnalyticsManager.sendEventWithParam(activity,"all_studs_att_btn_pr", "absent")
            }
            viewModel.changeAllAttendance()
        }

        mBinding.addStudent.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "add_stud_btn_pr")
            // New student names come back through onActivityResult when this request code returns
            // RESULT_OK.
            startActivityForResult(Intent(context, AddStudentActivity::class.java), REQUEST_CODE)
        }

        mBinding.search.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "search_bar_pr")
            // Both the search bar and the empty-state button open the same picker, which does
            // nothing without write permission.
            navigateToPickStudent()
        }

        mBinding.noAttendancePickStudent.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "pick_stud_empty_btn_pr")
            navigateToPickStudent()
        }
    }

    /**
     * Sets up the observers for the attendance viewmodel.
     * This includes observing the attendance change and attendance mark change,
     * reloading the option menu when the member changes, and refreshing the
     * list when notes are updated.
     */
    private fun setUpObservers() {
        val atObserver = Observer<List<AMAttendance>> {
            // Replaces the adapter's items wholesale and redraws every row; the menu is rebuilt
            // because mail visibility depends on whether the attendance is empty.
            mAdapter.items = it
            mAdapter.notifyDataSetChanged()
            activity?.invalidateOptionsMenu()
        }
        viewModel.attendanceList.observe(viewLifecycleOwner, atObserver)

        val iconObserver = Observer<Int>{
            // The LiveData carries a drawable resource id, not a drawable.
            mBinding.mark.setImageDrawable(resources.getDrawable(it))
        }
        viewModel.changeAllAttendanceIcon.observe(viewLifecycleOwner, iconObserver)

        val memberObs = Observer<Member> {
            // A member change can change write permission, which decides whether the done item is
            // shown.
            activity?.invalidateOptionsMenu()
        }
        viewModel.member.observe(viewLifecycleOwner, memberObs)

        viewModel.notesUpdated.observe(viewLifecycleOwner) {
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows an error dialog with students that do not have valid emails/ phones.
     * This list is stored in the studSendList, along with a list of users that we
     * can send to. This method will allow the user to either go back or send,
     * regardless of invalid phones.
     *
     * @param studSendList the send list
     */
    private fun showSendErrorDialog(studSendList: StudentsSendList) {
        val errorDialog = EmailErrorDialog()
        // Only full names are passed, so the dialog lists who is missing contact details.
        errorDialog.studentsWithoutEmail = studSendList.errorSendList.map {it.fullName}
        errorDialog.listener = object : IChoiceDialogListener {
            override fun onPositiveClicked() {
                // Sends to canSendList alone; students in errorSendList are left out.
                sendMessageToStudents(studSendList)
                errorDialog.dismiss()
            }

            override fun onNegativeClicked() {
                errorDialog.dismiss()
            }
        }
        errorDialog.show(childFragmentManager, "_sendErrorDialog")
    }

    /**
     * Takes the studSendList and attempts to send the message. We can assume that
     * everyone on the list we have information to send a message to (everyone on
     * the list has a valid phone number or email).
     *
     * @param studSendList the send list
     */
    private fun sendMessageToStudents(studSendList: StudentsSendList) {
        when(studSendList.sendMethod) {
            SendMethod.EMAIL ->  {
                // Addresses go in the blind-copy field of an empty mailto: intent, so recipients
                // do not see each other's addresses.
                val emails = studSendList.canSendList.map { it.email }.toTypedArray()
                val intent = Intent(Intent.ACTION_SENDTO)
                    .setData(Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_BCC, emails)
                // This uses context?.startActivity, so if the fragment is detached, the call is
                // skipped instead of throwing; as for SMS, a missing email app is dropped here.
                try {
                    context?.startActivity(intent)
                }catch (e: Exception) { }
            }
            SendMethod.SMS -> {
                // Numbers are joined with commas into one URI; for two students with phones a and
                // b this gives sms:a,b.
                val nums = studSendList.canSendList.map { it.phone }.joinToString(",")
                val uri = Uri.parse("sms:$nums")
                val sendIntent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    // The fragment's own startActivity throws when the fragment is detached or no
                    // app handles the intent; both cases are swallowed by the catch.
                    startActivity(sendIntent)
                }catch (e: Exception) { }
            }
            else -> {}
        }
    }

    /**
     * Navigates to the student picker.
     */
    private fun navigateToPickStudent() {
        if(viewModel.hasWritePermission()) {
            // Copies the current students so the picker works on its own list, not the view
            // model's.
            val currentStudents = ArrayList(viewModel.currentStudents)
            val editPage = StudentSelectionFragment()
            editPage.setAddToAttendance(true)
            editPage.title = viewModel.mSelectedClass?.name
            editPage.setSelectedStudents(currentStudents)
            editPage.navigationListener = navigationListener
            onLoadNextFragment(editPage)
        }
    }

    /**
     * Takes an action (saving, navigating) based on the item selected.
     * @param item the menu item clicked
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Without a context the item falls through to the superclass instead of being handled.
        if(context != null) {
            when(item.itemId) {
                R.id.done_icon -> {
                    AnalyticsManager.sendEvent(activity, "save_btn_pr")
                    AnalyticsManager.addIdentityProperty("savedAttendance")
                    // The result is set before finish so the launching activity receives
                    // RESULT_OK; the rating prompt counter is incremented only when a context is
                    // present.
                    viewModel.saveAttendance()
                    activity?.setResult(Activity.RESULT_OK)
                    context?.let { RatingPromptManager.incrementAttendance(it) }
                    activity?.finish()
                    return true
                }
                R.id.help_icon -> {
                    AnalyticsManager.sendEvent(activity, "help_btn_pr")
                    startActivity(Intent(context, HelpActivity::class.java).putExtra("com.attendancemanager.help.type", HelpConstants.ATTENDANCE_HELP))
                    return true
                }
                R.id.mail_absent -> {
                    AnalyticsManager.sendEventWithParam(activity, "email_btn_pr", "absent")
                    pickMessageType(Constants.ABSENT)
                    return true
                }
                R.id.mail_all -> {
                    AnalyticsManager.sendEventWithParam(activity, "email_btn_pr", "all")
                    // -1 is passed as the type for the all-students item, while the other mail
                    // items pass a status constant.
                    pickMessageType(-1)
                    return true
                }
                R.id.mail_late -> {
                    AnalyticsManager.sendEventWithParam(activity, "email_btn_pr", "late")
                    pickMessageType(Constants.LATE)
                    return true
                }
                R.id.mail_present -> {
                    AnalyticsManager.sendEventWithParam(activity, "email_btn_pr", "present")
                    pickMessageType(Constants.PRESENT)
                    return true
                }
                else -> return false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the message type picker
     */
    private fun pickMessageType(type: Int) {
        // Order matters: the request goes to the view model first, then sendMessageObserver is
        // attached to sendList. Re-registering the same observer with the same owner on later
        // picks is accepted by LiveData without adding a second copy.
        val picker = MessageTypePicker { dialogFragment, sendMethod ->
            dialogFragment.dismiss()
            viewModel.sendMessageToStudents(sendMethod, type)
            viewModel.sendList.observe(viewLifecycleOwner, sendMessageObserver)
        }
        picker.show(childFragmentManager, "Message_type_picker")
    }

    /**
     * Enables the options menu of the toolbar.
     */
    private fun setUpToolBar() {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.attendance_option_menu, menu)
        // Visibility is applied here for the first build and in onPrepareOptionsMenu for each
        // rebuild triggered by invalidateOptionsMenu.
        optionMenuVisibility(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        optionMenuVisibility(menu)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onListItemClicked(obj: AMObject, position: Int) {
        val attendance = obj as AMAttendance
        if(viewModel.hasWritePermission()) {
            // The mark is advanced first, so the event logs the new value: 0L is logged as present
            // and 1L as absent, while other values send nothing.
            attendance.increaseAttendance()
            when(attendance.attendance) {
                0L -> AnalyticsManager.sendEventWithParam(
                    activity,
                    "stud_cell_pr",
                    "present"
                )
                1L -> AnalyticsManager.sendEventWithParam(
                    activity,
                    "stud_cell_pr",
                    "absent"
                )
            }
            // The changed value is passed by position so the view model updates the matching
            // entry.
            viewModel.changeAttendance(position, attendance.attendance)
        }
    }

    override fun onLongListItemClicked(obj: AMObject?, anchor: View, position: Int) {
        if(obj != null && viewModel.hasWritePermission()) {
            val attendance = obj as AMAttendance
            // A missing context returns from the whole method, so no menu is shown.
            val options = PopupMenu(context ?: return, anchor, Gravity.RIGHT)
            options.inflate(R.menu.list_option_add_note)
            options.setOnMenuItemClickListener {
                when(it.itemId){
                    R.id.add_note_option -> {
                        AnalyticsManager.sendEventWithParam(activity, "stud_ca", "add_note")
                        val dialog = NotesDialog()
                        dialog.classId = viewModel.mSelectedClass?.id
                        // This id from the position is overwritten by the student's own id
                        // whenever attendance.student is non-null.
                        dialog.studentId = viewModel.getStudentIdAtPosition(position)
                        dialog.timestamp = viewModel.mSelectedDate
                        dialog.setSaveNote(false)
                        attendance.student?.let { dialog.studentId = it.id }
                        dialog.show(childFragmentManager, "notes_dialog")
                    }

                    R.id.delete_option -> {
                        // Rows without a student cannot be deleted; the tap is silently ignored.
                        if (attendance.student != null) {
                            AnalyticsManager.sendEventWithParam(activity, "stud_ca", "delete")
                            viewModel.removeStudent(position)
                        }
                    }
                }
                // Returning false marks the click as unhandled by this listener, after the action
                // above has already run.
                false
            }
            options.show()
        }
    }

    override fun onMoreClicked(attendance: AMAttendance, position: Int, anchorView: View) {
        AnalyticsManager.sendEventWithParam(activity, "stud_ca", "more_btn_pr")
        if (context != null) {
            if (viewModel.hasWritePermission()) {
                //Create the pointer
                val pointer = AttendancePointer(context ?: return)
                // The cast assumes the host is AttendanceActivity and throws if the fragment is
                // hosted elsewhere.
                val rootView = (activity as AttendanceActivity).rootView
                //Create the custom views
                val customView = AdditionalMarksView(context ?: return)
                customView.actionListener = object : MarkInteractionListener {
                    override fun onMarkSelected(mark: Int) {
                        AnalyticsManager.sendEventWithParam(activity, "att_mark_picked", getMarkString(mark))
                        // The picked mark replaces the current value outright, unlike a tap, which
                        // only advances it.
                        attendance.setAttendance(mark.toLong())
                        viewModel.changeAttendance(position, attendance.attendance)
                        // The pointer is removed only after a mark is chosen or a note is opened;
                        // otherwise it stays on the root view.
                        rootView?.removeView(pointer)
                    }

                    override fun onNotePressed() {
                        if(viewModel.hasWritePermission()) {
                            val dialog = NotesDialog()
                            dialog.classId = viewModel.mSelectedClass?.id
                            dialog.studentId = viewModel.getStudentIdAtPosition(position)
                            dialog.timestamp = viewModel.mSelectedDate
                            dialog.setSaveNote(false)
                            attendance.student?.let { dialog.studentId = it.id }
                            dialog.show(childFragmentManager, "notes_dialog")
                            // The write-permission check is repeated here, and the pointer stays
                            // when the check fails.
                            rootView?.removeView(pointer)
                        }
                    }
                }
                //Add  the pointer to the view
                rootView?.addView(pointer)
                //Position the pointer once the root view has its dimensions
                rootView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        pointer.positionPointer(rootView, anchorView, customView)
                        // The listener removes itself, so the pointer is positioned once and not
                        // on every later layout.
                        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                })
            } else {
                // Users without write permission get a view-only notice instead of the marks view.
                val dialog = AlertDialog.Builder(context ?: return)
                dialog.setTitle(R.string.workspace_view_only)
                dialog.setMessage(R.string.workspace_view_only_msg)
                dialog.setPositiveButton(R.string.got_it) { _, _ ->  }
                dialog.create().show()
            }
        }
    }

    /**
     * Set's the options menus visibility. This will set the visibility of the
     * done button, and the mail function.
     */
    fun optionMenuVisibility(menu: Menu?) {
        // mailAction holds the done item, not a mail item: the mail item shows when attendance is
        // non-empty, and done shows with write permission.
        val mail = menu?.findItem(R.id.mail_icon)
        val mailAction = menu?.findItem(R.id.done_icon)
        mail?.isVisible = !viewModel.isAttendanceEmpty
        mailAction?.isVisible = viewModel.hasWritePermission()
    }

    override fun sendBackButtonAnalytics() {
        // Logged when the user leaves through the back button instead of saving.
        AnalyticsManager.sendEvent(activity, "cancel_btn_pr")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each returned name is added as a new student with mark 0L; a missing list or any other
        // result code adds nothing.
        if(requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val list = data?.getCharSequenceArrayListExtra("attendancemanager.date.extra.exspress_students")
            if (list != null)
                for (i in list)
                    viewModel.addStudent(i.toString(), 0L)
        }
    }

    override fun onStop() {
        // Detaches the send observer so no send dialog or intent fires while stopped; it is
        // attached again only by the next message-type pick.
        viewModel.sendList.removeObserver(sendMessageObserver)
        super.onStop()
    }

    /**
     * Maps a mark constant to its analytics label; values outside the six listed constants return
     * "n/a".
     */
    fun getMarkString(mark: Int): String {
        when(mark) {
            Constants.PRESENT -> return "present"
            Constants.ABSENT -> return "absent"
            Constants.LATE -> return "late"
            Constants.MEDICAL -> return "medical"
            Constants.THUMB_UP -> return "thumb_up"
            Constants.THUMB_DOWN -> return "thumb_down"
        }
        return "n/a"
    }

}
