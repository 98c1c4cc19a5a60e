/*
 * Holds a rectangle as top and left position plus width and height, all integers.
 */
package com.pelvivel.superpower.scan.beans

data class LocationResult(
    var top: Int,
    var left: Int,
    var width: Int,
    var height: Int
)
