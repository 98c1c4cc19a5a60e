package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

/** Stand-in for the ad SDK's long (obfuscated) config item m (not in the tree). */
public class m extends ConfigItem<Long> {
    public m(String key, Long defaultValue) {
        super(key, defaultValue);
    }

    public m(String key) {
        this(key, 0L);
    }

    @Override
    public void apply(JSONObject json) {
        setValue(json == null ? getDefault() : json.optLong(getKey(), getDefault()));
    }

    @Override
    public void write(SharedPreferences.Editor editor) {
        editor.putLong(getKey(), getValue());
    }

    @Override
    public void read(SharedPreferences preferences) {
        setValue(preferences.getLong(getKey(), getDefault()));
    }
}
