package com.ixvomex.same.walk

/** Reports a named event; to EventTracker. */
object EventReporter {
    fun getInstance(): EventReporter = this

    fun report(event: String) = EventTracker.record("report", event)
}
