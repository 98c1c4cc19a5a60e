/*
 * Holds the year, name and score of one entry, all as strings.
 */
package com.pelvivel.superpower.scan.beans

data class CarResult(
    var year: String,
    var name: String,
    var score: String
)
