// Stand-in for the ad aggregator SDK's holder of a template ad's listener
// (com.milavia.ad.sdk.internal.api.ExpressAdListenerWrapper), which no registry serves.
package com.milavia.ad.sdk.internal.api;

public class ExpressAdListenerWrapper<T> {
    public T listener;
}
