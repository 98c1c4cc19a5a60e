package com.ixvomex.same.walk

/** Counts of the new-user, WeChat price, raffle, scan and withdraw dialogs, and the widget's time on screen; to EventTracker. */
object StatsTracker {
    private var startedAt = 0L

    /** The widget is placed: its time on screen starts. */
    fun start() {
        startedAt = System.currentTimeMillis()
        EventTracker.record("widgetStart", "")
    }

    /** The widget is removed: its time on screen is tracked. */
    fun stop() {
        val shownMs = if (startedAt > 0) System.currentTimeMillis() - startedAt else 0L
        startedAt = 0L
        EventTracker.record("widgetStop", "", shownMs)
    }

    fun onResultShow() = EventTracker.record("newUserResultShow", "")

    fun onWithdrawClick() = EventTracker.record("newUserWithdrawClick", "")

    fun onNothingClick() = EventTracker.record("newUserNothingClick", "")

    fun onDialogShow() = EventTracker.record("priceDialogShow", "")

    fun onDialogClick() = EventTracker.record("priceDialogClick", "")

    fun recordClaim() = EventTracker.record("raffleClaim", "")

    fun recordReward() = EventTracker.record("raffleReward", "")

    fun onCameraStart() = EventTracker.record("cameraStart", "")

    fun onAdEvent() = EventTracker.record("scanAd", "")

    fun trackWithdrawSuccess() = EventTracker.record("withdrawSuccess", "")
}
