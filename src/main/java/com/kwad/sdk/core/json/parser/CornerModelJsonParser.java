/*
 * Converts the four corner values of a KSAdJSCornerModel between the model and a JSONObject.
 * parseJson reads each double in a helper that tolerates null input, and toJson writes them into
 * the given object, or into a new one when none is passed.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class CornerModelJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        parseFields((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return toFields((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonObject, json);
    }

    /**
     * A null json returns at once and leaves all four corners as they were rather than resetting
     * them.
     */
    private static void parseFields(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel KSAdJSCornerModel, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble returns NaN, not 0, when a key is missing or not numeric, so a missing corner
        // is stored as NaN.
        KSAdJSCornerModel.topLeft = json.optDouble(StringDecoder.decrypt(""));
        KSAdJSCornerModel.topRight = json.optDouble(StringDecoder.decrypt(""));
        KSAdJSCornerModel.bottomRight = json.optDouble(StringDecoder.decrypt(""));
        KSAdJSCornerModel.bottomLeft = json.optDouble(StringDecoder.decrypt(""));
    }

    private static JSONObject toFields(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel KSAdJSCornerModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only nonzero corners are written: a model with topLeft 8.0 and the other three at 0.0
        // produces a single entry.
        if (KSAdJSCornerModel.topLeft != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), KSAdJSCornerModel.topLeft);
        }
        if (KSAdJSCornerModel.topRight != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), KSAdJSCornerModel.topRight);
        }
        if (KSAdJSCornerModel.bottomRight != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), KSAdJSCornerModel.bottomRight);
        }
        if (KSAdJSCornerModel.bottomLeft != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), KSAdJSCornerModel.bottomLeft);
        }
        return json;
    }
}
