// Stand-in for the ad aggregator SDK's GDT channel config (not served by any registry): the store channel, kept as given.
package com.milavia.ad.sdk.channel;

public class ModuleConfigGdt {
    public final String storeChannel;

    ModuleConfigGdt(String storeChannel) {
        this.storeChannel = storeChannel;
    }

    public static class Builder {
        String storeChannel;

        public Builder setStoreChannel(String channel) {
            storeChannel = channel;
            return this;
        }

        public ModuleConfigGdt build() {
            return new ModuleConfigGdt(storeChannel);
        }
    }
}
