package com.ixvomex.same.walk

/**
 * The caps on an out-of-app page: at least [intervalSeconds] between two shows, and a threshold that the device's
 * current value must exceed (ThresholdCheck) and that bounds the number of shows (AccessRules); below 0 it bounds
 * nothing. JSONObject.fromJson (ThresholdCheck) reads one, with its defaults.
 */
class ThresholdConfig(val intervalSeconds: Long, private val threshold: Int) {
    fun getThreshold() = threshold
}

/** Whether enough time has passed since a page's own last show (primary) and since any page's last show (secondary). */
object ThresholdMatcher {
    fun matchesPrimary(config: ThresholdConfig, lastShowTime: Long) = elapsed(config, lastShowTime)

    fun matchesSecondary(config: ThresholdConfig, lastAnyShowTime: Long) = elapsed(config, lastAnyShowTime)

    private fun elapsed(config: ThresholdConfig, since: Long) =
        System.currentTimeMillis() - since >= config.intervalSeconds * 1000L
}
