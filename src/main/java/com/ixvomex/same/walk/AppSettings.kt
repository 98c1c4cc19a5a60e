package com.ixvomex.same.walk

import android.content.Context

/** Settings of the quiz game and the ad rules, kept in SharedPreferences (see [Pref]). */
object AppSettings {
    @JvmStatic
    fun getInstance() = this

    fun init(context: Context) {
        Pref.init(context)
        loadConfig()
    }

    var maxCacheSize: Int by Pref("", 0)
    var batchSize: Int by Pref("", 0)
    var threadCount: Int by Pref("", 0)
    var pageSize: Int by Pref("", 0)
    var isEnabled: Boolean by Pref("", false)

    @JvmName("updateEnabled")
    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    /** The quiz question being answered; -1 before the first (PlaylistNavigator). */
    var lastVersion: Int by Pref("", -1)
    var connectTimeout: Int by Pref("", 0)

    /** When these settings were first made; AdConfigManager counts its 12 hours from here. */
    var startTime: Long by Pref("", 0L)
    var isMarked: Boolean by Pref("", false)
    var isBlocked: Boolean by Pref("", false)
    var maxShowCount: Int by Pref("", 0)
    var dailyLimit: Int by Pref("", 0)

    fun mark() {
        isMarked = true
    }

    fun loadConfig() {
        if (startTime == 0L) startTime = System.currentTimeMillis()
    }

    /** Writes the settings through to storage now. */
    fun syncConfig() {
        AppContextHolder.appContext().getSharedPreferences(javaClass.simpleName, Context.MODE_PRIVATE).edit().commit()
    }
}
