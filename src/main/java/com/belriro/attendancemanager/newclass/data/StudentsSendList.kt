/*
 * Groups the students who can receive a message and those who cannot, for one send method.
 */
package com.belriro.attendancemanager.newclass.data

import com.belriro.attendancemanager.models.AMStudent

data class StudentsSendList(
        val canSendList:List<AMStudent> = listOf(),
        val errorSendList:List<AMStudent> = listOf(),
        val sendMethod: SendMethod
)
