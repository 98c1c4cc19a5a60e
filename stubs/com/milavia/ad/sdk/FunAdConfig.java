// Stand-in for the ad aggregator SDK's settings (com.milavia.ad.sdk.FunAdConfig), which no registry serves: it keeps
// what the app sets. Only the members the app calls.
package com.milavia.ad.sdk;

import android.content.Context;

import com.milavia.ad.sdk.channel.ModuleConfigCsj;
import com.milavia.ad.sdk.channel.ModuleConfigGdt;
import com.milavia.ad.sdk.channel.ModuleConfigGm;

public final class FunAdConfig {
    public final Context appContext;
    public final String appName;
    public final String appId;
    public final String userId;
    public final boolean useTextureView;
    public final boolean videoSoundEnable;
    public final boolean logEnabled;
    public final boolean useCloudAdConfiguration;
    public final ModuleConfigCsj csjConfig;
    public final ModuleConfigGm gmConfig;
    public final ModuleConfigGdt gdtConfig;

    private FunAdConfig(Builder b) {
        appContext = b.context;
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
        private final Context context;
        private String appName;
        private String appId;
        private String userId;
        private boolean useTextureView;
        private boolean videoSoundEnable = true;
        private boolean logEnabled;
        private boolean useCloudAdConfiguration;
        private ModuleConfigCsj csjConfig;
        private ModuleConfigGm gmConfig;
        private ModuleConfigGdt gdtConfig;

        public Builder(Context context) {
            this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        }

        public Builder setAppName(String name) { appName = name; return this; }
        public Builder setAppId(String id) { appId = id; return this; }
        public Builder setUserId(String id) { userId = id; return this; }
        public Builder setUseTextureView(boolean use) { useTextureView = use; return this; }
        public Builder setVideoSoundEnable(boolean enable) { videoSoundEnable = enable; return this; }
        public Builder setLogEnabled(boolean enabled) { logEnabled = enabled; return this; }
        public Builder setUseCloudAdConfiguration(boolean use) { useCloudAdConfiguration = use; return this; }
        public Builder setCsjAdConfig(ModuleConfigCsj config) { csjConfig = config; return this; }
        public Builder setGmAdConfig(ModuleConfigGm config) { gmConfig = config; return this; }
        public Builder setGdtAdConfig(ModuleConfigGdt config) { gdtConfig = config; return this; }

        public FunAdConfig build() {
            return new FunAdConfig(this);
        }
    }
}
