/*
 * Groups a colour string, a location, CarResult entries and a log id.
 */
package com.pelvivel.superpower.scan.beans

data class CarBean(
    var color_result: String,
    var location_result: LocationResult,
    var result: MutableList<CarResult>,
    var log_id: Long
)
