/*
 * Channels through which messages to students can be sent: email or SMS.
 */
package com.belriro.attendancemanager.newclass.data

enum class SendMethod{
    EMAIL,
    SMS
}
