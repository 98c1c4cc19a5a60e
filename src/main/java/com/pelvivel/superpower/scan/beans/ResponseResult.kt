/*
 * Pairs a result string with a ResponseMessage that carries code, text and serverTime.
 */
package com.pelvivel.superpower.scan.beans

data class ResponseResult(
    val result: String,
    val message: ResponseMessage
)
