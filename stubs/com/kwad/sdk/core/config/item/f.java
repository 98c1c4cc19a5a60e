package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

/** Stand-in for the ad SDK's double (obfuscated) config item f (not in the tree). */
public class f extends ConfigItem<Double> {
    public f(String key, Double defaultValue) {
        super(key, defaultValue);
    }

    @Override
    public void apply(JSONObject json) {
        setValue(json == null ? getDefault() : json.optDouble(getKey(), getDefault()));
    }

    @Override
    public void write(SharedPreferences.Editor editor) {
        editor.putString(getKey(), String.valueOf(getValue()));
    }

    @Override
    public void read(SharedPreferences preferences) {
        setValue(Double.valueOf(preferences.getString(getKey(), String.valueOf(getDefault()))));
    }
}
