// Stand-in for the ad aggregator SDK's GDT channel settings (com.milavia.ad.sdk.channel.ModuleConfigGdt), which no
// registry serves: it keeps what the app sets. Only the members the app calls.
package com.milavia.ad.sdk.channel;

public final class ModuleConfigGdt {
    public final String storeChannel;

    private ModuleConfigGdt(Builder b) {
        storeChannel = b.storeChannel;
    }

    public static class Builder {
        private String storeChannel;

        public Builder setStoreChannel(String channel) {
            storeChannel = channel;
            return this;
        }

        public ModuleConfigGdt build() {
            return new ModuleConfigGdt(this);
        }
    }
}
