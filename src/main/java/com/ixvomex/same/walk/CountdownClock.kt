package com.ixvomex.same.walk

/** The quiz's running total (1/10000 yuan) as AppPrefs.saveTotal last stored it. */
object CountdownClock {
    var total: Long by Pref("", 0L)

    @JvmStatic
    fun remaining() = total
}
