package com.ixvomex.same.walk

import java.util.concurrent.TimeUnit

/**
 * The type and duration arguments the red-packet dialogs are opened with. A type is 1 in the mode that
 * AppPrefs.isVibrateOn2() names and 0 otherwise (the dialogs' own fallback); a function given a type hands it on;
 * durations are given in seconds and handed on in milliseconds.
 */
object TimeUtils {
    @JvmStatic
    fun now() = if (AppPrefs.isVibrateOn2()) 1 else 0

    @JvmStatic
    fun getCurrentType() = now()

    fun today() = now()

    fun randomAmount() = now()

    fun getStartTime(type: Int) = type

    fun daysAgo(type: Int) = type

    /** The time a red packet is opened at. */
    fun getStartTime() = System.currentTimeMillis()

    fun getAdEcpm(ecpm: Int) = ecpm

    fun getTimeMillis(seconds: Long) = TimeUnit.SECONDS.toMillis(seconds)

    fun toMillis(seconds: Long) = getTimeMillis(seconds)

    fun offset(seconds: Long) = getTimeMillis(seconds)

    fun dayOffset(seconds: Long) = getTimeMillis(seconds)

    fun millisAgo(seconds: Long) = getTimeMillis(seconds)

    fun delayMillis(seconds: Long) = getTimeMillis(seconds)

    fun getEndTime(seconds: Long) = getTimeMillis(seconds)
}
