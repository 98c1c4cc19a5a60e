package com.ixvomex.same.walk;

/**
 * The ad scenes that AdConfigManager keeps a rule for, and the names under which the app looks a scene up.
 */
public final class AdPlacements {
    public static final Scene CHAONENG_CONFIG = Scene.CHAONENG_CONFIG;
    public static final Scene RED_PKG_RISK = Scene.RED_PKG_RISK;

    private AdPlacements() {
    }

    public enum Scene {
        UNLOCK_NEWS, HIGH_RISK, SEVEN_RISK, LOCK_SAVER_RISK, SPLASH_RISK, RECHARGE_SCREEN_SAVER,
        AB_NATIVE, PACK_ADD_NATIVE, PACK_DEL_NATIVE, WIFI_NATIVE, LOW_BATTERY, LOW_BATTERY_FAST,
        MEMORY_TOO_MUCH, STORAGE_GROWTH_FAST, APP_EXIT, UNLOCK_BOOT_APP, CONNECT_MOBILE_NETWORK,
        HIGHPRICE_UNLOCK_CLEAN, EMPTY_SCENE, PAGE_RETRY_START_RISK, MINI_RENDERED_LEVEL, RECHARGE_PROTECT,
        SZLM_SDK_CONTROLL, INSTALL_APP, AD_TOUCH_LEVEL, HOME_BACK, IBU_IMMEDIATE_SHOW_AD,
        NOTIFY_NEW_USER, NOTIFY_CHECK_IN, NOTIFY_WECHAT_PKG, NOTIFY_WITHDRAW, NOTIFY_PKG_RAIN, NOTIFY_PKG_SHARK,
        RED_PKG_RISK, CHAONENG_CONFIG, CONCEAL_RISK, GAH_START_DIR
    }

    /** The scenes the screens read their settings from. */
    public interface AdPlacementTable {
        Scene CHAONENG_CONFIG = Scene.CHAONENG_CONFIG;
        Scene SPLASH_RISK = Scene.SPLASH_RISK;
        Scene RED_PKG_RISK = Scene.RED_PKG_RISK;
    }

    public interface Keys {
        Scene RED_PKG_RISK = Scene.RED_PKG_RISK;
    }
}
