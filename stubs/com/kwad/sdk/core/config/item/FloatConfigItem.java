package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

/** Stand-in for the ad SDK's float config item FloatConfigItem (not in the tree). */
public class FloatConfigItem extends ConfigItem<Float> {
    public FloatConfigItem(String key, Float defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void apply(JSONObject json) {
        setValue(json == null ? getDefault() : (float) json.optDouble(getKey(), getDefault()));
    }

    @Override
    public void write(SharedPreferences.Editor editor) {
        editor.putFloat(getKey(), getValue());
    }

    @Override
    public void read(SharedPreferences preferences) {
        setValue(preferences.getFloat(getKey(), getDefault()));
    }
}
