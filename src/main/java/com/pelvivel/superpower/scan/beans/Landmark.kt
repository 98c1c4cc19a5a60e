/*
 * Holds a single landmark value as one string field.
 */
package com.pelvivel.superpower.scan.beans

data class Landmark(
    var landmark: String
)
