/*
 * Wraps one RedWine result together with its log_id number.
 */
package com.pelvivel.superpower.scan.beans

data class RedWineResult(
        var result: RedWine,
        var log_id: Long
)
