package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's obfuscated object config items (not in the tree): a JSON object setting whose key lives in
 * the missing class itself; the other no-argument items (e, h, i, o, TipsConfigItem) are the same.
 */
public class c extends ConfigItem<JSONObject> {
    public c() {
        super("", null);
    }

    @Override
    public void apply(JSONObject json) {
        setValue(json == null ? null : json.optJSONObject(getKey()));
    }

    @Override
    public void write(SharedPreferences.Editor editor) {
        if (getValue() != null) {
            editor.putString(getKey(), getValue().toString());
        }
    }

    @Override
    public void read(SharedPreferences preferences) {
        try {
            String raw = preferences.getString(getKey(), null);
            setValue(raw == null ? null : new JSONObject(raw));
        } catch (Exception e) {
            setValue(null);
        }
    }
}
