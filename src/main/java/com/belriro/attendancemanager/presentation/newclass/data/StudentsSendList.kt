/*
 * Holds students split into sendable and failed lists for one chosen send method.
 */
package com.belriro.attendancemanager.presentation.newclass.data

import com.belriro.attendancemanager.models.AMStudent

data class StudentsSendList(
    val canSendList: List<AMStudent> = listOf(),
    val errorSendList: List<AMStudent> = listOf(),
    val sendMethod: SendMethod
)
