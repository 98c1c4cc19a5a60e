// Stand-in for a part of the ad aggregator's CSJ channel (the aggregator SDK is not served by any registry; no network):
// ties an express view to its bridge and ad.
package com.ixvomex.same.walk;

public class ExpressViewCallback {
    public final NativeExpressBridger bridger;
    public final NativeAdItem item;

    public ExpressViewCallback(NativeExpressBridger bridger, NativeAdItem item) {
        this.bridger = bridger;
        this.item = item;
    }
}
