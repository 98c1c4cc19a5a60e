/*
 * Converts a BlockEvent between JSON and fields. parseJson casts the model and reads durations,
 * overhead, the activity and process names and a list of stack samples, each sample parsed by
 * BlockEvent.BlockEventInfo itself. toJson writes the same fields into the given object, or into a
 * new one, and returns it. All keys come from StringDecoder.decode, and a null input object leaves
 * the event unchanged on read.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((BlockEvent) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((BlockEvent) jsonModel, json);
    }

    private static void readFields(BlockEvent blockEvent, JSONObject json) {
        if (json != null) {
            blockEvent.blockDuration = json.optLong(StringDecoder.decode(""));
            // Unlike blockDuration, a missing key here falls back to a default parsed from a
            // decoded string rather than 0; new Long throws NumberFormatException if that string
            // is not a number.
            blockEvent.blockTimeThreshold = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
            blockEvent.blockLoopInterval = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
            blockEvent.calcBlockOverhead = json.optLong(StringDecoder.decode(""));
            blockEvent.currentActivity = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(blockEvent.currentActivity)) {
                blockEvent.currentActivity = "";
            }
            blockEvent.processName = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(blockEvent.processName)) {
                blockEvent.processName = "";
            }
            // The list is replaced on every read even when the key is absent, so after a read it
            // is never null and holds only the samples from this object.
            blockEvent.stackTraceSample = new ArrayList();
            JSONArray stackTraceArray = json.optJSONArray(StringDecoder.decode(""));
            if (stackTraceArray != null) {
                for (int i = 0; i < stackTraceArray.length(); i++) {
                    BlockEvent.BlockEventInfo blockEventInfo = new BlockEvent.BlockEventInfo();
                    // optJSONObject gives null for an element that is not an object, and that null
                    // is passed on to BlockEventInfo.parseJson as is.
                    blockEventInfo.parseJson(stackTraceArray.optJSONObject(i));
                    blockEvent.stackTraceSample.add(blockEventInfo);
                }
            }
        }
    }

    private static JSONObject writeFields(BlockEvent blockEvent, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (blockEvent.blockDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), blockEvent.blockDuration);
        }
        // The two threshold fields are written even when zero, because a missing key would read
        // back as the decoded default rather than the stored value.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), blockEvent.blockTimeThreshold);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), blockEvent.blockLoopInterval);
        if (blockEvent.calcBlockOverhead != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), blockEvent.calcBlockOverhead);
        }
        if (!(blockEvent.currentActivity == null || blockEvent.currentActivity.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), blockEvent.currentActivity);
        }
        if (!(blockEvent.processName == null || blockEvent.processName.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), blockEvent.processName);
        }
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), blockEvent.stackTraceSample);
        return json;
    }
}
