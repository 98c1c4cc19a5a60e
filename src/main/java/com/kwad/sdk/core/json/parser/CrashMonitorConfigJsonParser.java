/*
 * Reads and writes a CrashMonitorConfig whose only field is a nested MonitorStrategy model.
 * Parsing builds a fresh MonitorStrategy and lets it parse its own sub-object. Serializing hands
 * the nested model to JsonUtils.putModel under the same key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.model.CrashMonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorStrategy;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class CrashMonitorConfigJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((CrashMonitorConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((CrashMonitorConfig) jsonModel, jSONObject);
    }

    private static void parse(CrashMonitorConfig crashMonitorConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Every non-null parse replaces any earlier MonitorStrategy with a new one, even when the
        // nested key is absent. In that case optJSONObject returns null, and that null is passed
        // to its parseJson.
        crashMonitorConfig.monitorStrategy = new MonitorStrategy();
        crashMonitorConfig.monitorStrategy.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
    }

    private static JSONObject serialize(CrashMonitorConfig crashMonitorConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the flat parsers, nothing is skipped for default values here; the nested model is
        // always passed to putModel.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), crashMonitorConfig.monitorStrategy);
        return jSONObject;
    }
}
