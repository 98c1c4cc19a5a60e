package com.ixvomex.same.walk;

import android.Manifest;

/** How the app starts the data SDK (AdSdkFacade): the user, the channel, whether it reports, and the ids it may read. */
public class AdConfig {
    /** What the data SDK needs to send its reports. */
    private static final String[] PERMISSIONS = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};

    public final String userId;
    public final boolean debug;
    public final int channelId;
    public final boolean reportEnabled;
    public final AdSettings settings;

    private AdConfig(Builder builder) {
        userId = builder.userId;
        debug = builder.debug;
        channelId = builder.channelId;
        reportEnabled = builder.reportEnabled;
        settings = builder.settings;
    }

    public String[] getPermissions() {
        return PERMISSIONS.clone();
    }

    public static class Builder {
        private String userId = "";
        private boolean debug;
        private int channelId;
        private boolean reportEnabled;
        private AdSettings settings = new AdSettings() {
        };

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setChannelId(int channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setReportEnabled(boolean reportEnabled) {
            this.reportEnabled = reportEnabled;
            return this;
        }

        public Builder setSettings(AdSettings settings) {
            this.settings = settings;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
