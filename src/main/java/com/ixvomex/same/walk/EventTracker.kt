package com.ixvomex.same.walk

import android.content.Context
import android.util.Log
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject

/**
 * The app's own event tracker; the other trackers (Analytics, AppTracker, StatsTracker, ...) hand their events on to it.
 * Each event is written to the log, queued in memory until flush() takes the queue, and, once the data SDK has started
 * (EventTracker2.ready), handed to its event queue (EventStore); flush() also asks EventStore to upload. onEvent() is
 * also handed on to UMeng.
 */
object EventTracker {
    /** One tracked event: the kind of call that tracked it, its name and its values. */
    class Event(val kind: String, val name: String, val params: List<Any?>, val time: Long)

    private const val MAX_QUEUED = 1000
    private val queue = ArrayList<Event>()
    private var appContext: Context? = null
    private var sessionStart = 0L

    internal fun record(kind: String, name: Any?, vararg params: Any?) {
        val event = Event(kind, name.toString(), params.toList(), System.currentTimeMillis())
        synchronized(queue) {
            if (queue.size >= MAX_QUEUED) queue.removeAt(0)
            queue.add(event)
        }
        Log.d(javaClass.simpleName, "$kind ${event.name} ${event.params}")
        if (EventTracker2.ready) {
            EventStore.insertEvent(event.name, event.time, mapOf("kind" to kind, "params" to event.params))
        }
    }

    @JvmStatic
    fun getInstance(context: Context): EventTracker {
        appContext = context.applicationContext ?: context
        return this
    }

    /** Takes every queued event, oldest first, and asks EventStore to upload its own. */
    @JvmStatic
    fun flush(): List<Event> = synchronized(queue) {
        val events = ArrayList(queue)
        queue.clear()
        EventStore.flush()
        events
    }

    @JvmStatic
    fun init() = record("init", "")

    @JvmStatic
    fun start() = startSession()

    @JvmStatic
    @JvmOverloads
    fun startSession(name: String = "") {
        sessionStart = System.currentTimeMillis()
        record("session", name)
    }

    @JvmStatic
    fun resume() = record("resume", "", if (sessionStart > 0) System.currentTimeMillis() - sessionStart else 0L)

    @JvmStatic
    fun track(event: Any?, vararg params: Any?) = record("track", event, *params)

    @JvmStatic
    fun trackEvent(event: Any?, vararg params: Any?) = record("event", event, *params)

    @JvmStatic
    fun report(event: Any?, vararg params: Any?) = record("report", event, *params)

    @JvmStatic
    fun reportExtra(extra: String) = record("extra", extra)

    @JvmStatic
    fun logEvent(event: Any?, vararg params: Any?) = record("event", event, *params)

    @JvmStatic
    fun logClick(event: Any?, vararg params: Any?) = record("click", event, *params)

    @JvmStatic
    fun onEvent(eventId: String, label: String) {
        record("event", eventId, label)
        toUmeng(eventId, label)
    }

    /** Hands an event on to UMeng once the tracker has the app's context. */
    internal fun toUmeng(eventId: String, label: String?) {
        val context = appContext ?: return
        if (label == null) MobclickAgent.onEvent(context, eventId) else MobclickAgent.onEvent(context, eventId, label)
    }

    @JvmStatic
    fun onPageShow(page: String) = record("page", page)

    @JvmStatic
    fun recordAdCode(adCode: Any) = record("adCode", adCode)

    @JvmStatic
    fun trackAction(name: String) = record("action", name)

    @JvmStatic
    fun trackAdClick(name: String) = record("adClick", name)

    @JvmStatic
    fun trackAdShow(name: String) = record("adShow", name)

    @JvmStatic
    fun trackClick(name: String) = record("click", name)

    @JvmStatic
    fun trackError(name: String) = record("error", name)

    @JvmStatic
    fun trackImpression(name: String) = record("impression", name)

    @JvmStatic
    fun trackPage(name: String) = record("page", name)

    @JvmStatic
    fun trackPageView(name: String) = record("page", name)

    @JvmStatic
    fun trackShow(name: String) = record("show", name)

    @JvmStatic
    fun trackSwitch(name: String, checked: Boolean) = record("switch", name, checked)

    @JvmStatic
    fun trackJson(event: String, json: JSONObject) = record("json", event, json.toString())

    @JvmStatic
    fun trackValue(event: String, value: String) = record("value", event, value)
}
