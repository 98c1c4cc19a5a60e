package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadConfig2;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ThreadConfigJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((ThreadConfig2) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ThreadConfig2) model, json);
    }

    private static void readFields(ThreadConfig2 config, JSONObject json) {
        if (json == null) {
            return;
        }
        config.name = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(config.name)) {
            config.name = "";
        }
        config.poolSize = json.optInt(StringDecoder.decode(""));
        config.maxPoolSize = json.optInt(StringDecoder.decode(""));
        config.queueCapacity = json.optInt(StringDecoder.decode(""));
        config.priority = json.optInt(StringDecoder.decode(""));
        config.keepAliveTime = json.optLong(StringDecoder.decode(""));
        config.idleTime = json.optLong(StringDecoder.decode(""));
        config.interval = json.optLong(StringDecoder.decode(""));
        config.threadCount = json.optInt(StringDecoder.decode(""));
        config.waitTime = json.optLong(StringDecoder.decode(""));
        config.policy = json.optInt(StringDecoder.decode(""));
    }

    private static JSONObject writeFields(ThreadConfig2 config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = config.name;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), config.name);
        }
        if (config.poolSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), config.poolSize);
        }
        if (config.maxPoolSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), config.maxPoolSize);
        }
        if (config.queueCapacity != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), config.queueCapacity);
        }
        if (config.priority != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), config.priority);
        }
        if (config.keepAliveTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), config.keepAliveTime);
        }
        if (config.idleTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), config.idleTime);
        }
        if (config.interval != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), config.interval);
        }
        if (config.threadCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), config.threadCount);
        }
        if (config.waitTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), config.waitTime);
        }
        if (config.policy != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), config.policy);
        }
        return json;
    }
}
