package com.ixvomex.same.walk

/**
 * The settings the older Java screens and the home-screen widget read: most are AppPrefs values under the names
 * those screens use; the widget's guide and check counters are kept here.
 */
object PermissionStore {
    var lastGuideTime: Long by Pref("", 0L)
    var guideCount: Int by Pref("", 0)
    var lastCheckTime: Long by Pref("", 0L)
    var checkCount: Int by Pref("", 0)

    /** Signed in: the app holds an account. */
    fun isAuthorized() = !AppState.getInstance().isGuest

    @JvmStatic
    fun setLoggedIn(loggedIn: Boolean) {
        if (!loggedIn) SessionCache.clear()
    }

    @JvmStatic
    fun isFirstRun() = AppPrefs.firstRun

    @JvmStatic
    fun setSwitchState(on: Boolean) {
        AppPrefs.firstRun = on
    }

    @JvmStatic
    fun isDebugMode() = AppPrefs.isDebugMode

    @JvmStatic
    fun isAutoUpdate() = AppPrefs.autoUpdate

    @JvmStatic
    fun isVibrateOn2() = AppPrefs.vibrateOn

    @JvmStatic
    fun getLastSyncTime() = AppPrefs.lastSyncTime

    @JvmStatic
    fun setRewardAmount(amount: Long) {
        AppState.getInstance().totalAmount = amount
    }
}
