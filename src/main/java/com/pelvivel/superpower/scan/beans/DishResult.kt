/*
 * Groups a result count, a log id and a list of Dish entries.
 */
package com.pelvivel.superpower.scan.beans

data class DishResult(
    var result_num: Int,
    var log_id: Long,
    var result: List<Dish>
)
