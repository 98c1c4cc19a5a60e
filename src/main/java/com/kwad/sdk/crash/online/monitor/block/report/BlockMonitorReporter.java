/*
 * BaseReporter subclass for block monitoring events; it passes the caller's context and integer,
 * plus a fixed name and report type, to the base constructor.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.report.BaseReporter;
import com.ixvomex.same.walk.StringDecoder;

public final class BlockMonitorReporter extends BaseReporter {
    private static String reportType = StringDecoder.decode("");

    public BlockMonitorReporter(@Nullable Context context, int i) {
        super(context, StringDecoder.decode(""), i, reportType);
    }
}
