// Stand-in for the ad aggregator SDK's per-placement loader (com.milavia.ad.sdk.internal.api.ReporterPidLoader), which
// no registry serves.
package com.milavia.ad.sdk.internal.api;

public class ReporterPidLoader {
}
