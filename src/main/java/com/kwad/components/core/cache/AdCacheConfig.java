/*
 * Holds the ad cache settings for one position (strategy, size, lifetime in seconds and an on/off
 * switch) and converts them between ad responses, database cursors and ContentValues. fromTemplate
 * builds a config from an ad's base info, toContentValues writes it out, and listFromCursor with
 * fromCursor reads rows back. getByPosId asks CacheDbManager for a stored row and otherwise
 * returns one lazily created shared instance holding the field defaults, which isDefault
 * recognises.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.info.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class AdCacheConfig implements ContentValuesProvider {

    /**
     * Shared fallback config that holds only the field defaults; volatile so the double-checked
     * creation in getDefault publishes a fully built object to other threads.
     */
    private static volatile AdCacheConfig INSTANCE;

    /**
     * A null cursor gives null and a cursor with no rows gives an empty list. A row whose read
     * throws is logged and skipped, so one bad row does not drop the rest. Reading starts from the
     * cursor's current position.
     */
    public static synchronized List<AdCacheConfig> listFromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        List<AdCacheConfig> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            try {
                list.add(fromCursor(cursor));
            } catch (Exception e) {
                Logger.printStackTrace(e);
            }
        }
        return list;
    }

    /**
     * Copies the cache fields from the template's ad base info under the template's posId. The
     * switch is on only when adCacheSwitch is exactly 1, so 0 or 2 both leave it off.
     */
    public static AdCacheConfig fromTemplate(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return null;
        }
        long posId = adTemplate.posId;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        AdCacheConfig config = new AdCacheConfig(posId);
        config.cacheStrategy = adInfo.adBaseInfo.adCacheStrategy;
        config.cacheSecond = adInfo.adBaseInfo.adCacheSecond;
        config.cacheSize = adInfo.adBaseInfo.adCacheSize;
        config.cacheSwitch = adInfo.adBaseInfo.adCacheSwitch == 1;
        return config;
    }

    /**
     * Reads the row at the cursor's current position. The column keys must match the keys
     * toContentValues writes, so that a stored config reads back with the same values. The switch
     * column maps to true only for 1.
     */
    private static synchronized AdCacheConfig fromCursor(Cursor cursor) {
        String mPosId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        int cacheStrategy = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        int cacheSize = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        long cacheSecond = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        boolean cacheSwitch = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")))
                        == 1;
        AdCacheConfig config = new AdCacheConfig();
        config.posId = mPosId;
        config.cacheStrategy = cacheStrategy;
        config.cacheSize = cacheSize;
        config.cacheSecond = cacheSecond;
        config.cacheSwitch = cacheSwitch;
        return config;
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from creating two instances.
     */
    @NonNull
    private static AdCacheConfig getDefault() {
        if (INSTANCE == null) {
            synchronized (AdCacheConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AdCacheConfig();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Queries the database, hence the worker-thread requirement. If there is no manager or no
     * stored row, the shared default is returned, so callers never receive null.
     */
    @NonNull
    @WorkerThread
    public static AdCacheConfig getByPosId(long posId) {
        if (CacheDbManager.getInstance() != null) {
            AdCacheConfig cacheConfig = CacheDbManager.getInstance().queryCacheConfig(String.valueOf(posId));
            if (cacheConfig != null) {
                return cacheConfig;
            }
        }
        return getDefault();
    }

    @Nullable
    private String posId;

    // 缓存策略 默认值 0
    private int cacheStrategy = 0;

    // 缓存数量 默认1个
    private int cacheSize = 1;

    // 缓存过期时间，默认30分钟
    private long cacheSecond = 1800;

    // 缓存开关 默认关闭
    private boolean cacheSwitch = false;

    private AdCacheConfig() {
    }

    private AdCacheConfig(long posId) {
        this.posId = String.valueOf(posId);
    }

    /**
     * equals is not overridden in this class, so this is an identity check. It is true only for
     * the shared default instance, not for a stored config that happens to hold the same values.
     */
    public final boolean isDefault() {
        return this.equals(getDefault());
    }

    public final boolean isEnable() {
        return cacheSwitch;
    }

    public final int getCacheStrategy() {
        return cacheStrategy;
    }

    public final int getCacheSize() {
        return cacheSize;
    }

    public final long getCacheSecond() {
        return cacheSecond;
    }

    /**
     * 返回一个ContentValues对象
     *
     * @return ContentValues
     */
    @Override
    public final ContentValues toContentValues() {
        // Writes the five fields under the keys fromCursor reads, with the boolean switch stored
        // as 1 or 0 to match.
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), posId);
        contentValues.put(StringDecoder.decode(""), cacheStrategy);
        contentValues.put(StringDecoder.decode(""), cacheSize);
        contentValues.put(StringDecoder.decode(""), cacheSecond);
        contentValues.put(StringDecoder.decode(""), cacheSwitch ? 1 : 0);
        return contentValues;
    }
}
