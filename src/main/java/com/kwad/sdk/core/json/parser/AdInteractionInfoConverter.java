/*
 * Converts the interaction settings of an ad between AdMatrixInfo.AdInteractionInfo and a
 * JSONObject. Scalars are read with opt getters, three of them falling back to values parsed from
 * decoded strings, and four nested models are always created and filled from sub-objects. Writing
 * always includes the fields with non-zero read defaults and the nested models, and includes
 * interactiveStyle and isMediaDisable only when they are not 0 or false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdInteractionInfoConverter implements JsonParser {
    @Override
    public final void fillFromJson(JsonModel jsonmodel, JSONObject jsonobject) {
        // The cast throws ClassCastException if the model is not an AdInteractionInfo.
        parseAdInteractionInfo((AdMatrixInfo.AdInteractionInfo)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildAdInteractionInfoJson((AdMatrixInfo.AdInteractionInfo)jsonmodel, jsonobject);
    }

    /**
     * A null source leaves the model unchanged; otherwise each field, including each nested model
     * reference, is replaced.
     */
    private static void parseAdInteractionInfo(AdMatrixInfo.AdInteractionInfo adinteractioninfo, JSONObject jsonobject) {
        if(jsonobject == null) {
            return;
        }
        adinteractioninfo.interactiveStyle = jsonobject.optInt((StringDecoder.decode("")));
        // The fallback Integer is parsed from a decoded string on every call, whether or not the
        // key exists.
        adinteractioninfo.interactivityDefaultStyle = jsonobject.optInt((StringDecoder.decode("")), (new Integer((StringDecoder.decode("")))).intValue());
        adinteractioninfo.isMediaDisable = jsonobject.optBoolean((StringDecoder.decode("")));
        // The long fallback is built the same way as the integer one, through a Long parsed from a
        // decoded string.
        adinteractioninfo.switchDefaultTime = jsonobject.optLong((StringDecoder.decode("")), (new Long((StringDecoder.decode("")))).longValue());
        // The nested models are created even when their key is absent, in which case their
        // parseJson receives null from optJSONObject.
        adinteractioninfo.shakeInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.ShakeInfo();
        adinteractioninfo.shakeInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinteractioninfo.rotateInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.RotateInfo();
        adinteractioninfo.rotateInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinteractioninfo.slideInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.SplashSlideInfo();
        adinteractioninfo.slideInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinteractioninfo.splashActionBarInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.SplashActionBarInfo();
        adinteractioninfo.splashActionBarInfo.parseJson(jsonobject.optJSONObject((StringDecoder.decode(""))));
        adinteractioninfo.tkDefaultTimeout = jsonobject.optLong((StringDecoder.decode("")), (new Long((StringDecoder.decode("")))).longValue());
    }

    /**
     * Uses the given JSONObject, or a new one when it is null, and returns that object.
     */
    private static JSONObject buildAdInteractionInfoJson(AdMatrixInfo.AdInteractionInfo adinteractioninfo, JSONObject jsonobject) {
        if(jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if(adinteractioninfo.interactiveStyle != 0) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinteractioninfo.interactiveStyle);
        }
        // Always written because its read default is not 0; skipping it when zero would turn a
        // stored 0 into the decoded default on the next read.
        JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinteractioninfo.interactivityDefaultStyle);
        if(adinteractioninfo.isMediaDisable) {
            JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinteractioninfo.isMediaDisable);
        }
        // switchDefaultTime and tkDefaultTimeout are written unconditionally for the same reason,
        // since both have non-zero read defaults.
        JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinteractioninfo.switchDefaultTime);
        // Nested models are written without any null or default check in this method.
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinteractioninfo.shakeInfo);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinteractioninfo.rotateInfo);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinteractioninfo.slideInfo);
        JsonUtils.putModel(jsonobject, (StringDecoder.decode("")), adinteractioninfo.splashActionBarInfo);
        JsonUtils.putValue(jsonobject, (StringDecoder.decode("")), adinteractioninfo.tkDefaultTimeout);
        return jsonobject;
    }
}
