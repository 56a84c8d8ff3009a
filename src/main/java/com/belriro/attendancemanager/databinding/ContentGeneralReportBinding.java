package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

/**
 * Helper to bind the given root View to the given Binding object.
 */
public final class ContentGeneralReportBinding implements ViewBinding {
    /**
     * Only the binding reads the root; callers reach it through getRoot, typed as the layout's
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final RecyclerView generalReportRecyclerView;

    private ContentGeneralReportBinding(RelativeLayout rootView,
            RecyclerView generalReportRecyclerView) {
        this.rootView = rootView;
        this.generalReportRecyclerView = generalReportRecyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a new binding class instance to banding class which holds the views of
     * the layout XML file.
     *
     * @param inflater , it provides {@link LayoutInflater} about the layout xml file.
     * @return a {@link ContentGeneralReportBinding} that holds all the views of the layout.
     */
    public static ContentGeneralReportBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the inflated layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Returns a new binding class instance to banding class which holds the views of
     * the layout XML file.
     *
     * @param inflater , it provides LayoutInflater about the layout xml file.
     * @param parent   , it is the layout's parent view.
     * @return a {@link ContentGeneralReportBinding} that holds all the views of the layout.
     */
    public static ContentGeneralReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches, so the view is added exactly once below; with a null parent
        // and attachToParent true, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.content_general_report, parent, false);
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
     * @return a {@link ContentGeneralReportBinding} that holds all the views of the layout.
     */
    public static ContentGeneralReportBinding bind(View rootView) {
        int id;
        // Each lookup that comes back null breaks out with id still holding the missing view's id,
        // so the error names the first absent view.
        missingId: {
                                id = R.id.general_report_recycler_view;
            RecyclerView generalReportRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (generalReportRecyclerView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root of the supplied view is not a
            // RelativeLayout.
            return new ContentGeneralReportBinding((RelativeLayout) rootView,
                    generalReportRecyclerView);
        }
        // Reached only when the recycler view is missing; getResourceName turns the numeric id
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
