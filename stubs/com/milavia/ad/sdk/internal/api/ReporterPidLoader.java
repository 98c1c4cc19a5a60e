// Stand-in for the ad aggregator SDK's per-placement loader (not served by any registry); no member is called.
package com.milavia.ad.sdk.internal.api;

public class ReporterPidLoader {
}
