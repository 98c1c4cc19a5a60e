/*
 * Buffers analytics events in a SQLite table and uploads them in batches from one background
 * HandlerThread. insertEvent queues the insert on that thread and, once EventTracker2 is ready,
 * debounces an upload to one second after the latest insert. upload reads every stored row,
 * attaches two count maps held in preferences plus their totals to each event, and sends the batch
 * with UploadTask. The uploading flag turns away overlapping passes. On success the sent rows are
 * deleted and flush starts another pass; on failure a retry flush is posted thirty seconds later.
 */
package com.ixvomex.same.walk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventStore {
    /**
     * Single shared instances let removeCallbacks find and drop pending copies before a task is
     * posted again.
     */
    public static final Runnable flushTask = EventStore::upload;
    public static final Runnable retryTask = EventStore::flush;
    /**
     * ensureHandler creates this lazily, and only when it is null. Work posted here runs in order
     * on a single thread.
     */
    public static Handler handler;

    /**
     * Set to true just before UploadTask runs and cleared in either callback. While it is true,
     * upload returns at once.
     */
    public static boolean uploading = false;

    public static boolean setUploading(boolean uploading) {
        EventStore.uploading = uploading;
        return uploading;
    }

    public static void insertEvent(String eventId, long timestamp, Map<String, Object> params) {
        ensureHandler();
        handler.post(() -> {
            insert(eventId, timestamp, params);
        });
        // The insert was posted first on the same looper, so the upload runs after this row is
        // written. Removing the task before reposting restarts the delay, so a burst of inserts
        // leads to one upload 1000 ms after the last one.
        if (EventTracker2.ready) {
            handler.removeCallbacks(flushTask);
            handler.postDelayed(flushTask, 1 * 1000L);
        }
    }

    /**
     * Drops any delayed upload and queues one to run immediately. It does nothing until
     * EventTracker2 is ready.
     */
    public static void flush() {
        ensureHandler();
        if (EventTracker2.ready) {
            handler.removeCallbacks(flushTask);
            handler.post(flushTask);
        }
    }

    public static void upload() {
        // A pass that finds an upload in flight just returns. The success callback's flush picks
        // up any rows left behind.
        if (uploading) {
            if (EventTracker2.isDebugMode()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            return;
        }
        SQLiteOpenHelper helper = DbHelperProvider.get(EventTracker2.appContext);
        final List<CachedEvent> events = new ArrayList<>();
        // The query has no selection or limit, so it reads the whole table. try-with-resources
        // closes the cursor even if parsing fails partway.
        try (Cursor cursor = helper.getReadableDatabase()
                .query(StringDecoder.decode(""), null, null, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                    String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    long timestamp = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                    String paramsJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    CachedEvent cachedEvent;
                    if (TextUtils.isEmpty(paramsJson)) {
                        cachedEvent = new CachedEvent(id, name, timestamp, null);
                    } else {
                        // Each stored params object is flattened one level into a map. Nested
                        // values stay as the objects that opt returns.
                        JSONObject paramsObject = new JSONObject(paramsJson);
                        Map<String, Object> params = new HashMap<>();
                        Iterator<String> keys = paramsObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            params.put(key, paramsObject.opt(key));
                        }
                        cachedEvent = new CachedEvent(id, name, timestamp, params);
                    }
                    events.add(cachedEvent);
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
            // Events read before a failure are still uploaded.
        }
        // When there are no rows, or the first row fails to parse, the pass ends without setting
        // uploading.
        if (events.isEmpty()) {
            if (EventTracker2.isDebugMode()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            return;
        }
        String token = PrefsReader.read(EventTracker2.appContext, StringDecoder.decode(""));
        List<Long> idList = new ArrayList<>();
        List<Map<String, Object>> data = new ArrayList<>();
        for (CachedEvent cachedEvent : events) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(""), cachedEvent.name);
            map.put(StringDecoder.decode(""), cachedEvent.timestamp);
            if (cachedEvent.params != null) {
                map.put(StringDecoder.decode(""), cachedEvent.params);
            }
            // The preference is read and parsed again for every event, so each event carries the
            // counts as they are read while it is built.
            String jsonString = PrefsProvider.getPrefs().getString(StringDecoder.decode(""), null);
            Map<String, Map<String, Integer>> countsByKey = null;
            // The expected shape is an object of objects of ints. A member that is not an object
            // yields an empty inner map, and malformed JSON leaves the counts off this event.
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    countsByKey = new HashMap<>();
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Map<String, Integer> map1 = new HashMap<>();
                        JSONObject jsonObject1 = jsonObject.optJSONObject(key);
                        if (jsonObject1 != null) {
                            Iterator<String> iterator1 = jsonObject1.keys();
                            while (iterator1.hasNext()) {
                                String key1 = iterator1.next();
                                map1.put(key1, jsonObject1.optInt(key1));
                            }
                        }
                        countsByKey.put(key, map1);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    countsByKey = null;
                }
            }
            if (countsByKey != null) {
                map.put(StringDecoder.decode(""), countsByKey);
                // The total sums every inner int, so {a:{x:2,y:3},b:{z:1}} gives 6.
                int total = 0;
                for (Map<String, Integer> countMap : countsByKey.values()) {
                    for (Integer v : countMap.values()) {
                        total += v;
                    }
                }
                map.put(StringDecoder.decode(""), total);
            }
            jsonString = PrefsProvider.getPrefs().getString(StringDecoder.decode(""), null);
            // Reset so that an empty or malformed second entry cannot reuse the map from the
            // first.
            countsByKey = null;
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    countsByKey = new HashMap<>();
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Map<String, Integer> map1 = new HashMap<>();
                        JSONObject jsonObject1 = jsonObject.optJSONObject(key);
                        if (jsonObject1 != null) {
                            Iterator<String> iterator1 = jsonObject1.keys();
                            while (iterator1.hasNext()) {
                                String key1 = iterator1.next();
                                map1.put(key1, jsonObject1.optInt(key1));
                            }
                        }
                        countsByKey.put(key, map1);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    countsByKey = null;
                }
            }
            if (countsByKey != null) {
                map.put(StringDecoder.decode(""), countsByKey);
                int total = 0;
                for (Map<String, Integer> countMap : countsByKey.values()) {
                    for (Integer v : countMap.values()) {
                        total += v;
                    }
                }
                map.put(StringDecoder.decode(""), total);
            }
            data.add(map);
            // idList keeps the same order as data and records exactly which rows this batch
            // covers.
            idList.add(cachedEvent.id);
        }
        JSONArray jsonArray = new JSONArray(data);
        UploadTask.UploadCallback callback = new UploadTask.UploadCallback() {
            @Override
            public void onSuccess(@NonNull JSONObject json) {
                // Cleared before the flush below so that the pass it queues is not turned away.
                setUploading(false);

                // 直接清除已上传的事件
                SQLiteDatabase db = DbHelperProvider.get(EventTracker2.appContext).getWritableDatabase();
                // Deletes run in one transaction. Only the ids that were sent are removed, so
                // events inserted during the upload stay for the next pass.
                db.beginTransaction();
                for (Long id : idList) {
                    String[] whereArgs = {String.valueOf(id)};
                    db.delete(StringDecoder.decode(""), StringDecoder.decode(""), whereArgs);
                }
                db.setTransactionSuccessful();
                db.endTransaction();

                // 如果数据库中存在更多事件，立刻触发下一次上传
                flush();
            }

            @Override
            public void onFailure(int code, String message) {
                setUploading(false);
                // Retries through flush after 30 s. The rows remain in the table, so the next pass
                // resends them together with any newer events.
                handler.postDelayed(retryTask, 30 * 1000L);
            }
        };
        // The token is read from preferences once per pass.
        UploadTask task = new UploadTask(token, jsonArray, callback);
        // The flag is set before execute so that any upload pass starting in the meantime is
        // refused.
        setUploading(true);
        task.execute();
    }

    public static void ensureHandler() {
        if (handler == null) {
            // Starts the background thread only on the first call. Every later call reuses the
            // same handler and looper.
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(""));
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }


    /**
     * Runs on the handler thread. params are stored as a JSON string and left out when null, and
     * upload reads that back as an event with no params.
     */
    public static void insert(String eventId, long timestamp, Map params) {
        SQLiteDatabase db = DbHelperProvider.get(EventTracker2.appContext).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), eventId);
        values.put(StringDecoder.decode(""), timestamp);
        if (params != null) {
            JSONObject jsonObject = new JSONObject(params);
            values.put(StringDecoder.decode(""), jsonObject.toString());
        }
        db.insert(StringDecoder.decode(""), null, values);
    }
}
