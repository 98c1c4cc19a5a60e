package com.ixvomex.same.walk;

/** A loaded Kuaishou ad object as the ad aggregator hands it to its ripper. */
public class KsAdWrapper {
    public final Object ad;

    public KsAdWrapper(Object ad) {
        this.ad = ad;
    }
}
