/*
 * Counts events in persistent storage and periodically sends the accumulated counts as one batch.
 * Each event becomes a key made of a type, category, action, label and the SDK version, and its
 * stored counter is incremented. Until the first flush has run, events are only queued in memory.
 * collectAndSend then reads and removes the stored counters, reports them, marks the manager ready
 * and replays the queue into storage, so those queued events go out on a later flush.
 */
package com.kwad.sdk.stats;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.exception.ExceptionReporter;
import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.StorageUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class ReportManager {
    /**
     * False until the first collectAndSend finishes; volatile so event threads see the switch to
     * direct counting.
     */
    private static volatile boolean ready = false;
    /**
     * Keys of events recorded before ready, created lazily and cleared once replayed.
     */
    private static List<String> pendingKeys;

    public static void flushReports() {
        collectAndSend();
    }

    private static void collectAndSend() {
        List<ReportItem> items = collectStats();
        // Nothing is sent when no counters were found, but the manager still becomes ready below.
        if (!items.isEmpty()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + items);
            KCLogReporter.reportInfo(new ReportBatch(items));
        }
        ready = true;
        flushPending();
    }

    private static void flushPending() {
        if (pendingKeys == null) return;
        for (String key : pendingKeys) {
            incrementCounter(key);
        }
        pendingKeys.clear();
    }

    private static List<ReportItem> collectStats() {
        List<ReportItem> result = new ArrayList<>();
        Map<String, ?> snapshot = StorageUtils.getAll(ServiceProvider.getContext(), StringDecoder.decode(""));
        if (snapshot == null) return result;

        // Only keys with the counter prefix are taken. Each is paired with a baseline key rebuilt
        // from its parsed category, action, label and version.
        for (String rawKey : snapshot.keySet()) {
            if (!rawKey.startsWith(StringDecoder.decode(""))) continue;
            Object totalVal = snapshot.get(rawKey);
            // A stored value that is not a Long counts as 0.
            long total = totalVal instanceof Long ? (Long) totalVal : 0L;

            ReportKey reportKey = ReportKey.fromKey(rawKey);
            String baselineKey = ReportKey.toKey(reportKey);
            Object baselineVal = snapshot.get(baselineKey);
            long baseline = baselineVal instanceof Long ? (Long) baselineVal : 0L;

            // The reported increment is the growth over the baseline, never negative: total 7 with
            // baseline 3 gives increment 4, while total 2 with baseline 5 gives increment 0 and
            // rawDelta -3.
            long delta = total - baseline;
            long reportValue = delta > 0 ? delta : 0L;

            ReportItem item = new ReportItem();
            item.totalCount = total;
            item.increment = reportValue;
            item.rawDelta = delta;
            item.category = ReportKey.getCategory(reportKey);
            item.action = ReportKey.getAction(reportKey);
            item.label = ReportKey.getLabel(reportKey);
            item.sdkVersion = ReportKey.getSdkVersion(reportKey);
            result.add(item);

            // collected counters are removed from storage
            StorageUtils.remove(StringDecoder.decode(""), rawKey);
            // Removing the baseline as well means the next collection starts both values from zero
            // for this key.
            StorageUtils.remove(StringDecoder.decode(""), baselineKey);
        }
        return result;
    }

    public static void recordEvent(String category, String action) {
        reportEvent(category, action, StringDecoder.decode(""));
    }

    public static void recordCustomEvent(String category, String action) {
        reportCustomEvent(category, action, StringDecoder.decode(""));
    }

    private static void reportInternal(String type, String category, String action, String label) {
        try {
            String key = ReportKey.createKey(type, category, action, label);
            // Before the first flush the key is only queued; afterwards the stored counter is
            // bumped directly.
            if (ready) {
                incrementCounter(key);
            } else {
                queuePending(key);
            }
        } catch (Throwable t) {
            ExceptionReporter.reportException(t);
        }
    }

    public static void reportEvent(String category, String action, String label) {
        reportInternal(StringDecoder.decode(""), category, action, label);
    }

    /**
     * Synchronized so the read, add-one and write sequence is not interleaved by another caller in
     * this class. A missing counter starts at 0, so the first event stores 1.
     */
    private static synchronized void incrementCounter(String key) {
        long count = StorageUtils.getLong(StringDecoder.decode(""), key, 0L);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + count);
        StorageUtils.putLong(StringDecoder.decode(""), key, count + 1L);
    }

    private static void queuePending(String key) {
        if (pendingKeys == null) {
            pendingKeys = new CopyOnWriteArrayList<>();
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + key);
        pendingKeys.add(key);
    }

    public static void reportCustomEvent(String category, String action, String label) {
        reportInternal(StringDecoder.decode(""), category, action, label);
    }

    public static void report() {
        // Runs the flush on the task executor after a one-second delay.
        TaskExecutor.schedule(new AsyncTask() {
            @Override
            public final void doTask() {
                flushReports();
            }
        }, 1L, TimeUnit.SECONDS);
    }

    /**
     * Builds and parses storage keys. A key joins type, category, action, label and SDK version
     * with separators, and the baseline key built by toKey leaves out the type.
     */
    public static final class ReportKey {
        private String category;
        private String action;
        private String label;
        private String sdkVersion;

        private ReportKey() {
        }

        private static String joinParts(ReportKey k) {
            return StringDecoder.decode("") + k.category + StringDecoder.decode("") + k.action + StringDecoder.decode("") + k.label + StringDecoder.decode("") + k.sdkVersion;
        }

        public static String toKey(ReportKey k) {
            return joinParts(k);
        }

        public static String getCategory(ReportKey k) {
            return k.category;
        }

        public static String getAction(ReportKey k) {
            return k.action;
        }

        public static String getLabel(ReportKey k) {
            return k.label;
        }

        public static String getSdkVersion(ReportKey k) {
            return k.sdkVersion;
        }

        // part 0 of a key holds the type, the rest follow in createKey order
        private static ReportKey parseKey(String key) {
            // The key must split into at least five parts, or indexing throws
            // ArrayIndexOutOfBoundsException.
            String[] parts = key.split(StringDecoder.decode(""));
            ReportKey rk = new ReportKey();
            rk.category = parts[1];
            rk.action = parts[2];
            rk.label = parts[3];
            rk.sdkVersion = parts[4];
            return rk;
        }

        public static ReportKey fromKey(String key) {
            return parseKey(key);
        }

        private static String buildKeyWithVersion(String type, String category, String action, String label) {
            // The current SDK version is appended, so counts from different SDK versions are kept
            // under separate keys.
            return type + StringDecoder.decode("") + category + StringDecoder.decode("") + action + StringDecoder.decode("") + label + StringDecoder.decode("") + KsAdSDKImpl.get().getSDKVersion();
        }

        public static String createKey(String type, String category, String action, String label) {
            return buildKeyWithVersion(type, category, action, label);
        }
    }

    @KsJson
    public static class ReportItem extends ResponseModel {
        public String category;
        public String action;
        public String label;
        public String sdkVersion;
        public long increment;
        public long rawDelta;
        public long totalCount;
    }

    @KsJson
    public static class ReportBatch extends CommercialInfo {
        public List<ReportItem> items;

        public ReportBatch(List<ReportItem> items) {
            this.items = items;
        }
    }
}
