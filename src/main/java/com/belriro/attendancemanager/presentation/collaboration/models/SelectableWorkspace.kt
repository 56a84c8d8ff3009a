/*
 * Pairs a Workspace with a mutable selection flag, unselected by default.
 */
package com.belriro.attendancemanager.presentation.collaboration.models

data class SelectableWorkspace(
    var isSelected: Boolean = false,
    val workspace: Workspace
)
