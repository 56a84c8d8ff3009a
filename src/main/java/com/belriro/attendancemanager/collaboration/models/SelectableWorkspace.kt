/*
 * Pairs a workspace with a mutable flag that records whether it is selected.
 */
package com.belriro.attendancemanager.collaboration.models

data class SelectableWorkspace (var isSelected:Boolean = false, val workspace:Workspace)
