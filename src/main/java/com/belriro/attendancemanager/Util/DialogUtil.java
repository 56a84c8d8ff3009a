/*
 * Shows three kinds of AlertDialog: a read-only note dialog and two two-button dialogs that
 * forward button presses to a listener interface. Each method builds, creates and shows its dialog
 * in one call and keeps no state.
 */
package com.belriro.attendancemanager.Util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.interfaces.IChoiceDialogListener;
import com.belriro.attendancemanager.interfaces.IErrorDialogListener;

public class DialogUtil {

    /**
     * Picks the black-text style and shows the note when it is non-empty; a null or empty note
     * switches to the grey-text style and shows the note_dialog_error string instead.
     */
    public static void showNoteDialog(final Context context, final String note) {
        AlertDialog.Builder dialog;
        if (note != null && !note.isEmpty()) {
            dialog = new AlertDialog.Builder(context, R.style.alertDialogBlackText);
            dialog.setTitle(context.getResources().getString(R.string.note_dialog_title));
            dialog.setMessage(note);
        } else {
            dialog = new AlertDialog.Builder(context, R.style.alertDialogGreyText);
            dialog.setTitle(context.getResources().getString(R.string.note_dialog_title));
            dialog.setMessage(context.getResources().getString(R.string.note_dialog_error));
        }
        AlertDialog alert = dialog.create();
        alert.show();
        // The window is resized only after show(), because the dialog sets up its window when
        // shown; a width of 350 dp converted to pixels is used unless the conversion returns 0 or
        // less, in which case the dialog fills the parent width.
        if (alert.getWindow() != null) {

            int dialogWidth = Utils.dpToPx(context, 350);
            if (dialogWidth > 0) {
                alert.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                alert.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                         ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Not cancelable, so the dialog can only be closed by Retry or Cancel, and one of the
     * listener's two callbacks runs unless listener is null.
     */
    public static void showErrorWithRetry(Context context, String message, final IErrorDialogListener listener) {
        AlertDialog.Builder errorDialog = new AlertDialog.Builder(context);
        errorDialog.setTitle(context.getResources().getString(R.string.error_dialog_error));
        errorDialog.setMessage(message);
        errorDialog.setCancelable(false);
        errorDialog.setPositiveButton(context.getResources().getString(R.string.error_dialog_retry),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onRetryClicked();
                        }
                    }
                });
        errorDialog.setNegativeButton(context.getResources().getString(R.string.error_dialog_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancelClicked();
                        }
                    }
                });

        AlertDialog alert = errorDialog.create();
        alert.show();
    }

    /**
     * Unlike showErrorWithRetry, this dialog stays cancelable by default, so dismissing it with
     * the back button calls neither listener method.
     */
    public static void showErrorWithChoice(Context context, String title, String message,
                                           String positiveText, String negativeText,
                                           final IChoiceDialogListener listener) {
        AlertDialog.Builder errorDialog = new AlertDialog.Builder(context);
        errorDialog.setTitle(title);
        errorDialog.setMessage(message);
        errorDialog.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onPositiveClicked();
                        }
                    }
                });
        errorDialog.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onNegativeClicked();
                        }
                    }
                    });

        AlertDialog alert = errorDialog.create();
        alert.show();
    }
}
