/*
 * Holds a log id, a person count and an image string.
 */
package com.pelvivel.superpower.scan.beans

data class BodyNumBean(
    var log_id: Long,
    var person_num: Int,
    var image: String
)
