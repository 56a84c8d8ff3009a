package com.belriro.attendancemanager.interfaces;

/**
 * handles flow between fragments history
 */
public interface IFragmentHistoryListener {
    /**
     * newHistoryIndex is the position now current in the history.
     */
    void onHistoryChanged(int newHistoryIndex);
}
