/*
 * Declares a readable deactivation flag and a call that marks the current user as deactivated.
 */
package com.belriro.attendancemanager.repository.user

interface UserRepository {
    var isUserDeactivated : Boolean
    fun setUserStatusDeactivated()
}
