// Stand-in for the ad aggregator SDK's ad-network settings (com.milavia.ad.sdk.internal.api.config.Ssp), which no
// registry serves.
package com.milavia.ad.sdk.internal.api.config;

public final class Ssp {
    private Ssp() {
    }

    /** One placement id of a network. */
    public static final class Pid {
        public final String pid;

        public Pid(String pid) {
            this.pid = pid;
        }
    }
}
