package com.ixvomex.same.walk

/**
 * The app's milestones (launch, main start, entries to shake and red-packet rain, withdraw clicks, oaid).
 * Each is handed to the callbacks that the Application registers; those that come before the first
 * registration wait and are handed on when it comes.
 */
object AppTracker {
    fun interface Callback {
        fun onEvent(key: String, value: String?)
    }

    private val callbacks = ArrayList<Callback>()
    private val waiting = ArrayList<Pair<String, String?>>()

    @JvmStatic
    fun getInstance(): AppTracker = this

    @JvmStatic
    fun get(): AppTracker = this

    @JvmStatic
    fun registerCallback(callback: Callback) {
        val missed = synchronized(this) {
            callbacks.add(callback)
            ArrayList(waiting).also { waiting.clear() }
        }
        missed.forEach { callback.onEvent(it.first, it.second) }
    }

    private fun emit(key: String, value: String? = null) {
        val targets = synchronized(this) {
            if (callbacks.isEmpty()) waiting.add(key to value)
            ArrayList(callbacks)
        }
        targets.forEach { it.onEvent(key, value) }
    }

    fun markLaunched() = emit("launched")

    fun onLaunch() = emit("launch")

    fun onSourceOverride() = emit("sourceOverride")

    fun start() = emit("start")

    fun trackWithdrawClick() = emit("withdrawClick")

    fun onSharkEnter() = emit("sharkEnter")

    fun onRedPkgRainEnter() = emit("redPkgRainEnter")

    fun setOaid(oaid: String?) = emit("oaid", oaid)

    fun setAdEnabled(enabled: String) = emit("adEnabled", enabled)
}
