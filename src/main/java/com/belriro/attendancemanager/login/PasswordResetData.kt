/*
 * Carries the outcome and target address of a password reset request.
 */
package com.belriro.attendancemanager.login

data class PasswordResetData(val success: Boolean, val email: String)
