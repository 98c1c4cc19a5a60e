// Stand-in for the ad aggregator SDK's ad slot (not served by any registry): the slot id.
package com.milavia.ad.sdk;

public class FunAdSlot {
    public final String sid;

    public FunAdSlot(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }
}
