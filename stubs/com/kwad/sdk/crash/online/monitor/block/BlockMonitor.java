package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.crash.online.monitor.config.MonitorStrategy;

/** Stand-in for the crash module's block (jank) monitor (not in the tree): keeps the strategy it is started with. */
public final class BlockMonitor {
    private static volatile MonitorStrategy strategy;

    public static void init(MonitorStrategy monitorStrategy) {
        strategy = monitorStrategy;
    }

    public static MonitorStrategy getStrategy() {
        return strategy;
    }
}
