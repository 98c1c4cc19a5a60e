package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's obfuscated string-list config item (not in the tree). */
public class q extends ConfigItem<List<String>> {
    public q(String key, List<String> defaultValue) {
        super(key, defaultValue);
    }

    private static List<String> toList(JSONArray array, List<String> fallback) {
        if (array == null) {
            return fallback;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    @Override
    public void apply(JSONObject json) {
        setValue(json == null ? getDefault() : toList(json.optJSONArray(getKey()), getDefault()));
    }

    @Override
    public void write(SharedPreferences.Editor editor) {
        editor.putString(getKey(), new JSONArray(getValue()).toString());
    }

    @Override
    public void read(SharedPreferences preferences) {
        try {
            setValue(toList(new JSONArray(preferences.getString(getKey(), "[]")), getDefault()));
        } catch (Exception e) {
            setValue(getDefault());
        }
    }
}
