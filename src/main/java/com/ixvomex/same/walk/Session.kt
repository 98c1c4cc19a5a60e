package com.ixvomex.same.walk

import android.app.Activity
import android.content.Context

/**
 * The session of the out-of-app pop-up pages (com.elrivel.ttt): it counts how often each page is shown ([track]),
 * keeps the source a page was opened from until a page hands its result to the app ([open], [isPending], answered by
 * [Router.dispatch]), and the time the pop-ups first started ([start]).
 */
class Session private constructor() {
    private var source: String? = null

    /** When the first pop-up page started; 0 before. */
    private var startedAt: Long by Pref("", 0L)

    fun track(page: String) {
        val prefs = AppHolder.app().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.edit().putInt(page, prefs.getInt(page, 0) + 1).apply()
    }

    fun isPending(): Boolean = source != null

    fun open(activity: Activity, source: String) {
        this.source = source
    }

    fun start() {
        startedAt = System.currentTimeMillis()
    }

    /** A page has handed its result on: the open from [source] is answered. */
    fun finish() {
        source = null
    }

    companion object {
        private const val PREFS = "session_shows"

        @JvmStatic
        val current = Session()
    }
}
