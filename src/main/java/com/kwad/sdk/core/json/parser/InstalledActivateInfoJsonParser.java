/*
 * Converts AdMatrixInfo.InstalledActivateInfo, made of a boolean card switch and a long show time,
 * to and from a JSONObject. parseJson casts the model and reads both keys. toJson writes the
 * switch only when it is true and the time only when it is non-zero. This works because optBoolean
 * and optLong give false and 0 when a key is missing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class InstalledActivateInfoJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseInstalledActivateInfo((AdMatrixInfo.InstalledActivateInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildInstalledActivateInfoJson((AdMatrixInfo.InstalledActivateInfo) jsonModel, jsonObject);
    }

    private static void parseInstalledActivateInfo(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean also accepts the strings "true"/"false" without regard to case; anything
        // else, or an absent key, gives false.
        installedActivateInfo.cardSwitch = jsonObject.optBoolean(StringDecoder.a(""));
        installedActivateInfo.showTime = jsonObject.optLong(StringDecoder.a(""));
    }

    private static JSONObject buildInstalledActivateInfoJson(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // False is never written, so a disabled switch and an absent key cannot be told apart
        // after a round trip.
        if (installedActivateInfo.cardSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), installedActivateInfo.cardSwitch);
        }
        // The show time is read and written as a long; 0 is treated as unset and left out.
        if (installedActivateInfo.showTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), installedActivateInfo.showTime);
        }
        return jsonObject;
    }

}
