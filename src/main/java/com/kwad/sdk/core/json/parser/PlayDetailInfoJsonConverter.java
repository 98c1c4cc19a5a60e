/*
 * Converts a PlayDetailInfo to and from a JSONObject for JsonParser, with keys from
 * StringDecoder.decode. The model holds one int type and six nested models. Reading and writing
 * visit them in the same order, leaving nested work to each model's parseJson and to
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailCommonInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailWebCardInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DrawAdInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class PlayDetailInfoJsonConverter implements JsonParser {
    /**
     * The cast throws ClassCastException unless the model is a PlayDetailInfo.
     */
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parsePlayDetailInfo((PlayDetailInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildPlayDetailInfoJson((PlayDetailInfo) jsonModel, jSONObject);
    }

    /**
     * With a non-null object, type becomes 0 when absent or not numeric. Each of the six nested
     * fields is replaced by a fresh instance before parsing, so any earlier nested state is
     * dropped, and optJSONObject hands parseJson null when a key is missing or holds a non-object.
     */
    private static void parsePlayDetailInfo(PlayDetailInfo playDetailInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        playDetailInfo.type = jSONObject.optInt(StringDecoder.decode(""));
        playDetailInfo.detailWebCardInfo = new DetailWebCardInfo();
        playDetailInfo.detailWebCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        playDetailInfo.detailTopToolBarInfo = new DetailTopToolBarInfo();
        playDetailInfo.detailTopToolBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        playDetailInfo.actionBarInfo = new ActionBarInfo();
        playDetailInfo.actionBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        playDetailInfo.patchAdInfo = new PatchAdInfo();
        playDetailInfo.patchAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        playDetailInfo.detailCommonInfo = new DetailCommonInfo();
        playDetailInfo.detailCommonInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        playDetailInfo.drawAdInfo = new DrawAdInfo();
        playDetailInfo.drawAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
    }

    /**
     * Uses the passed object, or a new one if null, and returns it. type is omitted at 0, which
     * reads back as 0, but every nested model is passed to putJsonModel whatever its state.
     */
    private static JSONObject buildPlayDetailInfoJson(PlayDetailInfo playDetailInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (playDetailInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), playDetailInfo.type);
        }
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), playDetailInfo.detailWebCardInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), playDetailInfo.detailTopToolBarInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), playDetailInfo.actionBarInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), playDetailInfo.patchAdInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), playDetailInfo.detailCommonInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), playDetailInfo.drawAdInfo);
        return jSONObject;
    }
}
