package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.belriro.attendancemanager.R;

/**
 * Helper to bind the given root View to the given Binding object.
 */
public final class CustomMultichoiceDialogBinding implements ViewBinding {
    /**
     * The layout's only view is the ListView root, so the root and the list field refer to the
     * same object.
     */
    private final ListView rootView;

    public final ListView multichoiceSelectionList;

    private CustomMultichoiceDialogBinding(ListView rootView,
            ListView multichoiceSelectionList) {
        this.rootView = rootView;
        this.multichoiceSelectionList = multichoiceSelectionList;
    }

    @Override
    public ListView getRoot() {
        return rootView;
    }

    /**
     * Returns a new binding class instance to banding class which holds the views of
     * the layout XML file.
     *
     * @param inflater , it provides {@link LayoutInflater} about the layout xml file.
     * @return a {@link CustomMultichoiceDialogBinding} that holds all the views of the layout.
     */
    public static CustomMultichoiceDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, layout params from the XML root are not resolved and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * Returns a new binding class instance to banding class which holds the views of
     * the layout XML file.
     *
     * @param inflater , it provides LayoutInflater about the layout xml file.
     * @param parent   , it is the layout's parent view.
     * @return a {@link CustomMultichoiceDialogBinding} that holds all the views of the layout.
     */
    public static CustomMultichoiceDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; the single addView below does it when asked, and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.custom_multichoice_dialog, parent, false);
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
     * @return a {@link CustomMultichoiceDialogBinding} that holds all the views of the layout.
     */
    public static CustomMultichoiceDialogBinding bind(View rootView) {
        // With no child lookups there is no per-view failure, so a null root is rejected here with
        // its own message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The list is the root itself, not a child found by id; the cast fails if the root is not
        // a ListView.
        ListView multichoiceSelectionList = (ListView) rootView;

        return new CustomMultichoiceDialogBinding((ListView) rootView, multichoiceSelectionList);
    }
}
