/*
 * Keeps one per-day show counter as a JSON string in StorageUtils. recordShow reads and parses the
 * stored string, then increments the count on the same day or restarts it at 1 on a new day before
 * saving it again. getShowCount returns the stored count only when it belongs to today.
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
public class DailyShowRecord extends ResponseModel {

    /**
     * The day comparison treats two timestamps as the same day when this format renders them to
     * equal strings.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));

    /**
     * The -1 default never counts as today, so the first recorded show starts a new day.
     */
    public long lastTime = -1L;
    public int count = 0;

    /**
     * Example: a stored count of 5 from today becomes 6, while a count from an earlier day becomes
     * 1, with lastTime set to now.
     */
    public static void recordShow(Context context) {
        String json = StorageUtils.getDailyShowRecord();
        DailyShowRecord dailyShowRecord = new DailyShowRecord();
        if (TextUtils.isEmpty(json)) {
            dailyShowRecord.count = 1;
            dailyShowRecord.lastTime = System.currentTimeMillis();
            StorageUtils.saveDailyShowRecord(context, dailyShowRecord.toJson().toString());
            return;
        }
        try {
            dailyShowRecord.parseJson(new JSONObject(json));
            if (isSameDay(dailyShowRecord.lastTime, System.currentTimeMillis())) {
                dailyShowRecord.count++;
            } else {
                dailyShowRecord.count = 1;
                dailyShowRecord.lastTime = System.currentTimeMillis();
            }
            StorageUtils.saveDailyShowRecord(context, dailyShowRecord.toJson().toString());
        } catch (Exception e) {
            // A parse or save error is only logged, and the previous string stays in storage.
            Logger.printStackTraceOnly(e);
        }
    }

    /**
     * Non-positive timestamps always compare as different days.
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
     * Returns 0 for no record, an unparsable record or a record from another day; an older count
     * is ignored here but not erased.
     */
    public static int getShowCount() {
        String json = StorageUtils.getDailyShowRecord();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyShowRecord dailyShowRecord = new DailyShowRecord();
        try {
            dailyShowRecord.parseJson(new JSONObject(json));
            if (isSameDay(dailyShowRecord.lastTime, System.currentTimeMillis())) {
                return dailyShowRecord.count;
            }
        } catch (Exception e) {
            Logger.printStackTraceOnly(e);
        }
        return 0;
    }
}
