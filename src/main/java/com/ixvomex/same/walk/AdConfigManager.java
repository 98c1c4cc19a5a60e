package com.ixvomex.same.walk;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import com.pelvivel.superpower.app.SuperPowerApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告场景配置管理：为每个广告场景保存一条 {@link AdRule}。
 */
public class AdConfigManager {

    public static AdRuleMap configMap = new AdRuleMap();

    /**
     * 获取指定场景的配置。
     * 满足条件且距记录的开始时间已满 12 小时时，会先做一次标记并启动后续任务。
     */
    public static AdRule getConfig(AdPlacements.Scene scene) {
        if (!AppSettings.getInstance().isMarked()
                && TextUtils.isEmpty(UserSession.getUserId())
                && !AppSettings.getInstance().isBlocked()) {
            long t2 = AppSettings.getInstance().getStartTime();
            long hours = (System.currentTimeMillis() - t2) / (1000 * 60 * 60);
            if (t2 != 0 && hours >= 12) {
                AppSettings.getInstance().mark();
                DelayedTasks.start();
            }
        }
        return configMap.get(scene);
    }

    public static void setMaxShowCount(int count) {
        AppSettings.getInstance().setMaxShowCount(count);
    }

    public static void putConfig(AdPlacements.Scene scene, AdRule rule) {
        configMap.put(scene, rule);
        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""), "" + scene.name());
    }

    public static void setDailyLimit(int count) {
        AppSettings.getInstance().setDailyLimit(count);
    }

    /**
     * 写入各广告场景的默认配置。
     */
    public static void initConfigs() {
        Condition<Boolean> canShow = () -> !SuperPowerApplication.refreshUserState();

        AdRule unlockNews = new AdRule(() -> Boolean.FALSE);
        unlockNews.applyCondition(canShow);
        unlockNews.setLevel(1);
        configMap.put(AdPlacements.Scene.UNLOCK_NEWS, unlockNews);

        configMap.put(AdPlacements.Scene.HIGH_RISK, new AdRule(canShow));
        AdRule sevenRisk = new AdRule(canShow);
        configMap.put(AdPlacements.Scene.SEVEN_RISK, sevenRisk);
        AdRule lockSaverRisk = new AdRule(canShow);
        lockSaverRisk.applyCondition(canShow);
        configMap.put(AdPlacements.Scene.LOCK_SAVER_RISK, lockSaverRisk);
        AdRule splashRisk = new AdRule(canShow);
        StringDecoder.decode("");
        configMap.put(AdPlacements.Scene.SPLASH_RISK, splashRisk);
        AdRule rechargeScreenSaver = new AdRule(canShow);
        rechargeScreenSaver.applyCondition(canShow);
        configMap.put(AdPlacements.Scene.RECHARGE_SCREEN_SAVER, rechargeScreenSaver);

        new AdRule(canShow);
        new AdRule(canShow);
        new AdRule(canShow);
        new AdRule(canShow);
        new AdRule(canShow);
        new AdRule(canShow);

        configMap.put(AdPlacements.Scene.AB_NATIVE, new AdRule(canShow));
        configMap.put(AdPlacements.Scene.PACK_ADD_NATIVE, new AdRule(canShow));
        configMap.put(AdPlacements.Scene.PACK_DEL_NATIVE, new AdRule(canShow));
        AdRule wifiNative = new AdRule(canShow);
        PresetCondition feature = PresetCondition.FEATURE;
        wifiNative.applyCondition(feature);
        wifiNative.setCondition(feature);
        configMap.put(AdPlacements.Scene.WIFI_NATIVE, wifiNative);
        configMap.put(AdPlacements.Scene.LOW_BATTERY, new AdRule(canShow));
        configMap.put(AdPlacements.Scene.LOW_BATTERY_FAST, new AdRule(canShow));
        configMap.put(AdPlacements.Scene.MEMORY_TOO_MUCH, new AdRule(canShow));
        configMap.put(AdPlacements.Scene.STORAGE_GROWTH_FAST, new AdRule(canShow));
        AdRule appExit = new AdRule(canShow);
        appExit.applyCondition(feature);
        appExit.setCondition(feature);
        configMap.put(AdPlacements.Scene.APP_EXIT, appExit);

        configMap.put(AdPlacements.Scene.UNLOCK_BOOT_APP, new AdRule(canShow));
        configMap.put(AdPlacements.Scene.CONNECT_MOBILE_NETWORK, new AdRule(() -> Boolean.FALSE));
        configMap.put(AdPlacements.Scene.HIGHPRICE_UNLOCK_CLEAN, new AdRule(canShow));
        configMap.put(AdPlacements.Scene.EMPTY_SCENE, new AdRule(canShow));
        configMap.put(AdPlacements.Scene.PAGE_RETRY_START_RISK, new AdRule(canShow));

        new AdRule(canShow);

        AdRule n10 = new AdRule(feature);
        configMap.put(AdPlacements.Scene.MINI_RENDERED_LEVEL, n10);
        AdRule n9 = new AdRule(canShow);
        configMap.put(AdPlacements.Scene.RECHARGE_PROTECT, n9);
        AdRule n8 = new AdRule(feature);
        n8.showOnce = true;
        configMap.put(AdPlacements.Scene.SZLM_SDK_CONTROLL, n8);

        configMap.put(AdPlacements.Scene.INSTALL_APP, new AdRule(feature));

        AdRule n7 = new AdRule(feature);
        StringDecoder.decode("");
        StringDecoder.decode("");
        configMap.put(AdPlacements.Scene.AD_TOUCH_LEVEL, n7);

        configMap.put(AdPlacements.Scene.HOME_BACK, new AdRule(canShow));
        configMap.put(AdPlacements.Scene.IBU_IMMEDIATE_SHOW_AD, new AdRule(canShow));

        AdRule notifyNewUser = new AdRule(canShow);
        PresetCondition notification = PresetCondition.NOTIFICATION;
        notifyNewUser.applyCondition(notification);
        configMap.put(AdPlacements.Scene.NOTIFY_NEW_USER, notifyNewUser);
        AdRule notifyCheckIn = new AdRule(canShow);
        notifyCheckIn.applyCondition(notification);
        configMap.put(AdPlacements.Scene.NOTIFY_CHECK_IN, notifyCheckIn);
        AdRule notifyWechatPkg = new AdRule(canShow);
        notifyWechatPkg.applyCondition(notification);
        configMap.put(AdPlacements.Scene.NOTIFY_WECHAT_PKG, notifyWechatPkg);
        AdRule notifyWithdraw = new AdRule(canShow);
        notifyWithdraw.applyCondition(notification);
        configMap.put(AdPlacements.Scene.NOTIFY_WITHDRAW, notifyWithdraw);
        AdRule notifyPkgRain = new AdRule(canShow);
        notifyPkgRain.applyCondition(notification);
        configMap.put(AdPlacements.Scene.NOTIFY_PKG_RAIN, notifyPkgRain);
        AdRule notifyPkgShark = new AdRule(canShow);
        notifyPkgShark.applyCondition(notification);
        configMap.put(AdPlacements.Scene.NOTIFY_PKG_SHARK, notifyPkgShark);

        AdRule n6 = new AdRule(canShow);
        n6.flagZ0 = true;
        n6.intervalA0 = 3;
        n6.timeE0 = 100;
        n6.timeF0 = 100;
        n6.timeG0 = 5;
        n6.timeK0 = 2;
        n6.textL0 = StringDecoder.decode("");
        n6.flagM0 = false;
        n6.flagR0 = false;
        n6.timeS0 = 5;
        configMap.put(AdPlacements.Scene.RED_PKG_RISK, n6);

        AdRule n5 = new AdRule(canShow);
        n5.capN1 = 100;
        n5.capO1 = 300;
        n5.capP1 = 600;
        configMap.put(AdPlacements.Scene.CHAONENG_CONFIG, n5);

        // 汇总 SEVEN_RISK 配置，结果未被使用
        JSONObject rDetail = new JSONObject();
        try {
            rDetail.put(StringDecoder.decode(""), sevenRisk.check());
            rDetail.put(StringDecoder.decode(""), sevenRisk.startTime);
            rDetail.put(StringDecoder.decode(""), sevenRisk.intervalSeconds);
            rDetail.put(StringDecoder.decode(""), sevenRisk.recordEnabled);
            rDetail.put(StringDecoder.decode(""), sevenRisk.limitN);
            rDetail.put(StringDecoder.decode(""), sevenRisk.limitO);
            rDetail.put(StringDecoder.decode(""), sevenRisk.levelQ);
            rDetail.put(StringDecoder.decode(""), sevenRisk.labelL0);
            rDetail.put(StringDecoder.decode(""), sevenRisk.labelM0);
            rDetail.put(StringDecoder.decode(""), sevenRisk.labelN0);
        } catch (JSONException e) {
        }

        PresetCondition concealCondition = PresetCondition.NOTIFICATION;
        AdRule n4 = new AdRule(concealCondition);
        configMap.put(AdPlacements.Scene.CONCEAL_RISK, n4);

        AdRule n3 = new AdRule(concealCondition);
        configMap.put(AdPlacements.Scene.GAH_START_DIR, n3);

        AppSettings.getInstance().loadConfig();
        AppSettings.getInstance().syncConfig();
    }

    /**
     * The settings the screens read from a scene's rule. Nothing sets them from a config, so each holds its default;
     * names that the screens use for the same setting read the same field.
     */
    public static class AdRuleConfig {
        public long durationSeconds = 10;
        public long loadingSeconds = 5;
        public long resultDelaySeconds = 2;
        public long timeoutSeconds = 10;
        public long redPkgRiskMinutes = 5;
        public boolean debugEnabled = false;
        public boolean skipAd = false;
        public boolean badgeEnabled = true;
        public long delaySeconds = 3;
        public boolean countdownEnabled = true;
        public long countdownSeconds = 5;
        public long fallbackCountdownSeconds = 5;
        public int dailyLimit = 20;
        public boolean showAdDirectly = false;
        public int pinDailyLimit = 1;
        public List<String> riskBlockList = Collections.emptyList();
        public List<String> emptyPageBlockList = Collections.emptyList();
        public boolean clickJumpEnabled = true;
        public int maxClickJumps = 3;
        public int clickJumpIntervalSeconds = 60;
        public int permissionIntervalHours = 24;
        public int restartDelaySeconds = 30;
        public int normalLdCount = 0;
        public boolean upLayers = false;
        public int referLimit = 0;
        public int intervalMinutes = 30;
        public int maxCount = 3;
        public int guideIntervalHours = 24;
        public int guideDailyLimit = 1;
        public int initialLimit = 3;
        public int limitIncrement = 1;
        public int splashTimeoutSeconds = 5;

        public boolean isEnabled() {
            return debugEnabled;
        }

        public boolean getEnabled() {
            return countdownEnabled;
        }

        public boolean getCountDownEnabled() {
            return countdownEnabled;
        }

        public long getCountDownSeconds() {
            return countdownSeconds;
        }

        public boolean getRiskIconEnabled() {
            return badgeEnabled;
        }

        public long getRiskIconDelaySeconds() {
            return delaySeconds;
        }

        public long getBadgeDelaySeconds() {
            return delaySeconds;
        }

        public long getShowDelaySeconds() {
            return delaySeconds;
        }
    }

    public static class AdRule extends AdRuleConfig {

        public long startTime = 1893427200000L;
        public int intervalSeconds = 60;
        public boolean recordEnabled = true;
        public int limitN = 100;
        public int limitO = 99;
        public int levelQ = 1;
        public boolean showOnce = true;
        public String labelL0 = StringDecoder.decode("");
        public String labelM0 = StringDecoder.decode("");
        public String labelN0 = StringDecoder.decode("");

        public long delayY0 = 15;

        public boolean flagZ0 = true;
        public long intervalA0 = 3;
        public long intervalC0 = 10;
        public String textD0 = StringDecoder.decode("");
        public long timeE0 = 100;
        public long timeF0 = 100;
        public long timeG0 = 5;
        public long timeK0 = 2;
        public String textL0 = StringDecoder.decode("");
        public boolean flagM0 = false;
        public boolean flagN0 = true;
        public long timeO0 = 7;
        public boolean flagP0 = true;
        public boolean flagR0 = false;
        public long timeS0 = 5;
        public long timeU0 = 5;

        public boolean flagA1 = false;
        public boolean middleButtonRules = true;
        public boolean lastLocationRules = true;
        public int capN1 = 100;
        public int capO1 = 300;
        public int capP1 = 600;

        public int validateTimer = 3;
        public int valueCheck = 3;
        public int lastActionTimer = 3;
        public int clearTimer = 3;
        public int localCache = 3;
        public int adConfigCache = 40;
        public int remoteConfigSync = 1;
        public boolean onPause = false;

        public int onResume2 = 2;
        public int clearCacheTimer2 = 3;
        public int onResumeCount = 2;
        public int fisAction = 5;
        public int mainActivity = 300;
        public int countE1 = 4;
        public int activityMainCheck = 600;
        public int remoteConfigCacheTimer = 3;
        public int clearLastTimer = 30;
        public int glbProcessCheck = 10;
        public boolean preloadConfig = false;
        public int showAction = 3;
        public boolean flagL1 = true;
        public int applicationRecreated = 5;
        public int installRecord = 2;
        public int pauseRecord = 2;
        public int limitP1 = 5;
        public int limitQ1 = 2;
        public int limitR1 = 5;
        public boolean flagS1 = true;
        public int limitT1 = 3;
        public int limitU1 = 2;
        public int limitV1 = 5;
        public int limitW1 = 2;
        public int limitX1 = 5;
        public int limitY1 = 60;
        public boolean flagZ1 = true;
        public boolean flagA2 = false;
        public int limitB2 = 30;
        public int limitC2 = 5;
        public int limitD2 = 2;
        public int limitE2 = 3;

        public int installLaunch1 = 0;

        public String textG2 = StringDecoder.decode("");
        public String crl = StringDecoder.decode("");

        public Condition<Boolean> condition;

        public AdRule(Condition<Boolean> sp) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            this.condition = sp;
        }

        public boolean check() {
            return condition.call();
        }

        public void setCondition(Condition<Boolean> condition) {
            this.condition = condition;
        }

        public void setLevel(int level) {
        }

        public void applyCondition(Condition<Boolean> command) {
        }

        public void attachCondition(Condition<Boolean> command) {
        }
    }
}
