/*
 * Gathers per-scene timing data in statCache and sends it as log events through KCLogReporter.
 * Several methods add timestamps under decoded keys to a scene's object. When handleLoadResult
 * sees its result event, it merges the result's extra fields, reports success or failure, and
 * drops the scene's entry. Package download events instead measure from the start time stored in
 * ApkPackageInfo. statCache is a plain HashMap and isFirstLoad a plain static flag, both public
 * and shared by all callers.
 */
package com.kwad.sdk.core.webview.stats;

import android.text.TextUtils;

import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.webview.cache.PageLoadTracker;
import com.kwad.sdk.apkinfo.ApkPackageInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class LoadReporter {
    public static final class LoadResult {
        public String msg;
    }

    public static void reportLoadState(final ApkPackageInfo packageInfo, final int state) {
        // Example: a start time of 1000 ms stored by PackageDownloader and a report at 1500 ms
        // give the interval "500".
        long interval = System.currentTimeMillis() - packageInfo.getFileSize();//将保存时间转换为间隔时间
        KCLogReporter.report(StringDecoder.decode(""),
                new HybridLoadMsg().setSceneId(packageInfo.appId)
                        .setH5Version(packageInfo.version).setLoadType(packageInfo.loadType)
                        .setState(state).setPackageUrl(packageInfo.packageUrl)
                        .setInterval(String.valueOf(interval)));
    }

    public static void putStatValue(String scene, String eventType) {//处理事件内容
        JSONObject jsonObject = getStatObject(scene);
        JsonUtils.putValue(jsonObject, StringDecoder.decode("") + eventType, System.currentTimeMillis());
    }

    private static void reportSuccess(String url, String scene) {
        reportWebViewLoad(url, scene, 1, "");
    }

    public static void reportFailure(String url, String failReason) {
        reportWebViewLoad(url, "", 2, failReason);
    }

    public static void putResourceStat(String scene, String mimeType, String url) {
        String value = url;
        // Only the text after the last occurrence of the decoded separator is kept; a URL without
        // it is stored whole.
        if (url.contains(StringDecoder.decode(""))) {
            value = url.substring(url.lastIndexOf(StringDecoder.decode("")) + 1);
        }
        JSONObject jsonObject = getStatObject(scene);
        JsonUtils.putValue(jsonObject, StringDecoder.decode("") + mimeType
                + StringDecoder.decode("") + value, System.currentTimeMillis());
    }

    public static void putResourceErrorStat(String scene, String mimeType, String url) {
        String value = url;
        if (url.contains(StringDecoder.decode(""))) {
            value = url.substring(url.lastIndexOf(StringDecoder.decode("")) + 1);
        }
        JSONObject jsonObject = getStatObject(scene);
        JsonUtils.putValue(jsonObject,
                StringDecoder.decode("") + mimeType + StringDecoder.decode("") + value,
                System.currentTimeMillis());
    }

    /**
     * Creates the scene's object on first use, so callers always get a non-null object that stays
     * in statCache until removed.
     */
    private static JSONObject getStatObject(String scene) {
        Map<String, JSONObject> infoCache = statCache;
        JSONObject jsonObject = infoCache.get(scene);
        if (jsonObject == null) {
            jsonObject = new JSONObject();
            infoCache.put(scene, jsonObject);
        }
        return jsonObject;
    }

    private static void removeStatObject(String scene) {
        statCache.remove(scene);
    }

    public static void markPageStart(String scene) {
        JSONObject jsonObject = getStatObject(scene);
        long pageStart = PageLoadTracker.getInstance().getPageStartTime();
        long interval;
        // A non-positive tracker start time yields -1 instead of a difference from zero.
        if (pageStart <= 0L) {
            interval = -1L;
        } else {
            interval = System.currentTimeMillis() - pageStart;
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), System.currentTimeMillis());
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), interval);
        // The first call in the process records 1 and every later call records 2, since the flag
        // is cleared right after.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), isFirstLoad ? 1 : 2);
        isFirstLoad = false;
    }

    public static void reportLoadFailure(ApkPackageInfo packageInfo, int state, int failState, String failReason) {
        long interval = System.currentTimeMillis() - packageInfo.getFileSize();//将保存时间转换为间隔时间
        KCLogReporter.report(StringDecoder.decode(""),
                new HybridLoadMsg().setSceneId(packageInfo.appId).setH5Version(packageInfo.version)
                        .setLoadType(packageInfo.loadType).setState(0)
                        .setPackageUrl(packageInfo.packageUrl).setFailState(failState)
                        .setInterval(String.valueOf(interval)).setFailReason(failReason));
    }

    public static void reportHybridLoad(String url, String scene, int state, String reason, long time) {
        String event = StringDecoder.decode("");
        if (state == 2) {
            event = StringDecoder.decode("");
        }
        // Durations above 60000 ms or below zero are sent as -1. For example, 75000 becomes -1
        // while 59000 is sent as is.
        if (time > 60000L || time < 0L) {
            time = -1L;
        }
        KCLogReporter.reportPageLoad(event,
                new HybridLoadMsg().setSceneId(scene).setUrl(url).setState(state)
                        .setInterval(String.valueOf(time))
                        .setFailReason(reason));
    }

    public static void handleLoadResult(String url, String scene, String eventType, String eventData) {
        JSONObject jsonObject = getStatObject(scene);
        JsonUtils.putValue(jsonObject, StringDecoder.decode("") + eventType, System.currentTimeMillis());
        // The timestamp above is stored for every event, but only the matching result event with
        // non-empty data is parsed and reported.
        if (eventType.equals(StringDecoder.decode("")) && !TextUtils.isEmpty(eventData)) {
            try {
                JSONObject resultObj = new JSONObject(eventData);
                int code = resultObj.optInt(StringDecoder.decode(""));
                String msg = resultObj.optString(StringDecoder.decode(""), "");
                String extra = resultObj.optString(StringDecoder.decode(""), "");
                if (!TextUtils.isEmpty(extra)) {
                    // Each extra key is copied into the scene's stats, overwriting any same-named
                    // timestamp, so it travels in the event data that reportSuccess sends.
                    JSONObject extraObj = new JSONObject(extra);
                    for (Iterator<String> keys = extraObj.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        jsonObject.put(key, extraObj.opt(key));
                    }
                }
                // With an empty URL nothing is reported, yet the finally block still drops the
                // scene's stats.
                if (!TextUtils.isEmpty(url)) {
                    if (code == 1) {
                        reportSuccess(url, scene);
                    } else {
                        reportFailure(url, msg);
                    }
                }
            } catch (Exception e) {
                // Malformed result or extra JSON is only logged. The finally block removes the
                // scene either way.
                Logger.printStackTrace(e);
            } finally {
                removeStatObject(scene);
            }
        }
    }

    private static void reportWebViewLoad(String url, String scene, int state, String failReason) {
        long interval;
        JSONObject jsonObject = statCache.get(scene);
        // Sentinels tell the cases apart: -3 when the scene has no stats, -2 when no start
        // timestamp was stored, and -1 when the elapsed time is negative or above 100000 ms. For
        // example, a start of 10000 and a current time of 12500 give 2500.
        if (jsonObject == null) {
            interval = -3L;
        } else {
            long pageLoadStartTime = jsonObject.optLong(StringDecoder.decode(""));
            if (pageLoadStartTime <= 0L) {
                interval = -2L;
            } else {
                interval = System.currentTimeMillis() - pageLoadStartTime;
                if (interval > 100000L || interval < 0L) {
                    interval = -1L;
                }
            }
        }
        String event = StringDecoder.decode("");
        if (state == 2) {
            event = StringDecoder.decode("");
        }
        // The whole stats object, timestamps and merged extra fields alike, is serialized and sent
        // as the cost-time field.
        String eventData = "";
        if (jsonObject != null) {
            eventData = jsonObject.toString();
        }
        KCLogReporter.report(event,
                new WebViewLoadMsg().setUrl(url).setState(state).setCostTime(eventData)
                        .setInterval(String.valueOf(interval)).setFailReason(failReason));
        // The scene's stats are dropped after every report, so the next load of that scene starts
        // empty.
        removeStatObject(scene);
    }

    public static final Map<String, JSONObject> statCache = new HashMap<>();
    public static boolean isFirstLoad = true;
}
