/*
 * Callback reporting a chosen next action by integer id, or dialog dismissal.
 */
package com.belriro.attendancemanager.interfaces;

public interface IBoardingNextActionListener {
    void onNextActionClicked(int actionId);

    void onDialogDismiss();
}
