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
public final class DateCellBinding implements ViewBinding {
    /**
     * Root of date_cell; bind requires it to be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView classReportDateCellDate;

    public final TextView classReportDateCellDay;

    /**
     * Both text views are children of the root, found by id in bind.
     */
    private DateCellBinding(LinearLayout rootView, TextView classReportDateCellDate,
            TextView classReportDateCellDay) {
        this.rootView = rootView;
        this.classReportDateCellDate = classReportDateCellDate;
        this.classReportDateCellDay = classReportDateCellDay;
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
     * @return a {@link DateCellBinding} that holds all the views of the layout.
     */
    public static DateCellBinding inflate(LayoutInflater inflater) {
        // No parent is given, so no container layout params apply and the view is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Returns a new binding class instance to banding class which holds the views of
     * the layout XML file.
     *
     * @param inflater , it provides LayoutInflater about the layout xml file.
     * @param parent   , it is the layout's parent view.
     * @return a {@link DateCellBinding} that holds all the views of the layout.
     */
    public static DateCellBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; addView below attaches it once when requested and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.date_cell, parent, false);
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
     * @return a {@link DateCellBinding} that holds all the views of the layout.
     */
    public static DateCellBinding bind(View rootView) {
        int id;
        // The date is looked up before the day; if both are missing only the date id is reported.
        missingId: {
                                id = R.id.class_report_date_cell_date;
            TextView classReportDateCellDate = ViewBindings.findChildViewById(rootView, id);
            if (classReportDateCellDate == null) {
                break missingId;
            }

                        id = R.id.class_report_date_cell_day;
            TextView classReportDateCellDay = ViewBindings.findChildViewById(rootView, id);
            if (classReportDateCellDay == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new DateCellBinding((LinearLayout) rootView, classReportDateCellDate,
                    classReportDateCellDay);
        }
        // Reached only after a break; id names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
