/*
 * Shows a titled alert dialog with a checkable list of option strings and reports which list
 * positions the user picked. setOptions and setTitle must run before the dialog is created,
 * because onCreateDialog builds the title and the list adapter from them; setOptions can also
 * preselect positions, which are checked once the adapter is set. Row clicks add or remove
 * positions in mSelectedItems, and OK hands that list to the listener. Any dismissal, including
 * CANCEL, ends with onDialogDismiss. Each click is also reported to analytics under the weekday
 * name from getWeekday.
 */
package com.belriro.attendancemanager.presentation.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.interfaces.IMultiChoiceSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class MultiChoiceDialog extends DialogFragment {

    /**
     * Selected positions, with preselected ones first and then clicks in click order; this same
     * list object is passed to the listener on OK.
     */
    List<Integer> mSelectedItems = new ArrayList<>();
    String[] options;
    View customList;
    ListView listView;
    IMultiChoiceSelectionListener listener;
    String title = "";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        // Set the action buttons
        customList = getActivity().getLayoutInflater().inflate(R.layout.custom_multichoice_dialog, null);
        // The custom view must be inflated before setUpListView, which looks up the ListView
        // inside it.
        builder.setView(customList);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked OK, so return the selection to the listener
                        Log.i("_TAG", mSelectedItems.toString());
                        if (listener != null) {
                            listener.onItemsSelected(mSelectedItems);
                        }
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Do nothing
                    }
                });

        // Runs after the view is attached to the builder but before create(), and restores the
        // preselected checks onto the new list.
        setUpListView();

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs however the dialog closes, so on OK the listener gets onItemsSelected first and
        // onDialogDismiss after it.
        if (listener != null) {
            listener.onDialogDismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.INSTANCE.setScreen(getActivity(), "cls_weekdays_sc");
    }

    private void setUpListView() {
        listView = customList.findViewById(R.id.multichoice_selection_list);
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getContext(),
                        R.layout.selection_dialog_custom_row, options);
        listView.setAdapter(adapter);
        displaySelectedItems();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The row's checked state is its state after this click: a checked row is added,
                // and an unchecked row is removed only if it was recorded.
                if (((CheckedTextView) view).isChecked()) {
                    AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(), "weekday_cell_selected", getWeekday(position));
                    mSelectedItems.add(position);
                } else if (mSelectedItems.contains(position)) {
                    AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(), "weekday_cell_unselected", getWeekday(position));
                    // remove(int) would remove by index, so the value's index is looked up first:
                    // with [3, 5], unchecking position 5 finds index 1 and leaves [3].
                    mSelectedItems.remove(mSelectedItems.indexOf(position));
                }
            }
        });
    }

    public void displaySelectedItems() {
        // Needs listView, so it only has an effect once setUpListView has run.
        if (mSelectedItems != null && !mSelectedItems.isEmpty()) {
            for (Integer index : mSelectedItems) {
                listView.setItemChecked(index, true);
            }
        }
    }

    public void setOptions(List<String> options, List<Integer> selected) {
        // Copied into an array because the adapter is built from a String[]; a null or empty list
        // keeps the previous options.
        if (options != null && !options.isEmpty()) {
            this.options = new String[options.size()];
            for (int i = 0; i < options.size(); i++) {
                this.options[i] = options.get(i);
            }
        }
        // A null or empty selection leaves earlier selected positions in place instead of clearing
        // them.
        if (selected != null && !selected.isEmpty()) {
            this.mSelectedItems.clear();
            this.mSelectedItems.addAll(selected);
        }
    }

    // Maps a list position (0 = Sunday) to its analytics weekday name
    public String getWeekday(int dayOfWeek) {
        switch (dayOfWeek) {
            case 0:
                return "sunday";
            case 1:
                return "monday";
            case 2:
                return "tuesday";
            case 3:
                return "wednesday";
            case 4:
                return "thursday";
            case 5:
                return "friday";
            case 6:
                return "saturday";
            default:
                // Any position outside 0 to 6 gives an empty name.
                return "";
        }
    }

    public void setListener(IMultiChoiceSelectionListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        // A null title is ignored, keeping the default empty title.
        if (title == null) {
            return;
        }
        this.title = title;
    }
}
