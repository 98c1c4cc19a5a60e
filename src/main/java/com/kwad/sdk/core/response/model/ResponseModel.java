package com.kwad.sdk.core.response.model;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.json.JsonParsers;

import org.json.JSONObject;

/** Base of the JSON models: parseJson / toJson go through the parser registered for the model's class. */
public abstract class ResponseModel implements b_2 {
    @Override
    public void parseJson(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        JsonParser parser = JsonParsers.get(getClass());
        if (parser != null) {
            parser.parseJson(this, json);
        }
        afterParseJson(json);
    }

    public void afterParseJson(@Nullable JSONObject json) {
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonParser parser = JsonParsers.get(getClass());
        if (parser != null) {
            parser.toJson(this, json);
        }
        afterToJson(json);
        return json;
    }

    public void afterToJson(JSONObject json) {
    }
}
