/*
 * Shows a dialog with no title bar for viewing and editing one note, keyed by student id, class id
 * and timestamp, and writes the text back when the dialog closes. The saveNote flag picks the
 * store for both reading and writing: NotesRepo when true, and the activity-scoped
 * AttendanceViewModel when false. onCreateView wires the OK button, which only dismisses, and
 * loads the note into the editor; onDismiss then saves the text and notifies the listener. The key
 * setters and setSaveNote must be called before the dialog is shown, because the text is loaded
 * when the view is created.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.attendance.viewmodel.AttendanceViewModel;
import com.belriro.attendancemanager.interfaces.IEventNotesListener;
import com.belriro.attendancemanager.notes.NotesRepo;

public class NotesDialog extends DialogFragment {

    View rootView;
    TextView okButton;
    EditText notesEditText;
    IEventNotesListener mListener;
    AttendanceViewModel viewModel;

    int position = -1;
    String classId;
    String studentId;
    String timestamp;
    boolean saveNote = true;
    boolean hasWritePermission = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.note_dialog_layout, container, false);

        setUpView();
        setUpListeners();
        fillViews();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Scoped to the activity, so this dialog shares the ViewModel instance with the screen
        // that opened it.
        viewModel = new ViewModelProvider(requireActivity()).get(AttendanceViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getContext());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return mDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            View decorView = getDialog().getWindow().getDecorView();

            // Measured at the window width and against 80% of the screen height so the window
            // height wraps the content but never exceeds that cap.
            decorView.measure(View.MeasureSpec.makeMeasureSpec(getMaxWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(getMaxHeight(), View.MeasureSpec.AT_MOST));

            // The window width is fixed at getMaxWidth, and its height is whatever the content
            // measured within the cap.
            int usedHeight = decorView.getMeasuredHeight();
            getDialog().getWindow().setLayout(getMaxWidth(), usedHeight);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Saves only when all three keys are set; otherwise the text is dropped, but the listener
        // is still told.
        if (studentId != null && classId != null && timestamp != null) {
            // Same flag as in fillViews, so the note is written back to the store it was read
            // from.
            if (saveNote) {
                NotesRepo.getInstance().saveNote(studentId, classId, timestamp,
                        notesEditText.getText().toString());
            } else {
                viewModel.addNote(studentId, classId, timestamp, notesEditText.getText().toString());
            }
        }
        if (mListener != null) {
            mListener.onEventNoteDismissed();
        }
        // The note is stored and the listener notified before the base dismissal runs.
        super.onDismiss(dialog);
    }

    private void setUpView() {
        okButton = rootView.findViewById(R.id.note_dialog_ok);
        notesEditText = rootView.findViewById(R.id.note_dialog_edit_text);
    }

    private void setUpListeners() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void fillViews() {
        if (saveNote) {
            notesEditText.setText(NotesRepo.getInstance().getNotes(studentId, classId, timestamp));
        } else {
            notesEditText.setText(viewModel.getNote(studentId, classId, timestamp));
        }
        // Puts the cursor after the loaded text, so typing appends to it.
        notesEditText.setSelection(notesEditText.getText().toString().length());
        // When disabled, the note is read-only but is still saved back unchanged on dismiss if the
        // keys are set.
        notesEditText.setEnabled(hasWritePermission);
    }

    public int getMaxHeight() {
        DisplayMetrics display = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
        // For example, a 2000 px tall screen gives a 1600 px cap.
        return (int) (display.heightPixels * .8);
    }

    public int getMaxWidth() {
        DisplayMetrics display = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
        // For example, a 1080 px wide screen gives a 972 px wide window.
        return (int) (display.widthPixels * .9);
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setNoteListener(IEventNotesListener listener) {
        this.mListener = listener;
    }

    public void setPosition(int pos) {
        this.position = pos;
    }

    public void setSaveNote(boolean save) {
        this.saveNote = save;
    }
}
