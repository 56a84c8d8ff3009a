package com.belriro.attendancemanager.interfaces;

/**
 * notifies that the event note dialog has been dismissed
 */
public interface IEventNotesListener {
    /**
     * Called once the note dialog is gone.
     */
    void onEventNoteDismissed();
}
