/*
 * Maps a ThirdUserInfo's account id, nickname, age, gender and interest to and from a JSONObject.
 * readFromJson and writeToJson cast the model and delegate to parseJson and toJson, and each key
 * is produced by StringDecoder.decode. Fields at their default value are left out when writing,
 * and parseJson restores those same defaults for absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.ThirdUserInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ThirdUserInfoJsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        parseJson((ThirdUserInfo) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((ThirdUserInfo) model, json);
    }

    private static void parseJson(ThirdUserInfo userInfo, JSONObject json) {
        // A null object is ignored, so existing field values survive.
        if (json != null) {
            userInfo.thirdAccountId = json.optString(StringDecoder.decode(""));
            // A JSON null arrives from optString as the text of JSONObject.NULL and is replaced
            // with an empty string here.
            if (JSONObject.NULL.toString().equals(userInfo.thirdAccountId)) {
                userInfo.thirdAccountId = "";
            }
            userInfo.thirdNickname = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(userInfo.thirdNickname)) {
                userInfo.thirdNickname = "";
            }
            // Age and gender fall back to 0 when absent or non-numeric.
            userInfo.thirdAge = json.optInt(StringDecoder.decode(""));
            userInfo.thirdGender = json.optInt(StringDecoder.decode(""));
            userInfo.thirdInterest = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(userInfo.thirdInterest)) {
                userInfo.thirdInterest = "";
            }
        }
    }

    private static JSONObject toJson(ThirdUserInfo userInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (userInfo.thirdAccountId != null && !userInfo.thirdAccountId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), userInfo.thirdAccountId);
        }
        if (userInfo.thirdNickname != null && !userInfo.thirdNickname.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), userInfo.thirdNickname);
        }
        // A zero age or gender is omitted, matching the 0 that parseJson reads for a missing key.
        if (userInfo.thirdAge != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), userInfo.thirdAge);
        }
        if (userInfo.thirdGender != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), userInfo.thirdGender);
        }
        if (userInfo.thirdInterest != null && !userInfo.thirdInterest.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), userInfo.thirdInterest);
        }
        return json;
    }
}
