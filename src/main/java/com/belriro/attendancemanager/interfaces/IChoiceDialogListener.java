/*
 * Callback for the positive and negative choices of a two-way dialog.
 */
package com.belriro.attendancemanager.interfaces;

public interface IChoiceDialogListener {
    void onPositiveClicked();

    void onNegativeClicked();
}
