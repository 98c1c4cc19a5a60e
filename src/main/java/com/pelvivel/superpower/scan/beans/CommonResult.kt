/*
 * Groups a result count, a log id and a list of Common entries.
 */
package com.pelvivel.superpower.scan.beans

data class CommonResult(
    var result_num: Int,
    var log_id: Long,
    var result: List<Common>
)
