// Stand-in for the ad aggregator SDK's ad request (com.milavia.ad.sdk.FunAdSlot), which no registry serves.
package com.milavia.ad.sdk;

public final class FunAdSlot {
    private final String sid;

    public FunAdSlot(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }
}
