package com.ixvomex.same.walk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's running state, kept in SharedPreferences (the file "AppState"; the install time is noted by init): launch and privacy flags, version and install times, steps,
 * shakes, check-ins, the balance (in 1/10000 yuan) and the counters the screens keep.
 */
public class AppState {
    public static AppState instance;
    private static float cachedAdPrice = -1f;

    private AppState() {
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AppState();
        }
        SharedPreferences prefs = context.getSharedPreferences("AppState", Context.MODE_PRIVATE);
        if (!prefs.contains("installTime")) {
            prefs.edit().putLong("installTime", System.currentTimeMillis()).apply();
        }
    }

    public static AppState getInstance() {
        if (instance == null) {
            init(AppContextHolder.appContext());
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.appContext().getSharedPreferences("AppState", Context.MODE_PRIVATE);
    }

    public static AppState get() {
        return getInstance();
    }

    public static AppState instance() {
        return getInstance();
    }

    public static AppState getState() {
        return getInstance();
    }

    /** The price of the first ad shown in this process; -1 until one is shown. */
    public static float getCachedAdPrice() {
        return cachedAdPrice;
    }

    public static void setCachedAdPrice(float price) {
        cachedAdPrice = price;
    }

    /** The first shown ad's price, as a whole number, for AppPrefs.saveAdPrice. */
    public int getAdShowCount() {
        return (int) cachedAdPrice;
    }

    private long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    private void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    private int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    private void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    private boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    private void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    // Launch, privacy and version

    public void setLaunchTime(long time) {
        putLong("launchTime", time);
    }

    public long getStartTime() {
        return getLong("launchTime", 0L);
    }

    public void setLaunched(boolean launched) {
        putBoolean("launched", launched);
    }

    public int getLaunchCount() {
        return getInt("launchCount", 0);
    }

    public void setLaunchCount(int count) {
        putInt("launchCount", count);
    }

    public boolean isExceedRequested() {
        return getBoolean("exceedRequested", false);
    }

    public void setExceedRequested(boolean requested) {
        putBoolean("exceedRequested", requested);
    }

    public int getExceedState() {
        return getInt("exceedState", 0);
    }

    public void setExceedState(int state) {
        putInt("exceedState", state);
    }

    public boolean isPrivacyAccepted() {
        return getBoolean("privacyAccepted", false);
    }

    public void setPrivacyAccepted(boolean accepted) {
        putBoolean("privacyAccepted", accepted);
    }

    public void setPrivacyAgreed(boolean agreed) {
        setPrivacyAccepted(agreed);
    }

    /** The SDKs start at launch only once the user has accepted the privacy terms. */
    public boolean shouldInitSdk() {
        return isPrivacyAccepted();
    }

    public void setPrivacyDialogShown(boolean shown) {
        putBoolean("privacyDialogShown", shown);
    }

    public int getPrivacyDialogShowCount() {
        return getInt("privacyDialogShowCount", 0);
    }

    public void setPrivacyDialogShowCount(int count) {
        putInt("privacyDialogShowCount", count);
    }

    public int getAgreeClickCount() {
        return getInt("agreeClickCount", 0);
    }

    public void setAgreeClickCount(int count) {
        putInt("agreeClickCount", count);
    }

    public int getDisagreeClickCount() {
        return getInt("disagreeClickCount", 0);
    }

    public void setDisagreeClickCount(int count) {
        putInt("disagreeClickCount", count);
    }

    public void setCheckDialogShown(boolean shown) {
        putBoolean("checkDialogShown", shown);
    }

    public int getCheckDialogShowCount() {
        return getInt("checkDialogShowCount", 0);
    }

    public void setCheckDialogShowCount(int count) {
        putInt("checkDialogShowCount", count);
    }

    public int getAgreeCount() {
        return getInt("agreeCount", 0);
    }

    public void setAgreeCount(int count) {
        putInt("agreeCount", count);
    }

    public int getRefuseCount() {
        return getInt("refuseCount", 0);
    }

    public void setRefuseCount(int count) {
        putInt("refuseCount", count);
    }

    public boolean isInstallSourcePending() {
        return getBoolean("installSourcePending", true);
    }

    public void setReportInstallSource(boolean pending) {
        putBoolean("installSourcePending", pending);
    }

    /** -1 until a version has been saved. */
    public int getSavedVersionCode() {
        return getInt("versionCode", -1);
    }

    public void saveVersionCode(int versionCode) {
        putInt("versionCode", versionCode);
    }

    /** Set when this version was installed fresh; cleared when it came as an upgrade. */
    public void saveUpgradeTime(long time) {
        putLong("upgradeTime", time);
    }

    public void clearUpgradeTime() {
        putLong("upgradeTime", 0L);
    }

    /** A user whose install is fresh: no version saved yet, or saved by a fresh install rather than an upgrade. */
    public boolean isNewUser() {
        return getSavedVersionCode() == -1 || getLong("upgradeTime", 0L) != 0L;
    }

    // Steps

    public long getStepDate() {
        return getLong("stepDate", 0L);
    }

    public void setStepDate(long date) {
        putLong("stepDate", date);
    }

    public long getTodaySteps() {
        return getLong("todaySteps", 0L);
    }

    public void setTodaySteps(long steps) {
        putLong("todaySteps", steps);
    }

    public long getTotalSteps() {
        return getLong("totalSteps", 0L);
    }

    public void setTotalSteps(long steps) {
        putLong("totalSteps", steps);
    }

    public long getLastSensorSteps() {
        return getLong("lastSensorSteps", 0L);
    }

    public void setLastSensorSteps(long steps) {
        putLong("lastSensorSteps", steps);
    }

    public long getStepCount() {
        return getTodaySteps();
    }

    public long getSteps() {
        return getTodaySteps();
    }

    /** The steps of the days before today. */
    public long getActiveSteps() {
        return getTotalSteps();
    }

    // Shakes

    /** The shakes of today: the count starts again each day. */
    public int getDailyShakeCount() {
        return DateUtils.isSameDay(getLong("shakeDay", 0L), System.currentTimeMillis()) ? getInt("dailyShakes", 0) : 0;
    }

    public void setDailyShakeCount(int count) {
        prefs().edit().putLong("shakeDay", System.currentTimeMillis()).putInt("dailyShakes", count).apply();
    }

    public int getTotalShakes() {
        return getDailyShakeCount();
    }

    public void setTotalShakes(int count) {
        setDailyShakeCount(count);
    }

    public int getShakeProgress() {
        return getInt("shakeProgress", 0);
    }

    public void setShakeProgress(int progress) {
        putInt("shakeProgress", progress);
    }

    public int getShakeCount() {
        return getShakeProgress();
    }

    public void setShakeCount(int count) {
        setShakeProgress(count);
    }

    public boolean isVibrateOn() {
        return getBoolean("vibrateOn", true);
    }

    public void setVibrateOn(boolean on) {
        putBoolean("vibrateOn", on);
    }

    public boolean isSoundEnabled() {
        return getBoolean("soundEnabled", true);
    }

    public void setSoundEnabled(boolean enabled) {
        putBoolean("soundEnabled", enabled);
    }

    // Check-in and reminders

    /** Days since the install, the install day being day 1. */
    public int dayCounter() {
        return DateUtils.daysBetween(getLong("installTime", System.currentTimeMillis()), System.currentTimeMillis()) + 1;
    }

    public long lastCheckInTime() {
        return getLong("lastCheckInTime", 0L);
    }

    public void markCheckIn() {
        prefs().edit().putLong("lastCheckInTime", System.currentTimeMillis())
                .putInt("checkInCount", checkInCount() + 1).apply();
    }

    public int checkInCount() {
        return getInt("checkInCount", 0);
    }

    public int lastCheckInDay() {
        return getInt("checkInDay", -1);
    }

    public void setCheckInDay(int day) {
        putInt("checkInDay", day);
    }

    public int getCheckInDay() {
        return lastCheckInDay();
    }

    public Set<String> getCheckedDays(String userId) {
        return new HashSet<>(prefs().getStringSet("checkedDays:" + userId, new HashSet<>()));
    }

    public void setCheckedDays(String userId, Set<String> days) {
        prefs().edit().putStringSet("checkedDays:" + userId, new HashSet<>(days)).apply();
    }

    public long getLastPermissionRequestTime() {
        return getLong("permissionRequestTime", 0L);
    }

    public void updatePermissionRequestTime() {
        putLong("permissionRequestTime", System.currentTimeMillis());
    }

    public void saveLastPermissionRequestTime() {
        updatePermissionRequestTime();
    }

    /** 7 once the user has let the reminders be scheduled. */
    public int getReminderState() {
        return getInt("reminderState", 0);
    }

    public void setReminderState(int state) {
        putInt("reminderState", state);
    }

    public int getPermissionState() {
        return getReminderState();
    }

    public void setPermissionState(int state) {
        setReminderState(state);
    }

    // Home screen counters, reset each day by HomeFragment

    public long lastResetTime() {
        return getLong("lastResetTime", 0L);
    }

    public void setLastResetTime(long time) {
        putLong("lastResetTime", time);
    }

    /** The last day the app was started on, until today's start resets the counters. */
    public long lastStartDay() {
        return lastResetTime();
    }

    public void setStreakDays(int days) {
        putInt("streakDays", days);
    }

    public void setRewardUnfinished(int count) {
        putInt("rewardUnfinished", count);
    }

    public void setVideoWatchCount(int count) {
        putInt("videoWatchCount", count);
    }

    public void setShareCount(int count) {
        putInt("shareCount", count);
    }

    public void setBoxWithdrawCount(int count) {
        putInt("boxWithdrawCount", count);
    }

    public void setIapTrialCount(int count) {
        putInt("iapTrialCount", count);
    }

    public long stepDialogTime() {
        return getLong("stepDialogTime", 0L);
    }

    public void markStepDialogShown() {
        putLong("stepDialogTime", System.currentTimeMillis());
    }

    public long sceneDialogTime() {
        return getLong("sceneDialogTime", 0L);
    }

    public void markSceneDialogShown() {
        putLong("sceneDialogTime", System.currentTimeMillis());
    }

    /** The days' finished sports (the sport timer), one line a day. */
    public List<DailyRecord> getRecords() {
        List<DailyRecord> records = new ArrayList<>();
        for (String line : prefs().getString("records", "").split("\n")) {
            if (!line.isEmpty()) records.add(DailyRecord.decode(line));
        }
        return records;
    }

    public void saveRecords(List<DailyRecord> records) {
        StringBuilder text = new StringBuilder();
        for (DailyRecord record : records) text.append(record.encode()).append('\n');
        prefs().edit().putString("records", text.toString()).apply();
    }

    // Account and balance

    /** The signed-in account's id; "" for a guest. */
    public String getUserId() {
        return prefs().getString("userId", "");
    }

    public void setUserId(String userId) {
        prefs().edit().putString("userId", userId).apply();
    }

    public boolean isGuest() {
        return getUserId().isEmpty();
    }

    public void setHasBonus(boolean hasBonus) {
        putBoolean("hasBonus", hasBonus);
    }

    /** Whether the account's new-user bonus is still open (as the server last said). */
    public boolean hasBonus() {
        return getBoolean("hasBonus", false);
    }

    public void setBonusTime(long time) {
        putLong("bonusTime", time);
    }

    /** The balance in 1/10000 yuan. */
    public long getTotalAmount() {
        return getLong("totalAmount", 0L);
    }

    public void setTotalAmount(long amount) {
        putLong("totalAmount", amount);
    }

    /** The balance in yuan, two decimals. */
    public String getBalance() {
        return FormatUtils.formatRatio(getTotalAmount(), 10000L);
    }

    public String getCashAmount() {
        return getBalance();
    }

    public String getCashBalanceOnline() {
        return getBalance();
    }

    public int getRedPacketCount() {
        return getInt("redPacketCount", 0);
    }

    public int getPoints() {
        return getInt("points", 0);
    }

    public void setPoints(int points) {
        putInt("points", points);
    }

    public int getLevel() {
        return getInt("level", 0);
    }

    public int total() {
        return getInt("taskTotal", 0);
    }

    public void setSyncEnabled(boolean enabled) {
        putBoolean("syncEnabled", enabled);
    }

    public void setLastSyncTime(long time) {
        putLong("lastSyncTime", time);
    }

    // Red-packet bubbles and the live wallpaper

    public long getRedPacketTime(int packetId) {
        return getLong("redPacketTime:" + packetId, 0L);
    }

    public void markRedPacketTime(int packetId) {
        putLong("redPacketTime:" + packetId, System.currentTimeMillis());
    }

    public long getLastCheckTime() {
        return getLong("lastCheckTime", 0L);
    }

    public void setLastCheckTime(long time) {
        putLong("lastCheckTime", time);
    }

    /** The live wallpaper's running count (kilobytes), which DeviceUtils.getRandomDelay() steps up. */
    public long getCountdownEnd() {
        return getLong("countdownEnd", 0L);
    }

    public void setCountdownEnd(long value) {
        putLong("countdownEnd", value);
    }
}
