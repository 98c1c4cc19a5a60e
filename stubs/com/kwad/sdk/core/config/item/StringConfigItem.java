package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

/** Stand-in for the ad SDK's string config item StringConfigItem (not in the tree). */
public class StringConfigItem extends ConfigItem<String> {
    public StringConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void apply(JSONObject json) {
        setValue(json == null ? getDefault() : json.optString(getKey(), getDefault()));
    }

    @Override
    public void write(SharedPreferences.Editor editor) {
        editor.putString(getKey(), getValue());
    }

    @Override
    public void read(SharedPreferences preferences) {
        setValue(preferences.getString(getKey(), getDefault()));
    }
}
