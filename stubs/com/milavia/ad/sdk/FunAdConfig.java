// Stand-in for the ad aggregator SDK's configuration (not served by any registry): what the app sets, kept as given.
package com.milavia.ad.sdk;

import android.content.Context;

import com.milavia.ad.sdk.channel.ModuleConfigCsj;
import com.milavia.ad.sdk.channel.ModuleConfigGdt;
import com.milavia.ad.sdk.channel.ModuleConfigGm;

public class FunAdConfig {
    public final Context appContext;
    public final String appName, appId, userId;
    public final boolean useTextureView, videoSoundEnable, logEnabled, useCloudAdConfiguration;
    public final ModuleConfigCsj csjConfig;
    public final ModuleConfigGm gmConfig;
    public final ModuleConfigGdt gdtConfig;

    FunAdConfig(Builder b) {
        appContext = b.appContext;
        appName = b.appName;
        appId = b.appId;
        userId = b.userId;
        useTextureView = b.useTextureView;
        videoSoundEnable = b.videoSoundEnable;
        logEnabled = b.logEnabled;
        useCloudAdConfiguration = b.useCloudAdConfiguration;
        csjConfig = b.csjConfig;
        gmConfig = b.gmConfig;
        gdtConfig = b.gdtConfig;
    }

    public static class Builder {
        final Context appContext;
        String appName, appId, userId;
        boolean useTextureView, videoSoundEnable, logEnabled, useCloudAdConfiguration;
        ModuleConfigCsj csjConfig;
        ModuleConfigGm gmConfig;
        ModuleConfigGdt gdtConfig;

        public Builder(Context context) {
            appContext = context.getApplicationContext();
        }

        public Builder setAppName(String name) {
            appName = name;
            return this;
        }

        public Builder setAppId(String id) {
            appId = id;
            return this;
        }

        public Builder setUserId(String id) {
            userId = id;
            return this;
        }

        public Builder setUseTextureView(boolean use) {
            useTextureView = use;
            return this;
        }

        public Builder setVideoSoundEnable(boolean enable) {
            videoSoundEnable = enable;
            return this;
        }

        public Builder setLogEnabled(boolean enable) {
            logEnabled = enable;
            return this;
        }

        public Builder setUseCloudAdConfiguration(boolean use) {
            useCloudAdConfiguration = use;
            return this;
        }

        public Builder setCsjAdConfig(ModuleConfigCsj config) {
            csjConfig = config;
            return this;
        }

        public Builder setGmAdConfig(ModuleConfigGm config) {
            gmConfig = config;
            return this;
        }

        public Builder setGdtAdConfig(ModuleConfigGdt config) {
            gdtConfig = config;
            return this;
        }

        public FunAdConfig build() {
            return new FunAdConfig(this);
        }
    }
}
