package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadPolicy;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ThreadPolicyJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((ThreadPolicy) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ThreadPolicy) model, json);
    }

    private static void readFields(ThreadPolicy policy, JSONObject json) {
        if (json == null) {
            return;
        }
        policy.policyType = json.optInt(StringDecoder.decode(""));
        policy.rejectPolicy = json.optInt(StringDecoder.decode(""));
        policy.interval = json.optLong(StringDecoder.decode(""));
    }

    private static JSONObject writeFields(ThreadPolicy policy, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (policy.policyType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), policy.policyType);
        }
        if (policy.rejectPolicy != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), policy.rejectPolicy);
        }
        if (policy.interval != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), policy.interval);
        }
        return json;
    }
}
