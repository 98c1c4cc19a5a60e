/*
 * Keeps a process-wide registry of config items grouped by key and moves their values between a
 * JSON object (applyJson) and one SharedPreferences file (saveToDisk, loadFromDisk, loadItem). The
 * bulk methods only walk keys already in the map, so items must be registered with registerItem
 * before they can be saved, loaded or updated from JSON. All the disk methods share one lazily
 * fetched preferences handle, and the bulk save and load are synchronized on the class.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.PreferenceHelper;
import com.ixvomex.same.walk.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class ConfigRegistry {
    /**
     * Several items may share one key, so each key holds a set; the CopyOnWriteArraySet lets the
     * loops below iterate while other threads register items.
     */
    public static final Map<String, Set<ConfigItem>> itemsByKey = new ConcurrentHashMap<>();
    private static SharedPreferences sharedPrefs = null;

    public static <T> void registerItem(@NonNull ConfigItem<T> configItem) {
        String str = configItem.getKey();
        // Items whose key is null or empty are dropped and never take part in save, load or
        // applyJson.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Set<ConfigItem> itemsByKey2 = getItemsByKey(str);
        if (itemsByKey2 == null) {
            itemsByKey2 = new CopyOnWriteArraySet<>();
            itemsByKey.put(str, itemsByKey2);
        }
        // Adding an item equal to one already in the set leaves the set unchanged.
        itemsByKey2.add(configItem);
    }

    @WorkerThread
    public static synchronized boolean saveToDisk(Context context) {
        SharedPreferences sharedPrefs2 = getSharedPrefs();
        if (sharedPrefs2 != null) {
            SharedPreferences.Editor edit = sharedPrefs2.edit();
            writeAllItems(edit);
            // commit writes synchronously and reports success, which is why this runs off the main
            // thread; false also comes back when no preferences could be obtained.
            return edit.commit();
        }
        return false;
    }

    @WorkerThread
    public static synchronized void loadFromDisk(Context context) {
        SharedPreferences sharedPrefs2 = getSharedPrefs();
        if (sharedPrefs2 != null) {
            readAllItems(sharedPrefs2);
        }
    }

    @Nullable
    private static Set<ConfigItem> getItemsByKey(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return itemsByKey.get(str);
    }

    public static void applyJson(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        for (String str : itemsByKey.keySet()) {
            Set<ConfigItem> set = itemsByKey.get(str);
            // Keys absent from the JSON are skipped, and each matching item is handed the whole
            // object rather than just its own value.
            if (set != null && !set.isEmpty() && jSONObject.has(str)) {
                for (ConfigItem configItem : set) {
                    if (configItem != null) {
                        configItem.apply(jSONObject);
                    }
                }
            }
        }
    }

    private static SharedPreferences getSharedPrefs() {
        if (sharedPrefs == null) {
            // The handle is cached only once it is non-null, so a null result is retried on the
            // next call.
            sharedPrefs = PreferenceHelper.getPreferences(StringDecoder.decode(""));
        }
        return sharedPrefs;
    }

    private static void writeAllItems(SharedPreferences.Editor editor) {
        if (editor != null) {
            for (String str : itemsByKey.keySet()) {
                Set<ConfigItem> set = itemsByKey.get(str);
                if (set != null && !set.isEmpty()) {
                    for (ConfigItem configItem : set) {
                        if (configItem != null) {
                            configItem.write(editor);
                        }
                    }
                }
            }
        }
    }

    private static void readAllItems(SharedPreferences sharedPreferences) {
        if (sharedPreferences != null) {
            for (String str : itemsByKey.keySet()) {
                Set<ConfigItem> set = itemsByKey.get(str);
                if (set != null && !set.isEmpty()) {
                    for (ConfigItem configItem : set) {
                        if (configItem != null) {
                            // A failing item is logged and skipped so the remaining items still
                            // load.
                            try {
                                configItem.read(sharedPreferences);
                            } catch (Exception e) {
                                Logger.printStackTraceOnly(e);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads one item straight from the shared preferences, whether or not it was registered, and
     * logs rather than throws on failure.
     */
    public static void loadItem(Context context, ConfigItem<?> configItem) {
        if (configItem != null) {
            SharedPreferences sharedPreferences = getSharedPrefs();
            if (sharedPreferences != null) {
                try {
                    configItem.read(sharedPreferences);
                } catch (Exception e) {
                    Logger.printStackTraceOnly(e);
                }
            }
        }
    }
}
