/*
 * Dialog that lists the names of students without an email address and offers proceed or cancel.
 * The names are loaded once into a ListView when the view is created. Cancel dismisses the dialog.
 * Proceed only notifies the IChoiceDialogListener and leaves closing to the listener. The window
 * drops its title and is widened to full width on resume.
 */
package com.belriro.attendancemanager.presentation.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.interfaces.IChoiceDialogListener;

import java.util.ArrayList;
import java.util.List;

public class EmailErrorDialog extends AppCompatDialogFragment {
    View rootView;
    Button proceed;
    Button cancel;
    ListView listView;
    /**
     * setStudentsWithoutEmail must be called before the view is created. The list is read only
     * once, in setUpListView, so later changes do not show.
     */
    List<String> studentsWithoutEmail= new ArrayList<>();
    IChoiceDialogListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.no_email_list_layout,container,false);
        setUpViews();
        setUpListeners();
        // Must follow setUpViews, which finds the list view.
        setUpListView();
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested on the new dialog before it is returned and shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private void setUpListeners(){
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open after proceed unless the listener dismisses it. With no
                // listener set, proceed does nothing.
                if(mListener != null){
                    mListener.onPositiveClicked();
                }
            }
        });
    }

    private void setUpListView(){
        // The array is sized to the list, so toArray fills it in place. An empty list gives an
        // empty array and an empty ListView.
        String [] namesArray = new String[studentsWithoutEmail.size()];
        namesArray = studentsWithoutEmail.toArray(namesArray);
        ArrayAdapter adapter = new ArrayAdapter(this.getContext(),R.layout.name_layout, namesArray);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Run on each resume so the dialog is as wide as the screen and as tall as its content.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void setUpViews(){
        proceed = (Button)rootView.findViewById(R.id.attendance_mail_error_proceed);
        cancel = (Button)rootView.findViewById(R.id.attendance_mail_error_cancel);
        listView = (ListView)rootView.findViewById(R.id.attendance_mail_error_listview);
    }

    public IChoiceDialogListener getListener() {
        return mListener;
    }

    public void setListener(IChoiceDialogListener mListener) {
        this.mListener = mListener;
    }

    public List<String> getStudentsWithoutEmail() {
        return studentsWithoutEmail;
    }

    public void setStudentsWithoutEmail(List<String> studentsWithoutEmail) {
        this.studentsWithoutEmail = studentsWithoutEmail;
    }
}
