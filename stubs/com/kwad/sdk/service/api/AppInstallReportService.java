package com.kwad.sdk.service.api;

import com.kwad.sdk.core.log.Logger;

/** Stand-in for the ad SDK's install-report service (not in the tree): logs each reported install. */
public class AppInstallReportService {
    public void report(Object installed, int type) {
        Logger.d("AppInstallReportService", "report " + type + " " + installed);
    }
}
