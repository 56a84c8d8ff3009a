/*
 * Shows a dialog with no title bar that asks for an email address and passes it to a
 * password-reset listener. It extends the platform android.app.DialogFragment rather than the
 * AndroidX one, so it is shown with a platform FragmentManager. The keyboard is opened when the
 * view is built, and the window is stretched to full width in onResume. OK closes the dialog only
 * after a valid address has been handed to the listener.
 */
package com.belriro.attendancemanager.presentation.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.Utils;
import com.belriro.attendancemanager.interfaces.IPasswordResetListener;

public class PasswordRestoreDialog extends DialogFragment {

    View rootView;
    IPasswordResetListener mListener;

    TextView okButton;
    TextView cancel;
    EditText email;

    FirebaseAuth mAuth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.login_forgot_password_dialog_layout, container, false);
        mAuth = FirebaseAuth.getInstance();
        setUpViews();
        setUpListeners();
        Utils.showKeyboard(getActivity());
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built from the base dialog, and the title feature is removed here because
        // requestWindowFeature has to come before any content is set.
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return mDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void setUpViews() {
        cancel = rootView.findViewById(R.id.forgot_dialog_cancel);
        okButton = rootView.findViewById(R.id.forgot_dialog_ok);
        email = rootView.findViewById(R.id.forgot_dialog_edit_text);
    }

    private void setUpListeners() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed before the pattern check, so surrounding spaces are accepted;
                // empty or malformed text leaves the dialog open with no message.
                if (email.getText().length() > 0) {
                    final String emailString = email.getText().toString().trim();
                    if (Patterns.EMAIL_ADDRESS.matcher(emailString).matches()) {
                        // Without a listener, the dialog stays open even for a valid address,
                        // because dismiss is only reached inside this check.
                        if (mListener != null) {
                            mListener.onOkClicked(email.getText().toString().trim());
                            dismiss();
                        }
                    }
                }
            }
        });
    }

    public void setListener(IPasswordResetListener listener) {
        mListener = listener;
    }
}
