package com.ixvomex.same.walk

/** Show, click and close of the red-packet result dialog; to EventTracker. */
object AnalyticsHelper {
    fun trackShow(label: String) = EventTracker.record("show", label)

    fun trackClick(source: String, label: String, action: String) = EventTracker.record("click", label, source, action)

    fun trackClose(label: String) = EventTracker.record("close", label)
}
