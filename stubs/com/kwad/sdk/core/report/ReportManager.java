package com.kwad.sdk.core.report;

import com.kwad.sdk.core.log.Logger;

/** Stand-in for the ad SDK's report queue (not in the tree): the report server is not rebuilt, so each item is logged. */
public final class ReportManager {
    public static void report(PlayerTypeReportItem item) {
        Logger.d("ReportManager", String.valueOf(item.toJson()));
    }
}
