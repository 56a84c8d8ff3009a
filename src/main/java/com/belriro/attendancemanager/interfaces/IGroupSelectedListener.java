/*
 * Callback delivering the AMGroup that was picked, or the dialog's dismissal.
 */
package com.belriro.attendancemanager.interfaces;

import com.belriro.attendancemanager.models.AMGroup;

public interface IGroupSelectedListener {
    void onGroupSelected(AMGroup amGroup);

    void onDialogDismiss();
}
