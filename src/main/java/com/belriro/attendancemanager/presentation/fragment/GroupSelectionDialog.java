/*
 * Dialog that lists a "None" entry followed by every stored group as a checkable list.
 * setSelectedGroup and setListener must be called before the view is created, because
 * setUpRecycleView hands both values to the adapter at that moment. The listener is also told when
 * the dialog is dismissed. onResume sizes the window to 90% of the screen width, and to the
 * content's measured height capped at 80% of the screen height.
 */
package com.belriro.attendancemanager.presentation.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage;
import com.belriro.attendancemanager.interfaces.IGroupSelectedListener;
import com.belriro.attendancemanager.models.AMGroup;
import com.belriro.attendancemanager.presentation.adapters.CheckableGroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupSelectionDialog extends DialogFragment {

    /**
     * This same list backs the adapter, so entries added after the adapter is built show once it
     * is notified.
     */
    List<AMGroup> groups = new ArrayList<>();
    CheckableGroupAdapter mAdapter;
    RecyclerView mRecycleView;
    View rootView;
    private String selectedGroupId;
    IGroupSelectedListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_group_selection, container, false);
        // The placeholder is added before the groups load, so it always sits at position 0.
        addFirstEmptyGroup();
        setUpRecycleView();
        FirebaseDataStorage.getInstance(getContext());
        groups.addAll(FirebaseDataStorage.getGroups(false));
        // Groups are loaded after the adapter is created, so the adapter has to be told its data
        // changed.
        mAdapter.notifyDataSetChanged();
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        // The title is removed on the plain Dialog before DialogFragment installs the content
        // view, since window features must be requested first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.INSTANCE.setScreen(getActivity(), "default_grp_list_sc");
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        // Measure the dialog content within the maximum height.
        View view = getDialog().getWindow().getDecorView();

        // AT_MOST lets the content take less than the cap. On a 2000 px tall screen the cap is
        // 1600, so content needing 900 px measures 900.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(getMaxHeight(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(getMaxHeight(), View.MeasureSpec.AT_MOST));

        int height = view.getMeasuredHeight();
        // set width and measured height
        getDialog().getWindow().setLayout(getMaxWidth(), height);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is null when setListener was never called, so dismissal is then silent.
        if (listener != null) {
            listener.onDialogDismiss();
        }
    }

    public void setUpRecycleView() {
        this.mRecycleView = rootView.findViewById(R.id.group_selection_list);
        this.mRecycleView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecycleView.setLayoutManager(layoutManager);
        mAdapter = new CheckableGroupAdapter(groups, selectedGroupId, listener);
        mRecycleView.setAdapter(mAdapter);
    }

    public int getMaxHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a 1920 px tall display gives (int)(1920 * 0.8) = 1536.
        return (int) (metrics.heightPixels * 0.8);
    }

    public int getMaxWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a 1080 px wide display gives (int)(1080 * 0.9) = 972.
        return (int) (metrics.widthPixels * 0.9);
    }

    public void addFirstEmptyGroup() {
        AMGroup group = new AMGroup();
        group.setName("None");
        group.setId("");
        groups.add(group);
    }

    public void setListener(IGroupSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedGroup(String id) {
        // The id is read only when the adapter is created, so calling this afterwards doesn't
        // change a list that is already shown.
        this.selectedGroupId = id;
    }
}
