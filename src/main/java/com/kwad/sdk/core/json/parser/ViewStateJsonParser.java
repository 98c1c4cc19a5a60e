/*
 * Reads and writes the single displayType field of a ViewState through the JsonParser pair, with
 * its key taken from StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.ViewState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ViewStateJsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        parseJson((ViewState) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((ViewState) model, json);
    }

    private static void parseJson(ViewState viewState, JSONObject json) {
        if (json != null) {
            // Absent or non-numeric values give 0, and a null object leaves displayType unchanged.
            viewState.displayType = json.optInt(StringDecoder.decode(""));
        }
    }

    private static JSONObject toJson(ViewState viewState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A displayType of 0 is left out and reads back as 0; a null argument then yields a new,
        // empty object.
        if (viewState.displayType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), viewState.displayType);
        }
        return json;
    }
}
