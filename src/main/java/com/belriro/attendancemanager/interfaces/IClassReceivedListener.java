/*
 * Callback delivering a received AMClass, or signalling that receiving it failed.
 */
package com.belriro.attendancemanager.interfaces;

import com.belriro.attendancemanager.models.AMClass;

public interface IClassReceivedListener {
    void onClassReceived(AMClass items);
    void onClassReceiveFailed();
}
