package com.ixvomex.same.walk

/** Tracks a page coming back to the front, by its class; to EventTracker. */
object ResumeTracker {
    fun track(page: Any) = EventTracker.record("resume", page.javaClass.simpleName)
}
