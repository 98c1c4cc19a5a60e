package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import com.kwad.sdk.core.config.ConfigRegistry;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's config item (not in the tree): one server setting under its key, with its default; it
 * registers itself with ConfigRegistry, takes its value from the config JSON and keeps it in preferences.
 */
public abstract class ConfigItem<T> {
    private final String key;
    private final T defaultValue;
    private T value;

    public ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        ConfigRegistry.registerItem(this);
    }

    public String getKey() {
        return key;
    }

    public T getDefault() {
        return defaultValue;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /** Takes the value under this item's key from the server's config JSON. */
    public abstract void apply(JSONObject json);

    public abstract void write(SharedPreferences.Editor editor);

    public abstract void read(SharedPreferences preferences);
}
