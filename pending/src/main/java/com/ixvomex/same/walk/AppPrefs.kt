package com.ixvomex.same.walk

import android.content.Context
import com.pelvivel.superpower.ui.organ.record.BodyRecordModel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@Suppress("KotlinConstantConditions", "RemoveExplicitTypeArguments", "FunctionName")
object AppPrefs {
    private var initialized = false

    @JvmField
    var cachedInt: Int = 0

    @JvmField
    var cachedLong: Long = 0L

    // Preference delegates that are created but have no accessors
    init { Pref(StringDecoder.decode(""), false) }
    init { Pref(StringDecoder.decode(""), true) }
    init { Pref(StringDecoder.decode(""), 100L) }
    init { Pref(StringDecoder.decode(""), 0L) }

    @JvmStatic
    var debugMode: Boolean by Pref(StringDecoder.decode(""), false)

    fun init(context: Context) {
        if (initialized) return
        initialized = true
        Pref.init(context)
        AppSettings.init(context)
    }

    @JvmStatic
    var retryLimit: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var vibrateOn: Boolean by Pref(StringDecoder.decode(""), false)
    var selectedTags: Array<String> by Pref(StringDecoder.decode(""), arrayOf())
    @JvmStatic
    var soundOn: Boolean by Pref(StringDecoder.decode(""), false)
    @JvmStatic
    var autoStartOn: Boolean by Pref(StringDecoder.decode(""), false)
    init { Pref(StringDecoder.decode(""), false) }
    @JvmStatic
    var firstRun: Boolean by Pref(StringDecoder.decode(""), true)
    @JvmStatic
    var autoUpdate: Boolean by Pref(StringDecoder.decode(""), false)
    @JvmStatic
    var userName: String by Pref(StringDecoder.decode(""), "")
    @JvmStatic
    var accessToken: String by Pref(StringDecoder.decode(""), "")
    @JvmStatic
    var loggedIn: Boolean by Pref(StringDecoder.decode(""), false)
    @JvmStatic
    var recentSearches: ArrayList<String> by Pref(
        StringDecoder.decode(""),
        arrayListOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                      StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        String::class.java
    )
    init { Pref(StringDecoder.decode(""), true) }
    @JvmStatic
    var cachePath: String by Pref(StringDecoder.decode(""), "")
    init { Pref(StringDecoder.decode(""), 0f) }
    init { Pref(StringDecoder.decode(""), 0) }
    init { Pref(StringDecoder.decode(""), 0f) }
    init { Pref(StringDecoder.decode(""), 0) }
    init { Pref(StringDecoder.decode(""), 0L) }

    @JvmStatic
    var lastSyncTime: Long by Pref(StringDecoder.decode(""), 1L)
    @JvmStatic
    var userProfile: UserProfile by Pref(StringDecoder.decode(""), UserProfile())
    @JvmStatic
    var deviceName: String by Pref(StringDecoder.decode(""), "")
    @JvmStatic
    var startPage: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var permissionCheckTime: Long by Pref(StringDecoder.decode(""), 0L)
    @JvmStatic
    var lastErrorCode: Int by Pref(StringDecoder.decode(""), -1)
    @JvmStatic
    var notifyOn: Boolean by Pref(StringDecoder.decode(""), false)
    @JvmStatic
    var hasReminder: Boolean by Pref(StringDecoder.decode(""), false)
    @JvmStatic
    var lastWakeTime: Long by Pref(StringDecoder.decode(""), 0L)
    @JvmStatic
    var lastSyncTime2: Long by Pref(StringDecoder.decode(""), 0L)
    init { Pref(StringDecoder.decode(""), true) }
    @JvmStatic
    var accountId: String by Pref(StringDecoder.decode(""), "")
    init { Pref(StringDecoder.decode(""), 0L) }
    var darkMode2: Boolean by Pref(StringDecoder.decode(""), false)
    var loggedIn2: Boolean by Pref(StringDecoder.decode(""), false)
    var selectedTags2: Set<String> by Pref(StringDecoder.decode(""), LinkedHashSet<String>())
    var lastUploadTime: Long by Pref(StringDecoder.decode(""), 6000L)
    @JvmStatic
    var syncCount: Int by Pref(StringDecoder.decode(""), 0)
    init { Pref(StringDecoder.decode(""), 0) }
    init { Pref(StringDecoder.decode(""), "") }
    init { Pref(StringDecoder.decode(""), 110L) }
    init { Pref(StringDecoder.decode(""), "") }
    @JvmStatic
    var authCode: String by Pref(StringDecoder.decode(""), "")
    @JvmStatic
    var uploadBytes: Long by Pref(StringDecoder.decode(""), 0L)
    @JvmStatic
    var sampleLimit: Long by Pref(StringDecoder.decode(""), 0L)
    var showTips: Boolean by Pref(StringDecoder.decode(""), false)
    @JvmStatic
    var pendingCount: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var retryDelay: Long by Pref(StringDecoder.decode(""), 0L)
    init { Pref(StringDecoder.decode(""), 0) }
    @JvmStatic
    var batchIndex: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var batchOffset: Long by Pref(StringDecoder.decode(""), 0L)
    var pageOffset: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var lastStatusCode: Int by Pref(StringDecoder.decode(""), -1)
    @JvmStatic
    var lastRequestCode: Int by Pref(StringDecoder.decode(""), 0)
    init { Pref(StringDecoder.decode(""), StringDecoder.decode("")) }
    @JvmStatic
    var appVersionCode: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var vipOn: Boolean by Pref(StringDecoder.decode(""), false)
    @JvmStatic
    var adsOn: Boolean by Pref(StringDecoder.decode(""), true)
    @JvmStatic
    var proOn: Boolean by Pref(StringDecoder.decode(""), false)
    @JvmStatic
    var rateCount: Int by Pref(StringDecoder.decode(""), 0)
    init { Pref(StringDecoder.decode(""), 0) }
    @JvmStatic
    var quizCount: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var scanCount: Int by Pref(StringDecoder.decode(""),0)
    @JvmStatic
    var cacheSize: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var cacheCount: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var lastScanTime: Long by Pref(StringDecoder.decode(""), 0L)
    @JvmStatic
    var scanType: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var lastHistoryTime: Long by Pref(StringDecoder.decode(""), 0L)
    @JvmStatic
    var historyTime: Long by Pref(StringDecoder.decode(""), 0L)
    @JvmStatic
    var dataVersion: Int by PrefDelegate(StringDecoder.decode(""), 0)
    var entryCount: Int by Pref(StringDecoder.decode(""), 0)
    var lastCheckTime: Long by Pref(StringDecoder.decode(""), 0L)
    var minIntervalMillis: Long by Pref(StringDecoder.decode(""), 0L)
    var maxRetries: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var hasReminder2: Boolean by Pref(StringDecoder.decode(""), false)
    @JvmStatic
    var lastPermissionCheck: Long by Pref(StringDecoder.decode(""), 0L)
    @JvmStatic
    var retryCount: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var hideBanner: Boolean by Pref(StringDecoder.decode(""), false)
    @JvmStatic
    var showIntro: Boolean by Pref(StringDecoder.decode(""), false)
    @JvmStatic
    var rateShown: Boolean by Pref(StringDecoder.decode(""), false)
    @JvmStatic
    var lastAdTime: Long by Pref(StringDecoder.decode(""), 0L)
    @JvmStatic
    var adCount: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var adShowCount: Int by Pref(StringDecoder.decode(""), 0)

    @JvmStatic
    var weightRecord: BodyRecordModel by Pref(
        StringDecoder.decode(""),
        BodyRecordModel(0,0f, StringDecoder.decode(""))
    )
    @JvmStatic
    var heightRecord: BodyRecordModel by Pref(
        StringDecoder.decode(""),
        BodyRecordModel(1,0f,StringDecoder.decode(""))
    )
    @JvmStatic
    var bmiRecord: BodyRecordModel by Pref(
        StringDecoder.decode(""),
        BodyRecordModel(2,0f,StringDecoder.decode(""))
    )
    @JvmStatic
    var userProfile2: BodyRecordModel by Pref(
        StringDecoder.decode(""),
        BodyRecordModel(3, 0f,StringDecoder.decode(""))
    )
    @JvmStatic
    var fatRecord: BodyRecordModel by Pref(
        StringDecoder.decode(""),
        BodyRecordModel(4, 0f,StringDecoder.decode(""))
    )

    @JvmStatic
    var pushToken: String by Pref(StringDecoder.decode(""), "")
    @JvmStatic
    var bodyRecords: ArrayList<RecordItem> by Pref<ArrayList<RecordItem>>(StringDecoder.decode(""), arrayListOf(), RecordItem::class.java)
    init { Pref(StringDecoder.decode(""), 0) }
    init { Pref(StringDecoder.decode(""), 0) }
    @JvmStatic
    val MAX_SAMPLE_COUNT: Int = 10000

    @JvmStatic
    val isDebugMode: Boolean
        get() = AdConfigManager.getConfig(AdPlacements.RED_PKG_RISK).isEnabled
}
