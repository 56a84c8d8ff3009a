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
public final class EmailOptionsBinding implements ViewBinding {
    /**
     * The binding exposes no child views; it only holds the LinearLayout root.
     */
    private final LinearLayout rootView;

    private EmailOptionsBinding(LinearLayout rootView) {
        this.rootView = rootView;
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
     * @return a {@link EmailOptionsBinding} that holds all the views of the layout.
     */
    public static EmailOptionsBinding inflate(LayoutInflater inflater) {
        // A null parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * Returns a new binding class instance to banding class which holds the views of
     * the layout XML file.
     *
     * @param inflater , it provides LayoutInflater about the layout xml file.
     * @param parent   , it is the layout's parent view.
     * @return a {@link EmailOptionsBinding} that holds all the views of the layout.
     */
    public static EmailOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so addView below attaches exactly once; a null parent with
        // attachToParent true throws.
        View root = inflater.inflate(R.layout.email_options, parent, false);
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
     * @return a {@link EmailOptionsBinding} that holds all the views of the layout.
     */
    public static EmailOptionsBinding bind(View rootView) {
        // No view is looked up by id, so a null root would otherwise only surface later; it is
        // rejected here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout root to be a LinearLayout.
        return new EmailOptionsBinding((LinearLayout) rootView);
    }
}
