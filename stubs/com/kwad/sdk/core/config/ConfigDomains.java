package com.kwad.sdk.core.config;

import com.kwad.components.ad.interstitial.b.InterstitialConfigs;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.function.Function;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad SDK's config accessors (not in the tree, partly generated there): the app config that the SDK's
 * config request last brought (none here), each setting's default otherwise, and the generated initConfigList that
 * calls the methods marked @InvokeBy(methodId = "initConfigList").
 */
public final class ConfigDomains {
    private static final ConfigDomains INSTANCE = new ConfigDomains();
    private static volatile JSONObject appConfig;

    public static ConfigDomains getInstance() {
        return INSTANCE;
    }

    public static void initConfigList() {
        InterstitialConfigs.init();
        RewardConfig.init();
        c.init();
    }

    /** What the SDK's config request hands over: the items take their values and the app config is kept. */
    public static void updateAppConfig(JSONObject config) {
        appConfig = config;
        ConfigRegistry.applyJson(config);
    }

    @SuppressWarnings("unchecked")
    public <T> T getAppConfigData(T defaultValue, Function section) {
        JSONObject config = appConfig;
        if (config == null) {
            return defaultValue;
        }
        Object value = section.apply(config);
        return value == null ? defaultValue : (T) value;
    }

    public static int getPreloadSizeKb() {
        return 0;
    }

    public static int getVideoCacheType() {
        return 0;
    }

    public static AdVideoPreCacheConfig getVideoPreCacheConfig() {
        return new AdVideoPreCacheConfig();
    }

    public static boolean isDelayedCloseEnabled() {
        return false;
    }

    public static boolean isHybridLoadEnabled() {
        return false;
    }

    public static List<String> getDomains() {
        return Collections.emptyList();
    }
}
