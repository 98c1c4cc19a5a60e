/*
 * Pairs a single Currency, rather than a list, with a log id.
 */
package com.pelvivel.superpower.scan.beans

data class CurrencyResult(
    var result: Currency,
    var log_id: Long
)
