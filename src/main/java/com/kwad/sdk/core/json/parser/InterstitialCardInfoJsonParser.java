/*
 * Converts an AdMatrixInfo.InterstitialCardInfo to and from a JSONObject. It holds two nested
 * models: an AdInteractionInfo and a CycleAggregateInfo. Unlike the flat parsers, it hands each
 * child JSON object to the child model's own parseJson. When writing, each child is placed under
 * its key through JsonUtils.putJsonModel. Nesting is thus delegated entirely to the child models.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class InterstitialCardInfoJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseInterstitialCardInfo((AdMatrixInfo.InterstitialCardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildInterstitialCardInfoJson((AdMatrixInfo.InterstitialCardInfo) jsonModel, jsonObject);
    }

    private static void parseInterstitialCardInfo(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Fresh child instances replace any existing ones on each parse, even when the child key
        // is absent.
        interstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        // optJSONObject returns null when the key is missing or not an object, and that null is
        // passed straight to the child's parseJson.
        interstitialCardInfo.interactionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.a("")));
        interstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo.cycleAggregateInfo.parseJson(jsonObject.optJSONObject(StringDecoder.a("")));
    }

    private static JSONObject buildInterstitialCardInfoJson(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Both children are written on every call, with no zero or null check here as the flat
        // parsers have.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.a(""), interstitialCardInfo.interactionInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.a(""), interstitialCardInfo.cycleAggregateInfo);
        return jsonObject;
    }

}
