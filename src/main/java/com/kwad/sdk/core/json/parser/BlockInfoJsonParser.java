/*
 * Reads and writes a BlockInfo's two text fields and two flags through a JSONObject, using keys
 * from StringDecoder.decode; parseJson and toJson only cast the model and delegate. Missing keys
 * read as empty strings and false, and writeFields skips exactly those values, so the output stays
 * small yet reads back to the same state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockInfo;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class BlockInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((BlockInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((BlockInfo) jsonModel, json);
    }

    private static void readFields(BlockInfo blockInfo, JSONObject json) {
        if (json != null) {
            blockInfo.blockType = json.optString(StringDecoder.decode(""));
            // A JSON null comes back from optString as the text "null"; it is stored as empty, and
            // so is a real "null" string.
            if (JSONObject.NULL.toString().equals(blockInfo.blockType)) {
                blockInfo.blockType = "";
            }
            blockInfo.errorMsg = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(blockInfo.errorMsg)) {
                blockInfo.errorMsg = "";
            }
            blockInfo.isOnline = json.optBoolean(StringDecoder.decode(""));
            blockInfo.mainThreadOnly = json.optBoolean(StringDecoder.decode(""));
        }
    }

    private static JSONObject writeFields(BlockInfo blockInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(blockInfo.blockType == null || blockInfo.blockType.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), blockInfo.blockType);
        }
        if (!(blockInfo.errorMsg == null || blockInfo.errorMsg.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), blockInfo.errorMsg);
        }
        // Only true is written, because false is what optBoolean yields for a missing key, so
        // leaving it out loses nothing.
        if (blockInfo.isOnline) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), blockInfo.isOnline);
        }
        if (blockInfo.mainThreadOnly) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), blockInfo.mainThreadOnly);
        }
        return json;
    }
}
