/*
 * Holds the app's persisted settings and counters as properties of one singleton, each delegated
 * to a Pref (one to a PrefDelegate) built from a decoded key and a default value, so reading or
 * assigning a property goes through that delegate. init(context) hands the context to Pref and
 * then to AppSettings, and does so at most once per process. Below the delegated properties, plain
 * functions give callers getter and setter forms, some renamed with JvmName. A few of these
 * forward to AppState, CountdownClock or the ad configuration instead of storing anything here.
 */
package com.ixvomex.same.walk

import android.content.Context
import com.pelvivel.superpower.ui.organ.record.BodyRecordModel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@Suppress("KotlinConstantConditions", "RemoveExplicitTypeArguments", "FunctionName")
object AppPrefs {
    /**
     * In-memory guard for init, not a stored preference, so it starts false again in every new
     * process. It is set before Pref.init runs, so if that call throws, later init calls still
     * return early and do not retry.
     */
    private var initialized = false

    /**
     * Plain static fields with no delegate, so their values live only in memory and start at zero
     * in each process.
     */
    @JvmField
    var cachedInt: Int = 0

    @JvmField
    var cachedLong: Long = 0L

    // Preference delegates that are created but have no accessors
    init { Pref(StringDecoder.decode(""), false) }
    init { Pref(StringDecoder.decode(""), true) }
    init { Pref(StringDecoder.decode(""), 100L) }
    init { Pref(StringDecoder.decode(""), 0L) }

    /**
     * Stored flag with its own key; isDebugMode further down does not read it.
     */
    @JvmStatic
    var debugMode: Boolean by Pref(StringDecoder.decode(""), false)

    /**
     * The first call flips the guard and initialises Pref and then AppSettings; every later call
     * returns at once. Calling this already forces the object's initialisation, so all the
     * delegates and init blocks in this object have been constructed before this body runs.
     */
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
    /**
     * Array-valued entry, written by saveRequestedPermissions and read through getSelectedTags.
     */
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
    /**
     * List-valued entry: the default holds eight decoded strings, and the trailing
     * String::class.java gives the delegate the element type of the list.
     */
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
    /**
     * The default is a fresh UserProfile() created once, when the object initialises.
     */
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
    /**
     * Defaults to an empty LinkedHashSet. getSelectedTags2 hands out a mutable copy, so a change
     * only reaches storage when it is passed back through saveSelectedTags.
     */
    var selectedTags2: Set<String> by Pref(StringDecoder.decode(""), LinkedHashSet<String>())
    /**
     * Shared entry: both setLastUploadTime and setStepGoal assign it, so the later call wins.
     * Default is 6000L.
     */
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
    /**
     * The only property here delegated to PrefDelegate rather than Pref.
     */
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

    /**
     * Five BodyRecordModel entries whose defaults differ in the first constructor argument, 0
     * through 4, each with 0f as the second. The body-model accessors near the end read and write
     * these.
     */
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
    /**
     * The explicit type argument and RecordItem::class.java give the delegate both the list type
     * and its element class.
     */
    @JvmStatic
    var bodyRecords: ArrayList<RecordItem> by Pref<ArrayList<RecordItem>>(StringDecoder.decode(""), arrayListOf(), RecordItem::class.java)
    init { Pref(StringDecoder.decode(""), 0) }
    init { Pref(StringDecoder.decode(""), 0) }
    /**
     * Fixed value held in memory only; it has no delegate and is never written to storage.
     */
    @JvmStatic
    val MAX_SAMPLE_COUNT: Int = 10000

    /**
     * Computed on every read from the ad configuration for RED_PKG_RISK, not from a stored key.
     */
    @JvmStatic
    val isDebugMode: Boolean
        get() = AdConfigManager.getConfig(AdPlacements.RED_PKG_RISK).isEnabled

    // Members the callers use, in the forms they call them.
    @JvmField
    val instance = this
    val prefs get() = this
    var flag: Boolean by Pref(StringDecoder.decode(""), false)
    var chanceCount: Int by Pref(StringDecoder.decode(""), 0)
    var chanceLimit: Int by Pref(StringDecoder.decode(""), -1)
    var resetCount: Int by Pref(StringDecoder.decode(""), 0)
    /**
     * These two entries are private and reached only through currentCount, totalCount,
     * setCurrentCount and setTotalCount. The total defaults to -1 and the current count to 0.
     */
    private var taskCurrent: Int by Pref(StringDecoder.decode(""), 0)
    private var taskTotal: Int by Pref(StringDecoder.decode(""), -1)
    fun currentCount() = taskCurrent
    fun totalCount() = taskTotal
    fun setTotalCount(count: Int) { taskTotal = count }
    fun setCurrentCount(count: Int) { taskCurrent = count }
    var lastOpenTime: Long by Pref(StringDecoder.decode(""), 0L)
    var sessionCount: Int by Pref(StringDecoder.decode(""), 0)
    var sessionStartTime: Long by Pref(StringDecoder.decode(""), 0L)
    @JvmStatic
    var clickJumpCount: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var lastClickJumpTime: Long by Pref(StringDecoder.decode(""), 0L)
    @JvmStatic
    var lastPopupTime: Long by Pref(StringDecoder.decode(""), 0L)
    @JvmStatic
    var popupCount: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var permissionGrantCount: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var permissionRequestTime: Long by Pref(StringDecoder.decode(""), 0L)
    @JvmStatic
    var privacyAgreeTime: Long by Pref(StringDecoder.decode(""), 0L)
    @JvmStatic
    var tapCount: Int by Pref(StringDecoder.decode(""), 0)
    @JvmStatic
    var savedAdPrice: Int by Pref(StringDecoder.decode(""), -1)
    @JvmStatic
    fun saveAdPrice(price: Int) { savedAdPrice = price }
    private var oaid: String by Pref(StringDecoder.decode(""), "")
    @JvmStatic
    fun saveOaid(value: String) { oaid = value }
    private var initResult: Boolean by Pref(StringDecoder.decode(""), false)
    @JvmStatic
    fun setInitSucceeded(succeeded: Boolean) { initResult = succeeded }
    /**
     * The user id lives on AppState, not in this store; setUserId writes the same field.
     */
    @JvmStatic
    fun getCachedUserId(): String = AppState.getInstance().userId
    fun setUserId(id: String) { AppState.getInstance().userId = id }
    @JvmStatic
    fun isHasReminder() = hasReminder
    /**
     * Stores into hasReminder, not firstRun, so isHasReminder returns whatever this last set.
     */
    @JvmStatic
    fun setFirstRunDone(done: Boolean) { hasReminder = done }
    @JvmStatic
    fun isAutoUpdate() = autoUpdate
    /**
     * On the JVM the autoUpdate property already has a setter named setAutoUpdate(Boolean), so
     * this function needs another JVM name to avoid a signature clash. Kotlin callers still use
     * setAutoUpdate.
     */
    @JvmName("updateAutoUpdate")
    fun setAutoUpdate(on: Boolean) { autoUpdate = on }
    @JvmStatic
    fun isVibrateOn2() = vibrateOn
    /**
     * The isDebugMode property compiles to a JVM getter named isDebugMode(), which clashes with
     * this function; JvmName moves the function to isDebugModeNow.
     */
    @JvmName("isDebugModeNow")
    fun isDebugMode() = isDebugMode
    /**
     * Writes the config's debugEnabled field, while isDebugMode reads isEnabled. When getConfig
     * yields null, the safe call skips the write.
     */
    @JvmName("updateDebugMode")
    fun setDebugMode(on: Boolean) { AdConfigManager.getConfig(AdPlacements.RED_PKG_RISK)?.debugEnabled = on }
    /**
     * Renamed for the same reason as the autoUpdate pair: the cachePath property's JVM getter and
     * setter already use these names.
     */
    @JvmName("readCachePath")
    fun getCachePath() = cachePath
    @JvmName("updateCachePath")
    fun setCachePath(path: String) { cachePath = path }
    @JvmName("updateUserName")
    fun setUserName(name: String) { userName = name }
    @JvmName("updatePendingCount")
    fun setPendingCount(count: Int) { pendingCount = count }
    /**
     * Both renamed functions and the syncData property are further read paths onto the same stored
     * entries.
     */
    @JvmName("readLastSyncTime")
    fun getLastSyncTime() = lastSyncTime
    @JvmName("readLastSyncTime2")
    fun getLastSyncTime2() = lastSyncTime2
    val syncData get() = lastSyncTime
    @JvmName("readUserProfile")
    fun getUserProfile() = userProfile
    @JvmName("readLastUploadTime")
    fun getLastUploadTime() = lastUploadTime
    @JvmName("updateLastUploadTime")
    fun setLastUploadTime(time: Long) { lastUploadTime = time }
    /**
     * Assigns lastUploadTime, the same entry setLastUploadTime writes.
     */
    fun setStepGoal(goal: Long) { lastUploadTime = goal }
    @JvmName("readSelectedTags")
    fun getSelectedTags() = selectedTags
    fun saveRequestedPermissions(permissions: Array<String>) { selectedTags = permissions }
    @JvmName("readSelectedTags2")
    fun getSelectedTags2() = selectedTags2.toMutableSet()
    /**
     * Replaces the stored set with the one given. A copy taken from getSelectedTags2 and then
     * edited must come back through here to persist.
     */
    fun saveSelectedTags(tags: Set<String>) { selectedTags2 = tags }
    fun saveRecentSearches(states: ArrayList<String>) { recentSearches = states }
    fun isLoggedIn() = loggedIn
    val isSoundOn get() = soundOn
    /**
     * Makes two separate writes, loggedIn first and then soundOn, both with the same value.
     */
    fun setTipShown(shown: Boolean) { loggedIn = shown; soundOn = shown }
    fun setShowUserLevelTips(show: Boolean) { showTips = show }
    private var stepPermissionState: Int by Pref(StringDecoder.decode(""), 0)
    fun getPermissionState() = stepPermissionState
    fun setPermissionState(state: Int) { stepPermissionState = state }
    private var syncStatus: String by Pref(StringDecoder.decode(""), "")
    fun getSyncStatus2() = syncStatus
    fun setSyncStatus2(status: String) { syncStatus = status }
    private var reviewFailShown: Boolean by Pref(StringDecoder.decode(""), false)
    private var noReviewFailShown: Boolean by Pref(StringDecoder.decode(""), false)
    fun setInReviewFailShown(shown: Boolean) { reviewFailShown = shown }
    fun setNotInReviewFailShown(shown: Boolean) { noReviewFailShown = shown }
    private var cachedReward: String by Pref(StringDecoder.decode(""), "")
    private var lastRewardResult: Boolean by Pref(StringDecoder.decode(""), false)
    fun setRewardCache(cache: String) { cachedReward = cache }
    fun setRewardResult(result: Boolean) { lastRewardResult = result }
    private var extraDialogShown: Boolean by Pref(StringDecoder.decode(""), false)
    private var rewardTime: Long by Pref(StringDecoder.decode(""), 0L)
    fun setRedPacketExtraShown(shown: Boolean) { extraDialogShown = shown }
    fun setLastRewardTime(time: Long) { rewardTime = time }
    /**
     * Sets CountdownClock.total; nothing is stored in this object.
     */
    fun saveTotal(value: Long) { CountdownClock.total = value }
    /**
     * setTotalAmount and updateRedPacket both assign AppState's totalAmount, so either one
     * overwrites the other.
     */
    fun setTotalAmount(amount: Long) { AppState.getInstance().totalAmount = amount }
    fun updateRedPacket(amount: Long) { AppState.getInstance().totalAmount = amount }
    /**
     * The body accessors map onto the entries this way: heightModel and saveHeightModel use
     * weightRecord, weightModel and saveWeightModel use heightRecord, and waistModel and
     * saveWaistModel use bmiRecord. saveHipModel writes userProfile2. hipModel reads fatRecord,
     * which saveChestModel writes.
     */
    val heightModel get() = weightRecord
    fun saveHeightModel(model: BodyRecordModel) { weightRecord = model }
    val weightModel get() = heightRecord
    fun saveWeightModel(model: BodyRecordModel) { heightRecord = model }
    val waistModel get() = bmiRecord
    fun saveWaistModel(model: BodyRecordModel) { bmiRecord = model }
    fun saveHipModel(model: BodyRecordModel) { userProfile2 = model }
    val hipModel get() = fatRecord
    fun saveChestModel(model: BodyRecordModel) { fatRecord = model }
    /**
     * Returns the stored showIntro flag.
     */
    fun showClaimEntry() = showIntro
    private var permissionGuideSkipped: Boolean by Pref(StringDecoder.decode(""), false)
    fun skipPermissionGuide() = permissionGuideSkipped
}
