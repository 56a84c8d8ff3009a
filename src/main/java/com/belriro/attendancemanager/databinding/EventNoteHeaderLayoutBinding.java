package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

/**
 * Helper to bind the given root View to the given Binding object.
 */
public final class EventNoteHeaderLayoutBinding implements ViewBinding {
    /**
     * Root of event_note_header_layout; the header text is a child found by id.
     */
    private final LinearLayout rootView;

    public final TextView eventNotesListHeader;

    /**
     * The header TextView comes from bind, after its lookup has been checked for null.
     */
    private EventNoteHeaderLayoutBinding(LinearLayout rootView, TextView eventNotesListHeader) {
        this.rootView = rootView;
        this.eventNotesListHeader = eventNotesListHeader;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a new binding class instance to banding class which holds the views of
     * the layout XML file.
     *
     * @param inflater , it provides {@link LayoutInflater} about the layout xml file.
     * @return a {@link EventNoteHeaderLayoutBinding} that holds all the views of the layout.
     */
    public static EventNoteHeaderLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent gives unresolved layout params and a detached view.
        return inflate(inflater, null, false);
    }

    /**
     * Returns a new binding class instance to banding class which holds the views of
     * the layout XML file.
     *
     * @param inflater , it provides LayoutInflater about the layout xml file.
     * @param parent   , it is the layout's parent view.
     * @return a {@link EventNoteHeaderLayoutBinding} that holds all the views of the layout.
     */
    public static EventNoteHeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; the optional addView below does, and throws with a null
        // parent.
        View root = inflater.inflate(R.layout.event_note_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a new binding class instance to banding class which holds the views of
     * the layout XML file.
     *
     * @param rootView its the rootview of the layout
     * @return a {@link EventNoteHeaderLayoutBinding} that holds all the views of the layout.
     */
    public static EventNoteHeaderLayoutBinding bind(View rootView) {
        int id;
                        // The id is held in a variable so the failure path can report which view
                        // is missing.
                        id = R.id.event_notes_list_header;
            TextView eventNotesListHeader = ViewBindings.findChildViewById(rootView, id);
            if (eventNotesListHeader == null) {
        // Runs only when the header TextView is absent; the resource name is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // The cast fails with ClassCastException when the layout root is not a LinearLayout.
            return new EventNoteHeaderLayoutBinding((LinearLayout) rootView, eventNotesListHeader);
    }
}
