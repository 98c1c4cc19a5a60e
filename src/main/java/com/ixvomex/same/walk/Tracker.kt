package com.ixvomex.same.walk

/** Events of the scene pages (begin of a page, marks, clicks); to EventTracker. */
object Tracker {
    fun begin(page: String) = EventTracker.record("begin", page)

    fun mark(name: String) = EventTracker.record("mark", name)

    fun log(event: String, label: String) = EventTracker.record("track", event, label)

    fun track(event: String, label: String) = EventTracker.record("track", event, label)
}
