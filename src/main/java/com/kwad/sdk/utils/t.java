package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/** The obfuscated name of {@link JsonUtils}: putValue is inherited, a puts a model. */
public final class t extends JsonUtils {
    private t() {
    }

    public static void a(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }
}
