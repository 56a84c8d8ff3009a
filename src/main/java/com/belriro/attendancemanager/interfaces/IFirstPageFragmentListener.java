/*
 * Callback asking the host to switch to the next fragment.
 */
package com.belriro.attendancemanager.interfaces;

public interface IFirstPageFragmentListener {
    void onSwitchToNextFragment();
}
