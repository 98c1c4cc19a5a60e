/*
 * Parses a JSON monitoring configuration on a TaskExecutor thread and passes its strategy to
 * BlockMonitor, once per process. initInBackground schedules the work, and parseConfig turns the
 * string into a CrashMonitorConfig. An empty string or any parse failure gives a default config
 * whose strategy has a block threshold of 5.
 */
package com.kwad.sdk.crash.online.monitor;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitor;
import com.kwad.sdk.crash.online.monitor.model.CrashMonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorStrategy;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.TaskExecutor;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class MonitorConfigManager {
    /**
     * Volatile so that a task on any executor thread sees the flag once an earlier task has set it
     * after BlockMonitor.init.
     */
    private static volatile boolean hasInit;

    public static void initInBackground(final String configJson) {
        TaskExecutor.execute(new AsyncTask() {
            @Override // com.kwad.sdk.utils.AsyncTask
            public final void doTask() {
                // Once initialised, later calls are ignored whatever JSON they carry.
                if (MonitorConfigManager.hasInit) {
                    return;
                }
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + configJson);
                CrashMonitorConfig config = MonitorConfigManager.parseConfig(configJson);
                Logger.debug(StringDecoder.decode(""), config.toJson().toString());
                BlockMonitor.init(config.monitorStrategy);
                MonitorConfigManager.hasInit = true;
            }
        });
    }

    public static CrashMonitorConfig parseConfig(String configJson) {
        if (TextUtils.isEmpty(configJson)) {
            return createDefaultConfig();
        }
        // Any exception from the JSONObject constructor or from parseJson is logged and replaced
        // by the default config, so callers never get a parse failure.
        try {
            JSONObject json = new JSONObject(configJson);
            CrashMonitorConfig config = new CrashMonitorConfig();
            config.parseJson(json);
            return config;
        } catch (Exception e) {
            Logger.warn(StringDecoder.decode(""), e);
            return createDefaultConfig();
        }
    }

    private static CrashMonitorConfig createDefaultConfig() {
        CrashMonitorConfig config = new CrashMonitorConfig();
        MonitorStrategy monitorStrategy = new MonitorStrategy();
        // Only the threshold is set; every other strategy field keeps its field default, so
        // switchFlags is 0 and isDisabled reports true.
        monitorStrategy.blockThreshold = 5;
        config.monitorStrategy = monitorStrategy;
        return config;
    }

}
