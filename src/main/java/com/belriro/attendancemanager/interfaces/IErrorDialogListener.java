/*
 * Callback for the retry and cancel choices offered after an error.
 */
package com.belriro.attendancemanager.interfaces;

public interface IErrorDialogListener {
    void onRetryClicked();
    void onCancelClicked();
}
