package com.ixvomex.same.walk

/** How the app starts its ad layer ([AdManager.init]). */
class AdManagerConfig private constructor(builder: Builder) {
    val appId = builder.appId
    val userId = builder.userId
    val debug = builder.debug
    val logger = builder.logger
    val initListener = builder.initListener
    val readyListener = builder.readyListener

    /** Receives the ad layer's log events. */
    fun interface Logger {
        fun log(event: String)
    }

    class Builder {
        internal var appId = ""
        internal var userId = ""
        internal var debug = false
        internal var logger: Logger? = null
        internal var initListener: InitListener? = null
        internal var readyListener: ReadyListener? = null

        fun setAppId(appId: String) = apply { this.appId = appId }

        fun setUserId(userId: String) = apply { this.userId = userId }

        fun setDebug(debug: Boolean) = apply { this.debug = debug }

        fun setLogger(logger: Logger) = apply { this.logger = logger }

        fun setInitListener(listener: InitListener) = apply { initListener = listener }

        fun setReadyListener(listener: ReadyListener) = apply { readyListener = listener }

        fun build() = AdManagerConfig(this)
    }
}

/** How the ad layer's start went: [NONE] when nothing could be started. */
enum class InitResult { NONE, SUCCESS }

class InitError(val code: Int, val message: String)

interface InitListener {
    fun onInitResult(result: InitResult)

    fun onInitError(error: InitError)
}

fun interface ReadyListener {
    fun onReady()
}
