package com.kwad.sdk.core.report;

import android.content.Context;

/** Stand-in for the ad SDK's report base (not in the tree): what a reporter reports under (context, name, type). */
public class BaseReporter {
    protected final Context context;
    protected final String name;
    protected final int version;
    protected final String reportType;

    public BaseReporter(Context context, String name, int version, String reportType) {
        this.context = context;
        this.name = name;
        this.version = version;
        this.reportType = reportType;
    }
}
