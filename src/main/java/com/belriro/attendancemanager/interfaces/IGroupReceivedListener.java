/*
 * Callback delivering a received AMGroup, or the transaction id whose receive failed.
 */
package com.belriro.attendancemanager.interfaces;

import com.belriro.attendancemanager.models.AMGroup;

public interface IGroupReceivedListener {
    void onGroupReceived(AMGroup item);
    void onGroupReceiveFailed(String transactionID);
}
