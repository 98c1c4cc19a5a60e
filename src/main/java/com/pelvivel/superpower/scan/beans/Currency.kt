/*
 * Describes one recognized currency as strings, plus an integer hasdetail field.
 */
package com.pelvivel.superpower.scan.beans

data class Currency(
    var currencyName: String,
    var currencyCode: String,
    var currencyDenomination: String,
    var year: String,
    var hasdetail: Int
)
