package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

/** Stand-in for the ad SDK's int config item IntConfigItem (not in the tree). */
public class IntConfigItem extends ConfigItem<Integer> {
    public IntConfigItem(String key, Integer defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void apply(JSONObject json) {
        setValue(json == null ? getDefault() : json.optInt(getKey(), getDefault()));
    }

    @Override
    public void write(SharedPreferences.Editor editor) {
        editor.putInt(getKey(), getValue());
    }

    @Override
    public void read(SharedPreferences preferences) {
        setValue(preferences.getInt(getKey(), getDefault()));
    }
}
