// Stand-in for the ad aggregator SDK's base of the readers that digest a channel's loaded ad
// (com.milavia.ad.sdk.internal.api.ripper.BaseAdRipper), which no registry serves.
package com.milavia.ad.sdk.internal.api.ripper;

import com.milavia.ad.sdk.internal.api.config.Ssp;

public abstract class BaseAdRipper {
    public final Ssp.Pid pid;

    public BaseAdRipper(Ssp.Pid pid) {
        this.pid = pid;
    }

    public abstract RippedAd getRippedAdInternal(Object ad);
}
