/*
 * Keeps per-day counts of popup shows and closes in one JSON string held by StorageUtils. Each
 * record call reads the string, parses it into a fresh instance, then either increments the
 * counter or starts a new day before writing the string back. Because both counters share one
 * stored record, the first event of a new day resets the other counter to 0. The getters return
 * today's value, or 0 when the stored day is not today.
 */
package com.kwad.components.ad.interstitial.c;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.utils.StorageUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

@KsJson
public class DailyPopupRecord extends ResponseModel {

    /**
     * Two timestamps count as the same day when this shared format renders them to equal strings.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));

    /**
     * -1 marks a record never written; isSameDay rejects non-positive times, so the first update
     * always takes the new-day path.
     */
    public long lastTime = -1L;
    public int showCount = 0;
    public int closeCount = 0;

    /**
     * lastTime changes only on a new day, so it holds the time of the day's first event. Example:
     * yesterday's record with showCount 4 and closeCount 2 becomes showCount 1, closeCount 0 and
     * lastTime now.
     */
    public static void recordShow(Context context) {
        String json = StorageUtils.getDailyPopupRecord();
        DailyPopupRecord dailyPopupRecord = new DailyPopupRecord();
        if (TextUtils.isEmpty(json)) {
            dailyPopupRecord.showCount = 1;
            dailyPopupRecord.lastTime = System.currentTimeMillis();
            StorageUtils.saveDailyPopupRecord(context, dailyPopupRecord.toJson().toString());
            return;
        }
        try {
            dailyPopupRecord.parseJson(new JSONObject(json));
            if (isSameDay(dailyPopupRecord.lastTime, System.currentTimeMillis())) {
                dailyPopupRecord.showCount++;
            } else {
                dailyPopupRecord.showCount = 1;
                dailyPopupRecord.closeCount = 0;
                dailyPopupRecord.lastTime = System.currentTimeMillis();
            }
            StorageUtils.saveDailyPopupRecord(context, dailyPopupRecord.toJson().toString());
        } catch (Exception e) {
            Logger.printStackTraceOnly(e);
        }
    }

    /**
     * Mirrors recordShow with the roles swapped: a new day sets closeCount to 1 and showCount to
     * 0.
     */
    public static void recordClose(Context context) {
        String json = StorageUtils.getDailyPopupRecord();
        DailyPopupRecord dailyPopupRecord = new DailyPopupRecord();
        if (TextUtils.isEmpty(json)) {
            dailyPopupRecord.closeCount = 1;
            dailyPopupRecord.lastTime = System.currentTimeMillis();
            StorageUtils.saveDailyPopupRecord(context, dailyPopupRecord.toJson().toString());
            return;
        }
        try {
            dailyPopupRecord.parseJson(new JSONObject(json));
            if (isSameDay(dailyPopupRecord.lastTime, System.currentTimeMillis())) {
                dailyPopupRecord.closeCount++;
            } else {
                dailyPopupRecord.closeCount = 1;
                dailyPopupRecord.showCount = 0;
                dailyPopupRecord.lastTime = System.currentTimeMillis();
            }
            StorageUtils.saveDailyPopupRecord(context, dailyPopupRecord.toJson().toString());
        } catch (Exception e) {
            Logger.printStackTraceOnly(e);
        }
    }

    /**
     * Returns false when either time is zero or negative, so the -1 default never matches today.
     */
    private static boolean isSameDay(long firstTime, long secondTime) {
        if (firstTime <= 0 || secondTime <= 0) {
            return false;
        }
        try {
            return dateFormat.format(new Date(firstTime)).equals(dateFormat.format(new Date(secondTime)));
        } catch (Exception e) {
            Logger.printStackTraceOnly(e);
            return false;
        }
    }

    /**
     * Stale counts stay in storage until the next record call, but this returns 0 for them, and
     * also for an empty or unparsable string.
     */
    public static int getShowCount() {
        String json = StorageUtils.getDailyPopupRecord();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyPopupRecord dailyPopupRecord = new DailyPopupRecord();
        try {
            dailyPopupRecord.parseJson(new JSONObject(json));
            return isSameDay(dailyPopupRecord.lastTime, System.currentTimeMillis()) ? dailyPopupRecord.showCount : 0;
        } catch (Exception e) {
            Logger.printStackTraceOnly(e);
            return 0;
        }
    }

    /**
     * Same reading rules as getShowCount, but returns the close counter.
     */
    public static int getCloseCount() {
        String json = StorageUtils.getDailyPopupRecord();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyPopupRecord dailyPopupRecord = new DailyPopupRecord();
        try {
            dailyPopupRecord.parseJson(new JSONObject(json));
            return isSameDay(dailyPopupRecord.lastTime, System.currentTimeMillis()) ? dailyPopupRecord.closeCount : 0;
        } catch (Exception e) {
            Logger.printStackTraceOnly(e);
            return 0;
        }
    }
}
