package com.ixvomex.same.walk

/** The quiz's pending state; empty while nothing is pending, so that the next page may load. */
object StateStore {
    private var value: String by Pref("", "")

    @JvmStatic
    fun currentValue() = value
}
