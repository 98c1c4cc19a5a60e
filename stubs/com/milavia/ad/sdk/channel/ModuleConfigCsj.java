// Stand-in for the ad aggregator SDK's Csj channel settings (com.milavia.ad.sdk.channel.ModuleConfigCsj), which no
// registry serves: it keeps what the app sets. Only the members the app calls.
package com.milavia.ad.sdk.channel;

import com.bytedance.sdk.openadsdk.TTCustomController;

public final class ModuleConfigCsj {
    public final int titleBarTheme;
    public final TTCustomController customController;

    private ModuleConfigCsj(Builder b) {
        titleBarTheme = b.titleBarTheme;
        customController = b.customController;
    }

    public static class Builder {
        private int titleBarTheme;
        private TTCustomController customController;

        public Builder setTitleBarTheme(int theme) {
            titleBarTheme = theme;
            return this;
        }

        public Builder setTTCustomController(TTCustomController controller) {
            customController = controller;
            return this;
        }

        public ModuleConfigCsj build() {
            return new ModuleConfigCsj(this);
        }
    }
}
