/*
 * Represents one cached ad template as a database row and converts between an ad response, stored
 * rows and a rebuilt response. createList splits a response into one item per template, each with
 * its own single-template response JSON, scene JSON, ecpm, creation stamp and expiry.
 * toContentValues and listFromCursor move items to and from the database, and compareTo orders
 * them highest ecpm first. fromList parses a list of items back into one AdResultData whose
 * templates are flagged as coming from the cache.
 */
package com.kwad.components.core.cache;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.info.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheItem implements ContentValuesProvider, Comparable {
    private final String templateId;
    private final String posId;
    private final String responseJson;

    private final int ecpm;
    private final String sceneJson;
    /**
     * createTime is in milliseconds, while expireTime is in seconds (clock seconds plus the
     * config's lifetime), so the two cannot be compared directly.
     */
    private final long createTime;

    private final long expireTime;

    private CacheItem(String templateId, String posId, String responseJson, int ecpm, String sceneJson, long createTime, long expireTime) {
        this.templateId = templateId;
        this.posId = posId;
        this.responseJson = responseJson;
        this.ecpm = ecpm;
        this.sceneJson = sceneJson;
        this.createTime = createTime;
        this.expireTime = expireTime;
    }

    /**
     * Every template gets the same expiry but a distinct createTime. The counter starts at the
     * template count and falls by one per template, so the first template gets now+n and the last
     * gets now+1. Example: with 3 templates, now at 1,000,000 ms and cacheSecond 1800, the
     * createTimes are 1,000,003, 1,000,002 and 1,000,001, and expireTime is 1000+1800 = 2800
     * seconds. When ecpm is equal, compareWith then keeps the response order.
     */
    public static List<CacheItem> createList(AdCacheConfig config, AdResultData data) {
        List<AdTemplate> tps = data.getProceedTemplateList();
        int ecpm = tps.size();
        long now = System.currentTimeMillis();
        long baseEcpm = (now / 1000) + config.getCacheSecond();

        List<CacheItem> itemList = new ArrayList<>();
        SceneImpl scene = data.getDefaultAdScene();
        for (AdTemplate adTemplate : tps) {
            long templateId = AdTemplateHelper.getTemplateId(adTemplate);
            long posId = data.getPosId();
            int tplEcpm = AdTemplateHelper.getEcpm(adTemplate);
            String sceneJson = data.getDefaultAdScene().toJson().toString();
            // Wraps only this template in a copy of the response, so each item's JSON can later be
            // parsed on its own.
            AdResultData singleData = new AdResultData(data, scene, Collections.singletonList(adTemplate));
            itemList.add(new CacheItem(String.valueOf(templateId), String.valueOf(posId), singleData.getResponseJson(), tplEcpm, sceneJson, now + ecpm, baseEcpm));
            ecpm--;
        }
        return itemList;
    }

    @SuppressLint("Range")
    private static synchronized CacheItem fromCursor(@NonNull Cursor cursor) {
        String mTemplateId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        String mPosId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        String mResponseJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        int mEcpm = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        String mSceneJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        long mCreateTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        long mExpireTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        return new CacheItem(mTemplateId, mPosId, mResponseJson, mEcpm, mSceneJson, mCreateTime, mExpireTime);

    }

    /**
     * A higher ecpm sorts first, and for equal ecpm the later createTime sorts first. Example:
     * comparing an item with ecpm 50 against one with 30 gives 30-50 = -20, so the 50 item goes
     * ahead.
     */
    private int compareWith(CacheItem o) {
        if (o.getEcpm() == this.getEcpm()) {
            return (int) (o.getCreateTime() - this.getCreateTime());
        } else {
            return o.getEcpm() - this.getEcpm();
        }
    }

    /**
     * Null or empty input gives null. Items whose JSON is missing or fails to parse are skipped.
     * The scene comes from the first item that parses, the templates of all parsed items are
     * joined in list order, and the AdResultData built for the last item in the list is passed as
     * the base of the result.
     */
    public static AdResultData fromList(List<CacheItem> itemList) {
        List<AdTemplate> tplListTop = new ArrayList<>();
        SceneImpl scene = null;
        AdResultData resultdata = null;
        if (itemList == null || itemList.size() == 0) {
            return null;
        }
        for (CacheItem item : itemList) {
            resultdata = toAdResult(item);
            if (resultdata != null) {
                if (scene == null) {
                    scene = resultdata.getDefaultAdScene();
                }
                tplListTop.addAll(resultdata.getProceedTemplateList());
            }
        }
        return new AdResultData(resultdata, scene, tplListTop);
    }

    private long getCreateTime() {
        return createTime;
    }

    private String getSceneJson() {
        return sceneJson;
    }

    private String getResponseJson() {
        return responseJson;
    }

    private int getEcpm() {
        return ecpm;
    }

    @Override
    public final int compareTo(Object o) {
        return compareWith((CacheItem) o);
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final String getTemplateId() {
        return templateId;
    }

    /**
     * 返回一个ContentValues对象
     *
     * @return ContentValues
     */
    @Override
    public final ContentValues toContentValues() {
        // Writes the seven fields under the keys fromCursor reads, plus an eighth column set to
        // null.
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), templateId);
        contentValues.put(StringDecoder.decode(""), posId);
        contentValues.put(StringDecoder.decode(""), responseJson);
        contentValues.put(StringDecoder.decode(""), ecpm);
        contentValues.put(StringDecoder.decode(""), sceneJson);
        contentValues.put(StringDecoder.decode(""), createTime);
        contentValues.put(StringDecoder.decode(""), expireTime);
        contentValues.put(StringDecoder.decode(""), (String) null);
        return contentValues;
    }

    public final String getPosId() {
        return posId;
    }

    @Nullable
    private static AdResultData toAdResult(CacheItem item) {
        if (item == null) {
            return null;
        }
        if (item.getResponseJson() == null || item.getSceneJson() == null) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        try {
            String responseJson = item.getResponseJson();
            String sceneJson = item.getSceneJson();
            SceneImpl scene = new SceneImpl();
            scene.parseJson(new JSONObject(sceneJson));
            AdResultData resultData = AdResultData.createFromResponseJson(responseJson, scene);
            for (AdTemplate adTemplate : resultData.getProceedTemplateList()) {
                adTemplate.fromCache = true;
            }
            return resultData;
        } catch (JSONException e) {
            Logger.printStackTraceOnly(e);
        }
        return null;
    }

    /**
     * A null cursor gives null and no rows gives an empty list. A row that throws while being read
     * is logged and skipped.
     */
    public static List<CacheItem> listFromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        List<CacheItem> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            try {
                list.add(fromCursor(cursor));
            } catch (Exception e) {
                Logger.printStackTrace(e);
            }
        }
        return list;
    }
}
