/*
 * Callback contract with one callback taking an integer mark and one taking no arguments.
 */
package com.belriro.attendancemanager.interfaces

interface MarkInteractionListener {
    fun onMarkSelected(mark: Int)
    fun onNotePressed()
}
