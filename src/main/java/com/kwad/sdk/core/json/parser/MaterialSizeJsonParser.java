/*
 * Maps an AdInfo.MaterialSize to and from a JSON object holding an integer width and height. The
 * public methods cast the model and delegate to parse and serialize. A null source leaves the size
 * untouched, and a missing key reads as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class MaterialSizeJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((AdInfo.MaterialSize) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((AdInfo.MaterialSize) jsonModel, jSONObject);
    }

    private static void parse(AdInfo.MaterialSize materialSize, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        materialSize.width = jSONObject.optInt(StringDecoder.decode(""));
        materialSize.height = jSONObject.optInt(StringDecoder.decode(""));
    }

    // Zero values are left out of the output
    private static JSONObject serialize(AdInfo.MaterialSize materialSize, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A width of 0 is skipped, and parse reads the absent key back as 0. So a size of 0 by 300
        // is written with only its height key and still round-trips.
        if (materialSize.width != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), materialSize.width);
        }
        if (materialSize.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), materialSize.height);
        }
        return jSONObject;
    }
}
