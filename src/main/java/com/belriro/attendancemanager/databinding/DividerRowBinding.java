package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.belriro.attendancemanager.R;

/**
 * Helper to bind the given root View to the given Binding object.
 */
public final class DividerRowBinding implements ViewBinding {
    /**
     * The layout has no id-bearing children, so the root is the only reference the binding holds.
     */
    private final LinearLayout rootView;

    private DividerRowBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a new binding class instanse to banding class will holds the views of
     * the layout xml file.
     *
     * @param inflater , it provides {@link LayoutInflater} about the layout xml file.
     * @return a {@link DividerRowBinding} that holds all the  views of the layout.
     */
    public static DividerRowBinding inflate(LayoutInflater inflater) {
        // Passing a null parent leaves the row detached with unresolved layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Returns a new binding class instanse to banding class will holds the views of
     * the layout xml file.
     *
     * @param inflater       , it provides LayoutInflater about the layout xml file.
     * @param parent         , it is the layout's parent view.
     * @param attachToParent , whether the inflated view is added to the parent.
     * @return a {@link DividerRowBinding} that holds all the  views of the layout.
     */
    public static DividerRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Never attached during inflation; the optional addView below is the single attach and
        // requires a parent.
        View root = inflater.inflate(R.layout.divider_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a new binding class instanse to banding class will holds the views of
     * the layout xml file.
     *
     * @param rootView its the rootview of the layout
     * @return a {@link DividerRowBinding} that holds all the  views of the layout.
     */
    public static DividerRowBinding bind(View rootView) {
        // With no child lookups to fail, the null root is rejected explicitly so the error is a
        // clear NullPointerException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a LinearLayout.
        return new DividerRowBinding((LinearLayout) rootView);
    }
}
