/*
 * Holds a wine name string and the integer hasdetail value.
 */
package com.pelvivel.superpower.scan.beans

data class RedWine(
        var wineNameCn: String,
        var hasdetail: Int
)
