// Stand-in for the ad aggregator SDK's base of the readers that take an ad's content from a channel's ad object (not
// served by any registry).
package com.milavia.ad.sdk.internal.api.ripper;

import com.milavia.ad.sdk.internal.api.config.Ssp;

public abstract class BaseAdRipper {
    public final Ssp.Pid pid;

    public BaseAdRipper(Ssp.Pid pid) {
        this.pid = pid;
    }

    public abstract RippedAd getRippedAdInternal(Object ad);
}
