/*
 * Groups a result count, a log id and a list of Result entries.
 */
package com.pelvivel.superpower.scan.beans

data class IngredientResult(
    //识别结果中，结果数量
    var result_num: Int,
    var log_id: Long,
    var result: List<Result>
)
