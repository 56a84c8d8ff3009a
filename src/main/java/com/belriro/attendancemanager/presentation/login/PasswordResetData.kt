/*
 * Pairs a password-reset outcome with the address it targeted.
 */
package com.belriro.attendancemanager.presentation.login

data class PasswordResetData(val success: Boolean, val email: String)
