package com.ixvomex.same.walk

import org.json.JSONObject

/**
 * The show caps that AccessChecker applies to a task's page, from the page counters in WalkSettings: the number of
 * shows stays below the threshold (none when it is below 0), and shows are at least the interval apart. The caps are
 * the defaults that ThresholdConfig's JSON form gives.
 */
object AccessRules {
    private val config get() = JSONObject().fromJson()

    fun checkIntLimit(task: BaseTask, showCount: Int) = config.getThreshold().let { it < 0 || showCount < it }

    fun checkLongLimit(task: BaseTask, lastShowTime: Long) = ThresholdMatcher.matchesPrimary(config, lastShowTime)
}
