/*
 * Extension checks on ThresholdConfig: each computes a boolean, logs it with the thread and class
 * names and the compared values, and sends a tracking event when the result is false. fromJson
 * builds a ThresholdConfig from two optional JSON fields.
 */
package com.ixvomex.same.walk

import android.content.Context

import org.json.JSONObject

/**
 * Passes only when the device's current value is strictly greater than the threshold, so equal
 * values fail; getCurrentValue is called again for the log.
 */
fun ThresholdConfig.checkThreshold(context: Context) =
    (DeviceMetrics.getInstance(context).getCurrentValue() > getThreshold()).also { result ->
        this@checkThreshold.javaClass.simpleName.let { name ->
            Logger.setTag(StringResolver.resolve(""))
            Logger.log("[${Thread.currentThread().name}][$name${StringResolver.resolve("")}${StringResolver.resolve("")}${result}${StringResolver.resolve("")}${DeviceMetrics.getInstance(context).getCurrentValue()}${StringResolver.resolve("")}${getThreshold()}")
        }
        if (!result) {
            EventTracker.track(StringResolver.resolve(""), StringResolver.resolve(""))
        }
    }

/**
 * Missing keys fall back to 100 for the long field and -1 for the int field.
 */
fun JSONObject.fromJson() = ThresholdConfig(
    optLong(StringResolver.resolve(""), 100L),
    optInt(StringResolver.resolve(""), -1)
)

/**
 * Follows the same flow as checkThreshold, but ThresholdMatcher.matchesPrimary decides against
 * getLongSetting9.
 */
fun ThresholdConfig.checkPrimary() = ThresholdMatcher.matchesPrimary(this, WalkSettings.getLongSetting9()).also { result ->
    this@checkPrimary.javaClass.simpleName.let { name ->
        Logger.setTag(StringResolver.resolve(""))
        Logger.log("[${Thread.currentThread().name}][$name${StringResolver.resolve("")}${StringResolver.resolve("")}${result}${StringResolver.resolve("")}${WalkSettings.getLongSetting9()}")
    }
    if (!result) {
        EventTracker.track(StringResolver.resolve(""), StringResolver.resolve(""))
    }
}

/**
 * Same pattern again, with matchesSecondary deciding against getLongSetting1.
 */
fun ThresholdConfig.checkSecondary() = ThresholdMatcher.matchesSecondary(this, WalkSettings.getLongSetting1()).also { result ->
    this@checkSecondary.javaClass.simpleName.let { name ->
        Logger.setTag(StringResolver.resolve(""))
        Logger.log("[${Thread.currentThread().name}][$name${StringResolver.resolve("")}${StringResolver.resolve("")}${result}${StringResolver.resolve("")}${WalkSettings.getLongSetting1()}")
    }
    if (!result) {
        EventTracker.track(StringResolver.resolve(""), StringResolver.resolve(""))
    }
}
