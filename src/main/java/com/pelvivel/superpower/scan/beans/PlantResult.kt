/*
 * Pairs a log_id with a list of Result entries, each with a score, name and BaiKeInfo.
 */
package com.pelvivel.superpower.scan.beans

data class PlantResult(
        var log_id: Long,
        var result: List<Result>
)
