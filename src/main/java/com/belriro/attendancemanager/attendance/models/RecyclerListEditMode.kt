/*
 * Carries whether a list is in edit mode and whether to reload it.
 */
package com.belriro.attendancemanager.attendance.models

data class RecyclerListEditMode(val editMode: Boolean, val reloadList: Boolean)
