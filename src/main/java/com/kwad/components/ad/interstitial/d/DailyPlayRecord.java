/*
 * Keeps a per-day play counter as a JSON string in StorageUtils. recordPlay loads the stored
 * record, increments it on the same day or restarts it at 1 on a new day, and saves it again.
 * getCount reports the stored value only when its timestamp falls on today. The day check formats
 * both times with one shared date format and compares the strings.
 */
package com.kwad.components.ad.interstitial.d;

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
public class DailyPlayRecord extends ResponseModel {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));

    /**
     * -1 is the never-played marker; isSameDay rejects it, so the first play takes the new-day
     * path.
     */
    public long lastTime = -1L;
    public int count = 0;

    /**
     * On the same day lastTime is left alone, so it keeps the time of the day's first play.
     */
    public static void recordPlay(Context context) {
        String json = StorageUtils.getDailyPlayRecord();
        DailyPlayRecord dailyPlayRecord = new DailyPlayRecord();
        if (TextUtils.isEmpty(json)) {
            dailyPlayRecord.count = 1;
            dailyPlayRecord.lastTime = System.currentTimeMillis();
            StorageUtils.saveDailyPlayRecord(context, dailyPlayRecord.toJson().toString());
            return;
        }
        try {
            dailyPlayRecord.parseJson(new JSONObject(json));
            if (isSameDay(dailyPlayRecord.lastTime, System.currentTimeMillis())) {
                dailyPlayRecord.count++;
            } else {
                dailyPlayRecord.count = 1;
                dailyPlayRecord.lastTime = System.currentTimeMillis();
            }
            StorageUtils.saveDailyPlayRecord(context, dailyPlayRecord.toJson().toString());
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }

    /**
     * Zero or negative times always count as different days.
     */
    private static boolean isSameDay(long firstTime, long secondTime) {
        if (firstTime <= 0 || secondTime <= 0) {
            return false;
        }
        try {
            return dateFormat.format(new Date(firstTime)).equals(dateFormat.format(new Date(secondTime)));
        } catch (Exception e) {
            Logger.printStackTrace(e);
            return false;
        }
    }

    /**
     * Returns 0 when storage is empty, the JSON does not parse or the last play was on another
     * day.
     */
    public static int getCount() {
        String json = StorageUtils.getDailyPlayRecord();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyPlayRecord dailyPlayRecord = new DailyPlayRecord();
        try {
            dailyPlayRecord.parseJson(new JSONObject(json));
            if (isSameDay(dailyPlayRecord.lastTime, System.currentTimeMillis())) {
                return dailyPlayRecord.count;
            }
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
        return 0;
    }
}
