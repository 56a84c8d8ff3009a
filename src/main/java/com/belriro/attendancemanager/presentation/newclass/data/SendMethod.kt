/*
 * Lists the channels, email or SMS, that a send can use.
 */
package com.belriro.attendancemanager.presentation.newclass.data

enum class SendMethod {
    EMAIL,
    SMS,
}
