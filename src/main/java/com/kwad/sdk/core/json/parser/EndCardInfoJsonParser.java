/*
 * Reads and writes the end card's show play count and card type as integers on a JSON object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class EndCardInfoJsonParser implements JsonParser {
    private static void readEndCardInfo(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 for a missing key and truncates a fractional number, so 2.7 becomes 2.
        endCardInfo.cardShowPlayCount = jsonObject.optInt(StringDecoder.decode(""));
        endCardInfo.cardType = jsonObject.optInt(StringDecoder.decode(""));
    }

    /**
     * When jsonObject is null a new object is created; otherwise the caller's object is filled and
     * returned.
     */
    private static JSONObject writeEndCardInfo(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero values are omitted, so after a round trip a card type of 0 and an absent card type
        // can't be told apart.
        if (endCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), endCardInfo.cardShowPlayCount);
        }
        if (endCardInfo.cardType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), endCardInfo.cardType);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readEndCardInfo((AdMatrixInfo.EndCardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeEndCardInfo((AdMatrixInfo.EndCardInfo) jsonModel, jsonObject);
    }
}
