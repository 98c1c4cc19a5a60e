package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelCreator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Puts values and models into JSON objects, and reads a model from JSON text. */
public class JsonUtils {
    protected JsonUtils() {
    }

    /** Puts a value; a list becomes a JSON array, its models written with toJson. */
    public static void putValue(JSONObject json, String key, Object value) {
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(item instanceof JsonModel ? ((JsonModel) item).toJson() : item);
            }
            value = array;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // a NaN or infinite number is left out
        }
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        if (model != null) {
            putValue(json, key, model.toJson());
        }
    }

    public static void putJsonModel(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }

    /** The model that creator makes, filled from text; null when text is no JSON object. */
    @SuppressWarnings("unchecked")
    public static <T extends JsonModel> T parseJson(String text, JsonModelCreator creator) {
        try {
            JSONObject json = new JSONObject(text);
            JsonModel model = creator.createInstance();
            model.parseJson(json);
            return (T) model;
        } catch (JSONException e) {
            return null;
        }
    }
}
