/*
 * Lists notes under sticky section headers, fed by the notesList LiveData of EventNotesViewModel.
 * onCreateView only inflates the binding. onViewCreated builds the adapter, then obtains and
 * initializes the view model from the fragment arguments, then observes the list so that the
 * adapter exists before any update arrives. Tapping a note opens a NotesDialog set up with the
 * note's class, student and timestamp and the write permission. Long clicks and the note-dismissal
 * callback do nothing.
 */
package com.belriro.attendancemanager.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.FragmentEventNotesBinding
import com.belriro.attendancemanager.interfaces.IEventNotesListener
import com.belriro.attendancemanager.interfaces.IListItemClickListener
import com.belriro.attendancemanager.models.AMNote
import com.belriro.attendancemanager.models.AMObject
import com.belriro.attendancemanager.notes.EventNotesViewModel
import com.belriro.attendancemanager.presentation.adapters.EventNotesAdapter

import org.zakariya.stickyheaders.StickyHeaderLayoutManager

/**
 * Fragment with list of notes
 */
class EventNotesFragment : AMFragment(), IListItemClickListener, IEventNotesListener {

    private lateinit var binding: FragmentEventNotesBinding
    private lateinit var sectionAdapter: EventNotesAdapter
    private lateinit var viewModel: EventNotesViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEventNotesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(activity, "event_notes_sc")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Has to run before observing, because the observer calls sectionAdapter.
        setUpRecycleView()
        // Scoped to this fragment, so the same view model survives configuration changes;
        // initialize receives the arguments on every view creation.
        viewModel = ViewModelProvider(this).get(EventNotesViewModel::class.java)
        viewModel.initialize(arguments)
        val notesList = viewModel.notesList
        // viewLifecycleOwner removes the observer when the view is destroyed, and the latest value
        // is delivered again when it is re-observed.
        notesList.observe(viewLifecycleOwner) { notes: List<AMNote>? ->
            if (notes != null && notes.isNotEmpty()) {
                binding.eventNotesNoNotes.visibility = View.GONE
                sectionAdapter.setNotes(notes)
            } else {
                binding.eventNotesNoNotes.visibility = View.VISIBLE
                if (notes != null) sectionAdapter.setNotes(notes)
            }
        }
    }

    /**
     * Initializes and prepares the recycler view
     */
    fun setUpRecycleView() {
        val stickyHeadersLinearLayoutManager = StickyHeaderLayoutManager()
        // The fragment serves as the adapter's click listener, receiving the onListItemClicked and
        // onLongListItemClicked calls.
        sectionAdapter = EventNotesAdapter(context, this)
        val recyclerView = binding.eventNotesRecyclerView
        recyclerView.layoutManager = stickyHeadersLinearLayoutManager
        recyclerView.adapter = sectionAdapter
    }

    /**
     * Short on screen click listener for adapter.
     *
     * @param amNoteObject clicked note
     * @param position
     */
    override fun onListItemClicked(amNoteObject: AMObject, position: Int?) {
        AnalyticsManager.sendEvent(activity, "event_note_cell_pr")
        // Items delivered here must be AMNote, since the cast throws otherwise.
        val amNote = amNoteObject as AMNote
        // The dialog is fully configured through its setters before show is called.
        val bundle = NotesDialog()
        bundle.setClassId(amNote.getNoteClass().id)
        bundle.setStudentId(viewModel.studentId)
        bundle.setTimestamp(amNote.getTimestamp())
        // Read from the view model at click time, so the dialog gets the current permission.
        bundle.hasWritePermission = viewModel.hasWritePermission()
        bundle.setNoteListener(this@EventNotesFragment)
        // Using childFragmentManager ties the dialog to this fragment's lifecycle under the tag
        // "notes_dialog".
        bundle.show(childFragmentManager, "notes_dialog")
    }

    /**
     * @param amObject    long-clicked item
     * @param anchorFrame anchor view
     * @param position
     */
    override fun onLongListItemClicked(amObject: AMObject, anchorFrame: View, position: Int?) {}

    /**
     * Empty, so closing the notes dialog triggers no work here; the list changes only when
     * notesList emits.
     */
    override fun onEventNoteDismissed() {}
}
