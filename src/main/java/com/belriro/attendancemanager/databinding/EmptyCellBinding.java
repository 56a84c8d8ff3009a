package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

/**
 * Helper to bind the given root View to the given Binding object.
 */
public final class EmptyCellBinding implements ViewBinding {
    /**
     * Root of empty_cell; cellBackground is a separate LinearLayout nested inside it.
     */
    private final LinearLayout rootView;

    public final LinearLayout cellBackground;

    /**
     * cellBackground is a child found by id, not the root itself.
     */
    private EmptyCellBinding(LinearLayout rootView, LinearLayout cellBackground) {
        this.rootView = rootView;
        this.cellBackground = cellBackground;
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
     * @return a {@link EmptyCellBinding} that holds all the views of the layout.
     */
    public static EmptyCellBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so layout params are not resolved and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Returns a new binding class instance to banding class which holds the views of
     * the layout XML file.
     *
     * @param inflater , it provides LayoutInflater about the layout xml file.
     * @param parent   , it is the layout's parent view.
     * @return a {@link EmptyCellBinding} that holds all the views of the layout.
     */
    public static EmptyCellBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; addView attaches once on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.empty_cell, parent, false);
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
     * @return a {@link EmptyCellBinding} that holds all the views of the layout.
     */
    public static EmptyCellBinding bind(View rootView) {
        int id;
                        // The id is kept in a variable so the error message can name it when the
                        // lookup fails.
                        id = R.id.cell_background;
            LinearLayout cellBackground = ViewBindings.findChildViewById(rootView, id);
            if (cellBackground == null) {
        // Only reached when cell_background is missing; the resource name makes the failure
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new EmptyCellBinding((LinearLayout) rootView, cellBackground);
    }
}
