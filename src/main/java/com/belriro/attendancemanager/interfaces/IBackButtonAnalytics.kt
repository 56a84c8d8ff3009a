/*
 * A one-method callback contract that takes no arguments and returns nothing.
 */
package com.belriro.attendancemanager.interfaces

interface IBackButtonAnalytics {
    fun sendBackButtonAnalytics()
}
