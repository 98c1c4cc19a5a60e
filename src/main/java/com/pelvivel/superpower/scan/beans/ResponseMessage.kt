/*
 * Holds a read-only status code, message text and serverTime long value.
 */
package com.pelvivel.superpower.scan.beans

data class ResponseMessage(
    val code: Int,
    val messageInfo:String,
    val serverTime: Long
)
