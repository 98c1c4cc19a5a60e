package com.ixvomex.same.walk

/** The app's analytics calls (launch, pages, scan, quiz, widget, wallpaper); each event goes to EventTracker. */
object Analytics {
    @JvmField
    val instance: Analytics = this

    @JvmField
    val tracker: Analytics = this

    /** The event label of a scan type; the labels are hidden strings, kept apart by the type. */
    @JvmStatic
    fun labelFor(scanType: Int): String = StringDecoder.decode("") + scanType

    @JvmStatic
    fun pageNameOf(scanType: Int): String = labelFor(scanType)

    @JvmStatic
    fun getTypeName(scanType: Int): String = labelFor(scanType)

    @JvmStatic
    fun flush(): List<EventTracker.Event> = EventTracker.flush()

    fun reportLaunchTime(durationMs: String) = EventTracker.record("launchTime", "", durationMs)

    fun reportLaunchSource(source: String?) = EventTracker.record("launchSource", source)

    fun reportStart(event: String) = EventTracker.record("start", event)

    fun reportSdkInitDuration(durationMs: Long) = EventTracker.record("sdkInit", "", durationMs)

    fun reportActivityStop(activity: String, message: String, extra: String?) =
        EventTracker.record("activityStop", activity, message, extra)

    fun reportLog(event: String, value: String, category: String, message: String?) =
        EventTracker.record("log", event, value, category, message)

    fun trackExceed(exceed: Int, area: Int) = EventTracker.record("exceed", "", exceed, area)

    fun trackPermissionGuide(name: String) = EventTracker.record("permissionGuide", name)

    fun trackEmptyPage(adReady: Boolean, organMode: Boolean, elapsedMs: Long) =
        EventTracker.record("emptyPage", "", adReady, organMode, elapsedMs)

    fun trackClick(name: String, label: String) = EventTracker.record("click", name, label)

    fun logTap(name: String, label: String, x: Float, y: Float, extra: String?) =
        EventTracker.record("tap", name, label, x, y, extra)

    /** Recorded, and handed on to UMeng as an event with its label. */
    @JvmStatic
    fun onEvent(eventId: String, category: String, label: String? = null, value: String? = null) {
        EventTracker.record("event", eventId, category, label, value)
        EventTracker.toUmeng(eventId, label ?: category)
    }

    @JvmStatic
    fun trackEvent(
        event: String,
        page: String? = null,
        trackPosition: String? = null,
        itemName: String? = null,
        extra: String? = null,
    ) = EventTracker.record("event", event, page, trackPosition, itemName, extra)

    @JvmStatic
    fun trackSingleEvent(event: String) = EventTracker.record("event", event)

    @JvmStatic
    fun track(event: String, label: String? = null, action: String? = null, extra: String? = null) =
        EventTracker.record("track", event, label, action, extra)

    @JvmStatic
    fun trackWithDetail(event: String, label: String, detail: String?) =
        EventTracker.record("track", event, label, detail)

    @JvmStatic
    fun report(event: String, category: String, action: String? = null, label: String? = null, count: Int = 0) =
        EventTracker.record("report", event, category, action, label, count)

    @JvmStatic
    fun logEvent(event: String, label: String) = EventTracker.record("event", event, label)

    @JvmStatic
    fun logClick(event: String, label: String) = EventTracker.record("click", event, label)

    @JvmStatic
    fun logShow(event: String) = EventTracker.record("show", event)

    @JvmStatic
    fun onWidgetPinRequest() = EventTracker.record("widgetPin", "")
}
