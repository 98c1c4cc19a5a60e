/*
 * Holds a log id and a list of Result entries, both mutable.
 */
package com.pelvivel.superpower.scan.beans

data class AnimalBean(
    var log_id: Long,
    var result: List<Result>
)
