/*
 * Holds one Landmark result together with the log_id number that came with it.
 */
package com.pelvivel.superpower.scan.beans

data class LandmarkResult(
        var result: Landmark,
        var log_id: Long
)
