/*
 * Callback delivering the indices of the selected items, or the dialog's dismissal.
 */
package com.belriro.attendancemanager.interfaces;

import java.util.List;

public interface IMultiChoiceSelectionListener {
    void onItemsSelected(List<Integer> selectedIndices);

    void onDialogDismiss();
}
