/*
 * Holds one dish entry with a text probability and calorie flag.
 */
package com.pelvivel.superpower.scan.beans

data class Dish(
    var name: String,
    var probability: String,
    var has_calorie: Boolean
)
