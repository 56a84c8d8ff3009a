/*
 * Callback carrying the email address entered for a password reset.
 */
package com.belriro.attendancemanager.interfaces;

public interface IPasswordResetListener {
    void onOkClicked(String resetEmail);
}
