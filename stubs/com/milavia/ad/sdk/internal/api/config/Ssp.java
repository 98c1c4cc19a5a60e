// Stand-in for the ad aggregator SDK's network config (not served by any registry): a placement id.
package com.milavia.ad.sdk.internal.api.config;

public class Ssp {
    public static class Pid {
        public final String pid;

        public Pid(String pid) {
            this.pid = pid;
        }
    }
}
