package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockEventInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class BlockEventInfoJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((BlockEventInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((BlockEventInfo) model, json);
    }

    private static void readFields(BlockEventInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.blockTime = json.optLong(StringDecoder.decode(""));
        info.repeatCount = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        info.isForeground = json.optBoolean(StringDecoder.decode(""));
        info.stack = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.stack)) {
            info.stack = "";
        }
        info.duration = json.optLong(StringDecoder.decode(""));
    }

    private static JSONObject writeFields(BlockEventInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.blockTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.blockTime);
        }
        JsonUtils.putValue(json, StringDecoder.decode(""), info.repeatCount);
        if (info.isForeground) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.isForeground);
        }
        String str = info.stack;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.stack);
        }
        if (info.duration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.duration);
        }
        return json;
    }
}
