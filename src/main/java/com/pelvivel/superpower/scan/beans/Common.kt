/*
 * Holds one recognition entry as three strings, including a text score.
 */
package com.pelvivel.superpower.scan.beans

data class Common(
    var keyword: String,
    var score: String,
    var root: String
)
