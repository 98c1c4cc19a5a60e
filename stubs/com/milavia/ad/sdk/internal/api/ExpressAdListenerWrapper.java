// Stand-in for the ad aggregator SDK's holder of an express ad's listener (not served by any registry).
package com.milavia.ad.sdk.internal.api;

public class ExpressAdListenerWrapper<T> {
    public T listener;
}
