package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

/** Stand-in for the ad SDK's boolean config item BooleanConfigItem (not in the tree). */
public class BooleanConfigItem extends ConfigItem<Boolean> {
    public BooleanConfigItem(String key, Boolean defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void apply(JSONObject json) {
        setValue(json == null ? getDefault() : json.optBoolean(getKey(), getDefault()));
    }

    @Override
    public void write(SharedPreferences.Editor editor) {
        editor.putBoolean(getKey(), getValue());
    }

    @Override
    public void read(SharedPreferences preferences) {
        setValue(preferences.getBoolean(getKey(), getDefault()));
    }
}
