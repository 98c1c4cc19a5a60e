// Stand-in for the ad aggregator SDK's CSJ channel config (not served by any registry): what the app sets, kept as given.
package com.milavia.ad.sdk.channel;

import com.bytedance.sdk.openadsdk.TTCustomController;

public class ModuleConfigCsj {
    public final int titleBarTheme;
    public final TTCustomController customController;

    ModuleConfigCsj(Builder b) {
        titleBarTheme = b.titleBarTheme;
        customController = b.customController;
    }

    public static class Builder {
        int titleBarTheme;
        TTCustomController customController;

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
