// Stand-in for the ad aggregator SDK's GroMore channel config (not served by any registry): the same settings as the CSJ
// channel it runs on.
package com.milavia.ad.sdk.channel;

public class ModuleConfigGm extends ModuleConfigCsj {

    ModuleConfigGm(Builder b) {
        super(b);
    }

    public static class Builder extends ModuleConfigCsj.Builder {
        @Override
        public ModuleConfigGm build() {
            return new ModuleConfigGm(this);
        }
    }
}
