package com.ixvomex.same.walk

/** Tracks that a page was created; to EventTracker. */
object PageTracker {
    fun onCreatePage() = EventTracker.record("createPage", "")
}
