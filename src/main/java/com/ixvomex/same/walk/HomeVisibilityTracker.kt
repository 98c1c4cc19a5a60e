package com.ixvomex.same.walk

/** Tracks the home tab being shown and hidden, with the time it stayed in view; to EventTracker. */
object HomeVisibilityTracker {
    private var visibleSince = 0L
    private var lastShownMs = 0L

    fun setVisible(visible: Boolean) {
        val now = System.currentTimeMillis()
        if (visible) {
            if (visibleSince == 0L) visibleSince = now
        } else if (visibleSince > 0L) {
            lastShownMs = now - visibleSince
            visibleSince = 0L
        }
    }

    fun onShow() = EventTracker.record("homeShow", "")

    fun onHide() = EventTracker.record("homeHide", "", lastShownMs)
}
