/*
 * Shows the notes supplied by EventNotesViewModel in a sticky-header list, and opens a NotesDialog
 * when a note is tapped. The view model is obtained in onCreate. onCreateView then builds the
 * adapter, initializes the view model from the fragment arguments and observes its notes, so the
 * observer always has an adapter to fill. A tap passes four values into the dialog: the note's
 * class id and timestamp, and the view model's student id and write permission.
 */
package com.belriro.attendancemanager.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.belriro.attendancemanager.adapters.EventNotesAdapter
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.FragmentEventNotesBinding
import com.belriro.attendancemanager.interfaces.IEventNotesListener
import com.belriro.attendancemanager.interfaces.IListItemClickListener
import com.belriro.attendancemanager.models.AMNote
import com.belriro.attendancemanager.models.AMObject
import com.belriro.attendancemanager.notes.EventNotesViewModel
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

class EventNotesFragment: AMFragment(), IListItemClickListener, IEventNotesListener {

    lateinit var mViewModel: EventNotesViewModel
    lateinit var sectionAdapter: EventNotesAdapter
    lateinit var mBinding: FragmentEventNotesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProviders.of(this).get(EventNotesViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(activity, "event_notes_sc")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentEventNotesBinding.inflate(inflater, container, false)
        setUpRecycleView()
        // Runs after setUpRecycleView, so sectionAdapter is ready before any notes can arrive.
        mViewModel.initialize(arguments)
        mViewModel.notesList.observe(viewLifecycleOwner, { list ->
            if (list == null || list.isEmpty()) {
                mBinding.eventNotesNoNotes.visibility = View.VISIBLE
                if (list != null) sectionAdapter.setNotes(list)
            } else {
                mBinding.eventNotesNoNotes.visibility = View.GONE

                sectionAdapter.setNotes(list)
            }
        })
        mViewModel.member.observe(viewLifecycleOwner, {
        })
        return mBinding.root
    }

    fun setUpRecycleView() {
        val manager = StickyHeaderLayoutManager()
        sectionAdapter = EventNotesAdapter(context, this)
        mBinding.eventNotesRecyclerView.apply {
            this.layoutManager = manager
            this.adapter = sectionAdapter
        }
    }

    override fun onListItemClicked(amNote: AMObject, position: Int?) {
        AnalyticsManager.sendEvent(activity, "event_note_cell_pr")
        // Relies on the adapter reporting only AMNote items; any other AMObject throws
        // ClassCastException here.
        val note = amNote as AMNote
        val dialog = NotesDialog()
        dialog.setClassId(note.noteClass.id)
        dialog.setStudentId(mViewModel.studentId)
        dialog.setTimestamp(note.timestamp)
        dialog.hasWritePermission = mViewModel.hasWritePermission()
        dialog.setNoteListener(this)
        // Using childFragmentManager ties the dialog to this fragment rather than to the activity.
        dialog.show(childFragmentManager, "notes_dialog")
    }

    override fun onEventNoteDismissed() { /* no op */ }
    override fun onLongListItemClicked(obj: AMObject, anchor: View, position: Int?) { /* no op */ }

}
